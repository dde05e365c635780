/*
 * Binds a leasing row by showing the lease amount of the selected stock car as price text in the
 * title view. setLeasing stores the car in the inherited selectedItem field and marks bit 0x1, and
 * invalidateAll marks bit 0x2. When either bit is set, executeBindings walks from the car to its
 * payment providers to the lease amount and hands the result to the price formatter.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.PaymentProviders;
import app.model.StockCar;

import com.valdavel.motor.R;

public class LeasingBinding extends ViewBindingSelectorBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.leasingIV, 2);
        viewIdMap.put(R.id.leasingTitleTV, 3);
        viewIdMap.put(R.id.leasingDescTV, 4);
        viewIdMap.put(R.id.leasingDurationTV, 5);
        viewIdMap.put(R.id.vatTV, 6);
        viewIdMap.put(R.id.leasingTermsAndConditionsTV, 7);
        viewIdMap.put(R.id.leasingArrowIV, 8);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public LeasingBinding(final DataBindingComponent bindingComponent, final View root) {
        // Nine slots: indices 2 to 8 come from viewIdMap, index 0 is the root layout and index 1
        // is the title view, both located by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private LeasingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0

                , (ImageView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]);
        titleView.setTag(null);
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count is 0, so changes inside a StockCar are not watched. A new value
        // must be passed through setLeasing to refresh the row.
        switch (localFieldId) {

            default:
                return false;
        }

    }


    @Override

    public void setLeasing(final StockCar leasing) {

        this.selectedItem = leasing;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();

    }


    @Override
    protected void executeBindings() {

        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PaymentProviders paymentProviders = null;
        Double leaseAmount = null;
        final StockCar leasing = this.selectedItem;

        // A null at either step stops the lookup. A null car or null payment providers leaves
        // leaseAmount null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (leasing != null) {

                paymentProviders = leasing.getPaymentProviders();
            }
            if (paymentProviders != null) {

                leaseAmount = paymentProviders.getLeaseAmount();
            }
        }
        // Uses the same mask as the lookup. For example, flags 0x1 after setLeasing pass because
        // 0x1 & 0x3 = 0x1, and leaseAmount (possibly null) goes to setPriceText.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.setPriceText(titleView, leaseAmount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 23 matches the id sent by notifyPropertyChanged in setLeasing; any other id returns
        // false.
        if (23 == variableId) setLeasing((StockCar) variable);
        else return false;
        return true;
    }
}
