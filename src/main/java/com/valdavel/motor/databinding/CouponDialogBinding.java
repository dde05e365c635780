/*
 * Binds a coupon dialog to a service booking view model. A text view is shown when a coupon error
 * is present, and the submit button gives way to a progress bar while validation runs. The setter
 * and the two LiveData callbacks only mark bits in mDirtyFlags and request a rebind;
 * executeBindings turns a snapshot of those bits into visibility changes. Bit 0x1 is the coupon
 * error, 0x2 the validating flag, 0x4 the view model and 0x8 a full refresh.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.api.response.ErrorResponse;

import ae.branorio.common_ui.util.Event;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

public class CouponDialogBinding extends ServiceBookingFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 12 are found by id; slot 0 is the root and slots 1 to 3 are the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.dialogParent, 4);
        sViewsWithIds.put(R.id.couponIV, 5);
        sViewsWithIds.put(R.id.dialogTitleTV, 6);
        sViewsWithIds.put(R.id.dialogMessageTV, 7);
        sViewsWithIds.put(R.id.codeRL, 8);
        sViewsWithIds.put(R.id.codeIV, 9);
        sViewsWithIds.put(R.id.separatorView, 10);
        sViewsWithIds.put(R.id.couponCode, 11);
        sViewsWithIds.put(R.id.negativeBtn, 12);
    }

    private long mDirtyFlags = -1L;

    public CouponDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CouponDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, one for the error LiveData and one for the validating
        // LiveData; views go to the base class by position.
        super(bindingComponent, root, 2, (ImageView) bindings[9], (RelativeLayout) bindings[8], (EditText) bindings[11], (ImageView) bindings[5], (TextView) bindings[7], (ConstraintLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[1]
                , (Button) bindings[12], (FrameLayout) bindings[0], (Button) bindings[2], (ProgressBar) bindings[3], (View) bindings[10]);
        this.bookingTV.setTag(null);
        this.loadingFrame.setTag(null);
        this.submitButton.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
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
            // Bit 0x8 has no block of its own here; it matters only because it falls inside both
            // the 0xd and 0xe masks.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the coupon error LiveData and slot 1 the validating LiveData, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {

            case 0 :
                return onCouponErrorChange((androidx.lifecycle.MutableLiveData<Event<ErrorResponse>>) object, fieldId);

            case 1 :
                return onValidatingChange((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);

            default :
                return false;
        }
    }

    private boolean onCouponErrorChange(androidx.lifecycle.MutableLiveData<Event<ErrorResponse>> LiveData, int fieldId) {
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

    private boolean onValidatingChange(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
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
    public void setVm(ServiceBookingViewModel serviceBookingItem) {
        // Stored in the inherited mServiceBookingItem field; bit 0x4 makes both LiveData values be
        // read and registered again.
        this.mServiceBookingItem = serviceBookingItem;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceBookingViewModel serviceBookingItem = this.mServiceBookingItem;
        int validatingViewINVISIBLEViewVISIBLE = 0;
        int validatingViewVISIBLEViewGONE = 0;
        boolean validatingGet = false;
        boolean notNull = false;
        int notNullViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    LiveData<Event<ErrorResponse>> couponError = null;
                    if (serviceBookingItem != null) {
                        couponError = serviceBookingItem.getCouponError();
                    }
                    updateLiveDataRegistration(0, couponError);


                    // The check is on the Event object itself, not on what it wraps, so any
                    // non-null Event counts as an error.
                    notNull = (couponError != null ? couponError.getValue() : null) != null;
                    if((dirtyFlags & 0xdL) != 0) {
                        if(notNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // Example: a non-null error gives VISIBLE and a null one gives GONE, so
                    // bookingTV takes no space when there is no error.
                    notNullViewVISIBLEViewGONE = notNull ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    LiveData<Boolean> validating = null;
                    if (serviceBookingItem != null) {
                        validating = serviceBookingItem.getValidating();
                    }
                    updateLiveDataRegistration(1, validating);


                    // A null value or a missing LiveData unboxes to false, which shows the submit
                    // button and hides the progress bar.
                    validatingGet = ViewDataBinding.safeUnbox(validating != null ? validating.getValue() : null);

                if((dirtyFlags & 0xeL) != 0) {
                    if(validatingGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }



                // While validating, INVISIBLE keeps the submit button's space in the layout as the
                // progress bar appears; when not validating, the progress bar is GONE.
                validatingViewINVISIBLEViewVISIBLE = validatingGet ? View.INVISIBLE : View.VISIBLE;
                validatingViewVISIBLEViewGONE = validatingGet ? View.VISIBLE : View.GONE;
            }
        }
        // Example: after only the validating LiveData changes, the flags are 0x2; 0x2 & 0xd is
        // zero, so bookingTV keeps its current visibility.
        if ((dirtyFlags & 0xdL) != 0) {

            this.bookingTV.setVisibility(notNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.submitButton.setVisibility(validatingViewINVISIBLEViewVISIBLE);

            this.progressBar.setVisibility(validatingViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is handled and routed to setVm; other ids return false.
        if (168 == variableId) setVm((ServiceBookingViewModel) variable);
        else return false;
        return true;
    }
}
