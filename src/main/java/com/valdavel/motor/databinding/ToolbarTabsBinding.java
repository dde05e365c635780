/*
 * Binds a collapsing-toolbar screen with tabs and a pager. The only bound value is the background
 * image, loaded from the image url of the Location2 view model held by the parent class.
 * invalidateAll sets the full-refresh bit 0x2, and executeBindings loads the image whenever either
 * of the two low bits is set.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Location2;

import com.valdavel.motor.R;

public class ToolbarTabsBinding extends TabbedHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // No includes; slots 2 to 7 are found by id, while slot 0 (the root CoordinatorLayout) and
        // slot 1 (the background image) come from binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.collapsingToolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.backIV, 5);
        sViewsWithIds.put(R.id.posTabs, 6);
        sViewsWithIds.put(R.id.posPager, 7);
    }

    public ToolbarTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ToolbarTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so a new image appears only after a rebind is
        // requested.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[7]
                , (ae.branorio.common_ui.customs.CustomTabLayout) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        this.backgroundImage.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is covered by the 0x3 masks in executeBindings, so the first pass loads the
            // image.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImage = null;
        Location2 viewModel = mViewModel;

        // Example: with mViewModel null, the url stays null and loadImageUrl is still called, with
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    ViewBindings.loadImageUrl(this.backgroundImage, viewModelImage);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so the view model cannot be set through setVariable.
        return false;
    }
}
