/*
 * Binds a booking calendar screen to a services view model. Two Boolean LiveData values set
 * whether the time and advisor pick items are enabled, and fixed icons and labels are filled in on
 * a full refresh. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits, clears them and updates only the
 * views whose bits are set. Bit 0x1 is the date-valid LiveData, 0x2 the success LiveData, 0x4 the
 * view model variable and 0x8 a full refresh.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomBookingPickItemView;
import ae.branorio.common_ui.customs.CustomBookingSelectView;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;
import com.applandeo.materialcalendarview.CalendarView;

public class BookingCalendarBinding extends ServiceCalendarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slots 1 to 3 are the views whose tags the constructor clears; slots 4
     * to 7 are found by these ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.dateTimeHeaderTV, 5);
        sViewsWithIds.put(R.id.datePicker, 6);
        sViewsWithIds.put(R.id.submitCLB, 7);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8, which still
     * falls inside every mask tested in executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;

    public BookingCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BookingCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the count of observed local fields, matching the LiveData registrations in
        // slots 0 and 1 made in executeBindings; views go to the base class by position.
        super(bindingComponent, root, 2, (CalendarView) bindings[6], (TextView) bindings[5], (CustomBookingPickItemView) bindings[2], (ScrollView) bindings[4], (CustomBookingPickItemView) bindings[3], (CustomBookingSelectView) bindings[1]
                , (CustomLoadingButton) bindings[7]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.timePickItem.setTag(null);
        this.advisorPickItem.setTag(null);
        this.locationSelectView.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, so icons, labels and enabled states are set even before a
        // view model is supplied.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 rather than OR-ing it in, because 0x8 lies in both the 0xd and 0xe masks
            // and already forces every block to run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the date-valid
        // LiveData and 1 for the success LiveData; any other slot is reported as not handled.
        switch (localFieldId) {

            case 0 :
                return onIsDateValidChange((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);

            case 1 :
                return onIsSuccessChange((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);

            default :
                return false;
        }
    }

    private boolean onIsDateValidChange(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        // A fieldId of 0 means the LiveData value changed; marking bit 0x1 and returning true
        // makes the framework schedule a rebind.
        switch (fieldId) {

            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;

            default :
                return false;
        }
    }

    private boolean onIsSuccessChange(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        // Same rule as the date-valid handler, but it marks bit 0x2, so only the time pick item is
        // refreshed.
        switch (fieldId) {

            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;

            default :
                return false;
        }
    }

    @Override
    public void setServiceCalendar(FerrariServicesViewModel serviceCalendar) {
        // Stored in the inherited mCalendarModel field. Bit 0x4 is in both 0xd and 0xe, so a new
        // view model makes both LiveData values be read and registered again.
        this.mCalendarModel = serviceCalendar;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and resetting under the lock means a change that arrives during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FerrariServicesViewModel serviceCalendar = mCalendarModel;
        boolean isDateValidLiveDataGet = false;
        boolean isSuccessLiveDataGet = false;
        // Example: after only the success LiveData changes, the flags are 0x2. 0x2 & 0xe is
        // non-zero, so the success block runs, while 0x2 & 0xd is zero, so the date-valid LiveData
        // is neither read nor registered again.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    LiveData<Boolean> isDateValidLiveData = null;
                    if (serviceCalendar != null) {
                        isDateValidLiveData = serviceCalendar.isDateValidLiveData();
                    }
                    // Registers slot 0 again to follow the current LiveData; passing null when
                    // there is no view model drops the old observation.
                    updateLiveDataRegistration(0, isDateValidLiveData);


                    // safeUnbox turns a null value, or a missing LiveData, into false, so the
                    // advisor item is disabled until a real true arrives.
                    isDateValidLiveDataGet = ViewDataBinding.safeUnbox(isDateValidLiveData != null ? isDateValidLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    LiveData<Boolean> isSuccessLiveData = null;
                    if (serviceCalendar != null) {
                        isSuccessLiveData = serviceCalendar.isSuccessLiveData();
                    }
                    updateLiveDataRegistration(1, isSuccessLiveData);


                    isSuccessLiveDataGet = ViewDataBinding.safeUnbox(isSuccessLiveData != null ? isSuccessLiveData.getValue() : null);
            }
        }
        // Runs only on a full refresh: these icons and labels come from fixed resources, so later
        // variable or LiveData changes skip this work.
        if ((dirtyFlags & 0x8L) != 0) {


            CustomBookingPickItemView timePickItem_advisorPickItem = this.timePickItem;
            timePickItem_advisorPickItem.setIconDisabled(androidx.appcompat.content.res.AppCompatResources.getDrawable(timePickItem_advisorPickItem.getContext(), R.drawable.ic_service_clock_inactive));
            CustomBookingPickItemView timePickItem_advisorPickItem1 = this.timePickItem;
            timePickItem_advisorPickItem1.setIconEnabled(androidx.appcompat.content.res.AppCompatResources.getDrawable(timePickItem_advisorPickItem1.getContext(), R.drawable.ic_service_clock_active));
            CustomBookingPickItemView timePickItem_advisorPickItem2 = this.timePickItem;
            timePickItem_advisorPickItem2.setLabel(timePickItem_advisorPickItem2.getResources().getString(R.string.booking_calendar_time_view_title));
            CustomBookingPickItemView timePickItem_advisorPickItem3 = this.advisorPickItem;
            timePickItem_advisorPickItem3.setIconDisabled(androidx.appcompat.content.res.AppCompatResources.getDrawable(timePickItem_advisorPickItem3.getContext(), R.drawable.ic_service_advisor_inactive));
            CustomBookingPickItemView timePickItem_advisorPickItem4 = this.advisorPickItem;
            timePickItem_advisorPickItem4.setIconEnabled(androidx.appcompat.content.res.AppCompatResources.getDrawable(timePickItem_advisorPickItem4.getContext(), R.drawable.ic_service_advisor_active));
            CustomBookingPickItemView timePickItem_advisorPickItem5 = this.advisorPickItem;
            timePickItem_advisorPickItem5.setLabel(timePickItem_advisorPickItem5.getResources().getString(R.string.booking_calendar_advisor));

            this.locationSelectView.setEndIconEnabled(Boolean.FALSE);
            CustomBookingSelectView locationSelectView_advisorPickItem = this.locationSelectView;
            locationSelectView_advisorPickItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(locationSelectView_advisorPickItem.getContext(), R.drawable.ic_service_location));
            CustomBookingSelectView locationSelectView_advisorPickItem6 = this.locationSelectView;
            locationSelectView_advisorPickItem6.setLabel(locationSelectView_advisorPickItem6.getResources().getString(R.string.booking_calendar_location));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The time pick item follows the success value, not the date-valid value.
            this.timePickItem.setIsEnabled(isSuccessLiveDataGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.advisorPickItem.setIsEnabled(isDateValidLiveDataGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted; an object of another type throws ClassCastException, and other
        // ids return false with nothing changed.
        if (168 == variableId) setServiceCalendar((FerrariServicesViewModel) variable);
        else return false;
        return true;
    }
}
