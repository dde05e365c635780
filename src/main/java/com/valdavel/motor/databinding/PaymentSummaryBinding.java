/*
 * Binds a payment summary footer to two variables, a BookingType checkout and a StockCar billing.
 * Each setter stores its value, sets a dirty bit, notifies listeners and requests a rebind.
 * executeBindings then hands the values to ViewBindings helpers that set the price and subtitle
 * texts. Nothing is observed, so only setter calls or invalidateAll lead to work.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.BookingType;
import app.model.StockCar;

import com.valdavel.motor.R;

public class PaymentSummaryBinding extends LoadingButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two views are located by id into slots 3 and 4. The tagged views in slots 0 to 2 have
        // their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goToPaymentCB, 3);
        sViewsWithIds.put(R.id.vatTV, 4);
    }

    public PaymentSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CustomLoadingButton) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.footerContentCL.setTag(null);
        this.priceTV.setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets only the constant bit 0x4, which both masks in
                // executeBindings contain, so both texts are recomputed.
                mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    public void setCheckout(@Nullable BookingType checkout) {
        this.checkout = checkout;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 130 is the same id that setVariable routes to setCheckout, so property listeners on this
        // binding learn which variable changed.
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setBilling(@Nullable StockCar billing) {
        this.billing = billing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingType checkout = this.checkout;
        StockCar billing = this.billing;
        // 0x7 covers checkout, billing and the constant bit because the price depends on both
        // values. Example: setBilling alone sets 0x2, which updates priceTV here but fails 0x5 and
        // leaves titleTV untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setPaymentAmountText(this.priceTV, checkout, billing);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.setPaymentSubtitle(this.titleTV, checkout);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkout
        flag 1 (0x2L): billing
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the two ids used with notifyPropertyChanged. An unknown id returns false,
        // and a value of the wrong type for a known id throws ClassCastException at the cast.
        if (130 == variableId) setCheckout((BookingType) variable);
        else if (146 == variableId) setBilling((StockCar) variable);
        else return false;
        return true;
    }
}
