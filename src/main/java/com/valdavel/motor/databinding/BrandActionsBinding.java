/*
 * Fills a row of four CustomActionButton views inside a LinearLayout with fixed strings, icons,
 * highlight and secondary-text settings. Nothing is observed and no variable feeds the views, so
 * only the invalidate-all bit set by the constructor leads to work. executeBindings then writes
 * every button's content in one pass.
 */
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

public class BrandActionsBinding extends BrandsButtonsBinding  {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null id table: every bound view is located by its binding tag, none by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BrandActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root LinearLayout and slots 1–4 are the
        // four buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BrandActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData slots. The array order is not the field
        // order: the test-drive button comes from slot 3, buy-online from 1, appraisal from 4 and
        // finance from 2.
        super(bindingComponent, root, 0
            , (CustomActionButton) bindings[3]
            , (CustomActionButton) bindings[1]
            , (CustomActionButton) bindings[4]
            , (CustomActionButton) bindings[2]
            );
        // Tags are cleared after mapping so the views no longer carry the binding tags used to
        // find them.
        this.bookTestDriveBtn.setTag(null);
        this.buyOnlineBtn.setTag(null);
        this.carAppraisalBtn.setTag(null);
        this.carFinanceInsuranceBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Without it the buttons would stay empty until someone
        // invalidates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the only bit executeBindings tests, so every
                // other bit would be ignored anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the unused 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The brands variable is accepted but not stored, and no flag is raised, so passing a view
     * model changes nothing on screen.
     */
    @Override
    public void setBrands(@Nullable BrandsViewModel Brands) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock. A flag raised while views are being written survives
        // for the next rebind instead of being wiped afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.bookTestDriveBtn.setActionText(this.bookTestDriveBtn.getResources().getString(R.string.explore_brands_book_test_drive));
            this.bookTestDriveBtn.setIcon(AppCompatResources.getDrawable(this.bookTestDriveBtn.getContext(), R.drawable.ic_test_drive));
            this.bookTestDriveBtn.setHighlighted(true);
            this.bookTestDriveBtn.setSecondaryVisible(true);
            // The secondary line is made visible but given empty text on every button.
            this.bookTestDriveBtn.setSecondaryText("");
            this.buyOnlineBtn.setActionText(this.buyOnlineBtn.getResources().getString(R.string.explore_brands_buy_online));
            this.buyOnlineBtn.setIcon(AppCompatResources.getDrawable(this.buyOnlineBtn.getContext(), R.drawable.ic_buyonline));
            this.buyOnlineBtn.setHighlighted(true);
            this.buyOnlineBtn.setSecondaryVisible(true);
            this.buyOnlineBtn.setSecondaryText("");
            this.carAppraisalBtn.setActionText(this.carAppraisalBtn.getResources().getString(R.string.explore_brands_car_appraisal));
            this.carAppraisalBtn.setIcon(AppCompatResources.getDrawable(this.carAppraisalBtn.getContext(), R.drawable.ic_appraisal_grey));
            this.carAppraisalBtn.setHighlighted(true);
            this.carAppraisalBtn.setSecondaryVisible(true);
            this.carAppraisalBtn.setSecondaryText("");
            this.carFinanceInsuranceBtn.setActionText(this.carFinanceInsuranceBtn.getResources().getString(R.string.explore_brands_finance));
            this.carFinanceInsuranceBtn.setIcon(AppCompatResources.getDrawable(this.carFinanceInsuranceBtn.getContext(), R.drawable.ic_finance));
            this.carFinanceInsuranceBtn.setHighlighted(true);
            this.carFinanceInsuranceBtn.setSecondaryVisible(true);
            this.carFinanceInsuranceBtn.setSecondaryText("");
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
        // Returns false for every id, so the generic setVariable path cannot set any variable on
        // this binding.
        return false;
    }
}
