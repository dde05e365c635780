/*
 * Binds a booking card to a Car and a CancelListener. Setters store the value in an inherited
 * field, set a dirty bit (1 for the car, 2 for the handler, with 4 marking a full refresh) and
 * request a rebind. executeBindings reads the car's booking and its category and hands them to
 * ViewBindings adapters for the icon, title, date, location and status views. It installs the
 * footer click listener only on a full refresh. Footer clicks reach onClick, which calls
 * onCancelled on whichever handler is set at that moment.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CancelListener;
import app.model.Booking;
import app.model.Car;
import app.model.PaymentStatus;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.google.android.material.card.MaterialCardView;

public class ServiceCardItemBindingImpl extends DocumentCardBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions. They occupy slots 8 and 9 of the 10-slot bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serviceCardView, 8);
        sViewsWithIds.put(R.id.arrowIV, 9);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mOnClickListener;

    public ServiceCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private ServiceCardItemBindingImpl(DataBindingComponent _bindingComponent,
                                       View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // always returns false.
        super(_bindingComponent, root, 0, (ImageView) bindings[9],
                (ConstraintLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[7],
                (ConstraintLayout) bindings[0], (MaterialCardView) bindings[8],
                (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.buttonPlayRtl.setTag(null);
        this.titleView.setTag(null);
        this.footerLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.badgeView.setTag(null);
        this.buttonText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first full bind can attach it to the footer. Source
        // id 1 is the only id this binding uses.
        this.mOnClickListener = new BindingClickListener(this, 1);
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBookingViewModel(Car bookingViewModel) {
        this.mCar = bookingViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(CancelListener actionHandler) {
        // Bit 2 is not tested in executeBindings. onClick reads the handler when the click
        // happens, so changing it needs no view update.
        this.mCancelListener = actionHandler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With no handler set, a click does nothing. sourceId is not checked because only one
        // listener exists.
        CancelListener actionHandler = this.mCancelListener;
        boolean actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {
            mCancelListener.onCancelled();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Car bookingViewModel = this.mCar;
        Booking bookingViewModelBooking = null;
        PaymentStatus bookingViewModelBookingCategory = null;

        // Mask 5 combines the car (1) and a full refresh (4). A null car leaves both the booking
        // and the category null, and a null booking leaves the category null. The adapters then
        // receive those nulls.
        if ((dirtyFlags & 5) != 0) {
            if (bookingViewModel != null) {
                // read bookingViewModel.booking
                bookingViewModelBooking = mCar.getBooking();
            }
            if (bookingViewModelBooking != null) {
                // read bookingViewModel.booking.category
                bookingViewModelBookingCategory = bookingViewModelBooking.getCategory();
            }
        }
        // The listener is attached only on bit 4. For example, setBookingViewModel gives dirty =
        // 1, so 1 & 4 = 0 skips this step while 1 & 5 still refreshes the text and icons.
        if ((dirtyFlags & 4) != 0) {
            this.footerLayout.setOnClickListener(mOnClickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            ViewBindings.setCarIcon(this.buttonPlayRtl, bookingViewModel);
            ViewBindings.setCategoryText(this.titleView, bookingViewModelBookingCategory);
            ViewBindings.setBookingDateText(this.subtitleView, bookingViewModel);
            ViewBindings.setLocationText(this.detailView, bookingViewModel);
            ViewBindings.setBookingStatusIcon(this.badgeView, bookingViewModelBooking);
            ViewBindings.setBookingStatusText(this.buttonText, bookingViewModelBooking);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 23 and 148 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (23 == variableId) setBookingViewModel((Car) variable);
        else if (148 == variableId) setActionHandler((CancelListener) variable);
        else return false;
        return true;
    }
}
