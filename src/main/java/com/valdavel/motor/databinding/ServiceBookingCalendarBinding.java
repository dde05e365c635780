/*
 * Binds a booking date-and-time screen to a ServiceBookingViewModel. Two Boolean LiveData values
 * from the view model switch the time and advisor pick items between enabled and disabled, and a
 * full invalidate fills in fixed labels and icons from resources. setViewModel and the LiveData
 * observers set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, re-registers and reads only the LiveData whose mask matches, and applies
 * the results.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomBookingPickItemView;
import ae.branorio.common_ui.customs.CustomBookingSelectView;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;
import com.applandeo.materialcalendarview.CalendarView;

public class ServiceBookingCalendarBinding extends ServiceBookingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 are views located by id. Slots 0 to 3 are the tagged root, the select view
        // and the two pick items, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.dateTimeHeaderTV, 5);
        sViewsWithIds.put(R.id.datePicker, 6);
        sViewsWithIds.put(R.id.submitCLB, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ServiceBookingCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ServiceBookingCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots and matches ids 0 and 1 in onFieldChange.
        // Each cast must match the view type at its slot.
        super(bindingComponent, root, 2
            , (CalendarView) bindings[6]
            , (TextView) bindings[5]
            , (CustomBookingPickItemView) bindings[2]
            , (ScrollView) bindings[4]
            , (CustomBookingPickItemView) bindings[3]
            , (CustomBookingSelectView) bindings[1]
            , (CustomLoadingButton) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timePickerItem.setTag(null);
        this.advisorItem.setTag(null);
        this.location.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ServiceBookingViewModel viewModel) {
        // The field is stored before bit 0x4 is set, so executeBindings, which reads mViewModel
        // after taking the bits, sees the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 168 is the id that setVariable maps to this setter, so property listeners on this
        // binding hear about the new view model.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the constant bit 0x8 is set. Every mask in executeBindings (0xf, 0xd, 0xe,
                // 0x8) contains it, so a full invalidate rereads both LiveData values and rewrites
                // the labels and icons.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData from getHasNoAdvisorAvailable and slot 1 the one from
        // getIncludesDateTime, as registered in executeBindings. Other ids do nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAdvisorEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelTimeEnabled, int fieldId) {
        // LiveData changes arrive as BR._all; returning true makes the framework schedule a pass
        // that sees the new bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdvisorEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelAdvisorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelTimeEnabled = null;
        LiveData<Boolean> viewModelAdvisorEnabled = null;
        ServiceBookingViewModel viewModel = mViewModel;
        boolean viewModelTimeEnabledValue = false;
        boolean viewModelAdvisorEnabledValue = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelTimeEnabled = viewModel.getHasNoAdvisorAvailable();
                }
                // Registration runs even with a null LiveData, so the observer left over from a
                // previous view model is released.
                updateLiveDataRegistration(0, viewModelTimeEnabled);

                // safeUnbox turns a null Boolean into false, so a missing view model, or a
                // LiveData with no value yet, disables advisorItem.
                viewModelTimeEnabledValue = ViewDataBinding.safeUnbox(viewModelTimeEnabled != null ? viewModelTimeEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // Example: getIncludesDateTime posts true and onChangeViewModelAdvisorEnabled
                    // sets 0x2. Since 0x2 & 0xd is 0, slot 0 is not reread. Since 0x2 & 0xe is
                    // 0x2, timePickerItem.setIsEnabled(true) runs, while advisorItem keeps its
                    // current state.
                    viewModelAdvisorEnabled = viewModel.getIncludesDateTime();
                }
                updateLiveDataRegistration(1, viewModelAdvisorEnabled);

                viewModelAdvisorEnabledValue = ViewDataBinding.safeUnbox(viewModelAdvisorEnabled != null ? viewModelAdvisorEnabled.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // timePickerItem's enabled state follows advisorEnabled, under mask 0xe = 0x2 | 0x4 |
            // 0x8.
            this.timePickerItem.setIsEnabled(viewModelAdvisorEnabledValue);
        }
        // Labels and icons depend on no variable, so they are set only on a full invalidate. Each
        // string and drawable is resolved from that view's own resources and context.
        if ((dirtyFlags & 0x8L) != 0) {
            this.timePickerItem.setLabel(this.timePickerItem.getResources().getString(R.string.booking_calendar_time_view_title));
            this.timePickerItem.setIconEnabled(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.timePickerItem.getContext(), R.drawable.ic_service_clock_active));
            this.timePickerItem.setIconDisabled(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.timePickerItem.getContext(), R.drawable.ic_service_clock_inactive));
            this.advisorItem.setIconEnabled(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.advisorItem.getContext(), R.drawable.ic_service_advisor_active));
            this.advisorItem.setIconDisabled(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.advisorItem.getContext(), R.drawable.ic_service_advisor_inactive));
            this.advisorItem.setLabel(this.advisorItem.getResources().getString(R.string.booking_calendar_advisor));
            this.location.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.location.getContext(), R.drawable.ic_service_location));
            this.location.setLabel(this.location.getResources().getString(R.string.booking_calendar_location));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // advisorItem's enabled state follows timeEnabled, under mask 0xd = 0x1 | 0x4 | 0x8.
            this.advisorItem.setIsEnabled(viewModelTimeEnabledValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeEnabled
        flag 1 (0x2L): viewModel.advisorEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted and any other returns false. A value that is not a
        // ServiceBookingViewModel throws ClassCastException at the cast.
        if (168 == variableId) setViewModel((ServiceBookingViewModel) variable);
        else return false;
        return true;
    }
}
