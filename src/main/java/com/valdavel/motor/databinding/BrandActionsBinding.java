package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.brands.BrandsViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds four fixed action buttons: test drive, buy online, car appraisal and finance. No text or
 * icon here depends on a variable.
 */
public class BrandActionsBinding extends BrandsButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is tagged, so nothing is looked up by id. mapBindings fills slots 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BrandActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BrandActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomActionButton) bindings[3]
            , (CustomActionButton) bindings[1]
            , (CustomActionButton) bindings[4]
            , (CustomActionButton) bindings[2]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is ever tested, so invalidateAll is the one path that reapplies the
                // button texts and icons.
                mDirtyFlags = 0x2L;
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
    public void setBrands(@Nullable BrandsViewModel Brands) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take a snapshot of the flags and clear them under the lock, so a call made during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each string and drawable is resolved from that button's own resources and context, so it
        // follows that view's configuration and theme.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setActionText(this.primaryButton.getResources().getString(R.string.explore_brands_book_test_drive));
            this.primaryButton.setIcon(AppCompatResources.getDrawable(this.primaryButton.getContext(), R.drawable.ic_test_drive));
            this.primaryButton.setHighlighted(true);
            this.primaryButton.setSecondaryVisible(true);
            this.primaryButton.setSecondaryText("");
            this.secondaryButton.setActionText(this.secondaryButton.getResources().getString(R.string.explore_brands_buy_online));
            this.secondaryButton.setIcon(AppCompatResources.getDrawable(this.secondaryButton.getContext(), R.drawable.ic_buyonline));
            this.secondaryButton.setHighlighted(true);
            this.secondaryButton.setSecondaryVisible(true);
            this.secondaryButton.setSecondaryText("");
            this.tertiaryButton.setActionText(this.tertiaryButton.getResources().getString(R.string.explore_brands_car_appraisal));
            this.tertiaryButton.setIcon(AppCompatResources.getDrawable(this.tertiaryButton.getContext(), R.drawable.ic_appraisal_grey));
            this.tertiaryButton.setHighlighted(true);
            this.tertiaryButton.setSecondaryVisible(true);
            this.tertiaryButton.setSecondaryText("");
            // Despite its name, tvClose is a CustomActionButton and carries the finance action
            // here.
            this.closeButton.setActionText(this.closeButton.getResources().getString(R.string.explore_brands_finance));
            this.closeButton.setIcon(AppCompatResources.getDrawable(this.closeButton.getContext(), R.drawable.ic_finance));
            this.closeButton.setHighlighted(true);
            this.closeButton.setSecondaryVisible(true);
            this.closeButton.setSecondaryText("");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brands
        flag 1 (0x2L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
