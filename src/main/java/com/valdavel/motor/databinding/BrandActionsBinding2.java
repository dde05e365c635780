package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.brands.BrandsViewModel;

/**
 * Fills four action buttons with fixed text and icons. Nothing here reads the view model, and no
 * field is observed.
 */
public class BrandActionsBinding2 extends BrandsButtonsBinding  {

    private static final ViewDataBinding.g_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are mapped; all five views are reached by their indices 0 to 4.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public BrandActionsBinding2(androidx.databinding.d bindingComponent, View root) {
        // 5 slots for indices 0 to 4. Index 0 is the root LinearLayout, which this class keeps in
        // mboundView0.
        this(bindingComponent, root, D(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BrandActionsBinding2(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why E matches no local field id.
        super(bindingComponent, root, 0
            , (ae.branorio.common_ui.customs.CustomActionButton) bindings[3]
            , (ae.branorio.common_ui.customs.CustomActionButton) bindings[1]
            , (ae.branorio.common_ui.customs.CustomActionButton) bindings[4]
            , (ae.branorio.common_ui.customs.CustomActionButton) bindings[2]
            );
        this.primaryActionButton.setTag(null);
        this.secondaryActionButton.setTag(null);
        this.tertiaryActionButton.setTag(null);
        this.closeActionButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        O(root);
        A();
    }

    @Override
    public void A() {
        synchronized(this) {
                // 0x2 is the only bit m() tests, so every A() call reapplies all the button text
                // and icons.
                mDirtyFlags = 0x2L;
        }
        I();
    }

    @Override
    public boolean y() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean E(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public void setBrands(BrandsViewModel Brands) {
    }

    @Override
    protected void m() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // This runs on the first pass, because mDirtyFlags starts at -1L, and after each A(). Each
        // button is highlighted and its secondary part is shown.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryActionButton.setActionText(this.primaryActionButton.getResources().getString(R.string.explore_brands_book_test_drive));
            this.primaryActionButton.setIcon(h.a.k.a.a.b(this.primaryActionButton.getContext(), R.drawable.ic_test_drive));
            this.primaryActionButton.setHighlighted(true);
            this.primaryActionButton.setSecondaryVisible(true);
            this.primaryActionButton.setSecondaryText("");
            this.secondaryActionButton.setActionText(this.secondaryActionButton.getResources().getString(R.string.explore_brands_buy_online));
            this.secondaryActionButton.setIcon(h.a.k.a.a.b(this.secondaryActionButton.getContext(), R.drawable.ic_buyonline));
            this.secondaryActionButton.setHighlighted(true);
            this.secondaryActionButton.setSecondaryVisible(true);
            this.secondaryActionButton.setSecondaryText("");
            this.tertiaryActionButton.setActionText(this.tertiaryActionButton.getResources().getString(R.string.explore_brands_car_appraisal));
            this.tertiaryActionButton.setIcon(h.a.k.a.a.b(this.tertiaryActionButton.getContext(), R.drawable.ic_appraisal_grey));
            this.tertiaryActionButton.setHighlighted(true);
            this.tertiaryActionButton.setSecondaryVisible(true);
            this.tertiaryActionButton.setSecondaryText("");
            this.closeActionButton.setActionText(this.closeActionButton.getResources().getString(R.string.explore_brands_finance));
            this.closeActionButton.setIcon(h.a.k.a.a.b(this.closeActionButton.getContext(), R.drawable.ic_finance));
            this.closeActionButton.setHighlighted(true);
            this.closeActionButton.setSecondaryVisible(true);
            this.closeActionButton.setSecondaryText("");
        }
    }
}
