/*
 * Binds fixed labels and icons onto four custom action buttons inside a LinearLayout root, with no
 * variables or observed fields. The constructors locate the five views, clear their tags and call
 * invalidateAll, which sets the single dirty bit 0x2 and requests a rebind. executeBindings then
 * consumes that bit and writes the resources to each button. Later passes do nothing unless
 * invalidateAll runs again. Every read and write of the dirty flags happens under the object's
 * lock.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.brands.BrandsViewModel;

public class BrandActionsBinding2 extends BrandsButtonsBinding  {

    /**
     * There are no included layouts and no id-to-slot table, so mapBindings fills all five slots
     * from view tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public BrandActionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a five-slot array. Slot 0 is the root LinearLayout, and slots 1 to 4
        // are the buttons, handed to the superclass in the order 3, 1, 4, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BrandActionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ae.branorio.common_ui.customs.CustomActionButton) bindings[3]
            , (ae.branorio.common_ui.customs.CustomActionButton) bindings[1]
            , (ae.branorio.common_ui.customs.CustomActionButton) bindings[4]
            , (ae.branorio.common_ui.customs.CustomActionButton) bindings[2]
            );
        // Tags are cleared once the views are mapped. The root is then tagged with this binding,
        // and a first pass is scheduled.
        this.bookTestDriveBtn.setTag(null);
        this.buyOnlineBtn.setTag(null);
        this.carAppraisalBtn.setTag(null);
        this.carFinanceInsuranceBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so any other bits are dropped;
                // 0x2 is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this method returns false for every id.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public void setBrands(BrandsViewModel Brands) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A change that arrives mid-pass then sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 0x2, so this block runs once; a second
        // executeBindings with flags at 0 skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            // Every button is highlighted and shows its secondary area with an empty secondary
            // text; only the label string and the icon differ per button.
            this.bookTestDriveBtn.setActionText(this.bookTestDriveBtn.getResources().getString(R.string.explore_brands_book_test_drive));
            this.bookTestDriveBtn.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bookTestDriveBtn.getContext(), R.drawable.ic_test_drive));
            this.bookTestDriveBtn.setHighlighted(true);
            this.bookTestDriveBtn.setSecondaryVisible(true);
            this.bookTestDriveBtn.setSecondaryText("");
            this.buyOnlineBtn.setActionText(this.buyOnlineBtn.getResources().getString(R.string.explore_brands_buy_online));
            this.buyOnlineBtn.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.buyOnlineBtn.getContext(), R.drawable.ic_buyonline));
            this.buyOnlineBtn.setHighlighted(true);
            this.buyOnlineBtn.setSecondaryVisible(true);
            this.buyOnlineBtn.setSecondaryText("");
            this.carAppraisalBtn.setActionText(this.carAppraisalBtn.getResources().getString(R.string.explore_brands_car_appraisal));
            this.carAppraisalBtn.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.carAppraisalBtn.getContext(), R.drawable.ic_appraisal_grey));
            this.carAppraisalBtn.setHighlighted(true);
            this.carAppraisalBtn.setSecondaryVisible(true);
            this.carAppraisalBtn.setSecondaryText("");
            this.carFinanceInsuranceBtn.setActionText(this.carFinanceInsuranceBtn.getResources().getString(R.string.explore_brands_finance));
            this.carFinanceInsuranceBtn.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.carFinanceInsuranceBtn.getContext(), R.drawable.ic_finance));
            this.carFinanceInsuranceBtn.setHighlighted(true);
            this.carFinanceInsuranceBtn.setSecondaryVisible(true);
            this.carFinanceInsuranceBtn.setSecondaryText("");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }
}
