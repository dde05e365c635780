/*
 * Binds a price summary layout that contains an included layout, held as footerBinding. No
 * variables are declared, so the data is fixed: on a full rebind the included binding gets
 * Boolean.FALSE and the start icon is tinted black. Pending state, invalidation and each binding
 * pass are passed down to the included binding so it stays in step with this one.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

public class PriceApplyBinding extends ButtonBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view at index 2 includes layout_how_it_works, whose binding is stored at index 3 of
        // the 9-entry array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, new String[]{"layout_how_it_works"}, new int[]{3}, new int[]{R.layout.layout_how_it_works});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modelNameTitle, 4);
        sViewsWithIds.put(R.id.priceTV, 5);
        sViewsWithIds.put(R.id.hintTV, 6);
        sViewsWithIds.put(R.id.bottomViewLL, 7);
        sViewsWithIds.put(R.id.applyBTN, 8);
    }

    private final ConstraintLayout layoutRoot;
    private final ConstraintLayout bottomViewLayout;
    private long mDirtyFlags = -1L;

    public PriceApplyBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private PriceApplyBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (CustomLoadingButton) bindings[8], (LinearLayout) bindings[7], (TextView) bindings[6], (SummaryCardsBinding) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5]);
        // Registers the included binding as a child of this one.
        setContainedBinding(footerBinding);
        this.iconStartIV.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.bottomViewLayout = (ConstraintLayout) bindings[2];
        this.bottomViewLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so anything waiting on this binding
        // waits for both.
        return footerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the child too, so a full rebind also covers the included views.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHowItWorks((SummaryCardsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHowItWorks(SummaryCardsBinding HowItWorks, int fieldId) {
        // A BR._all change from the included binding sets bit 0 and asks for a rebind;
        // executeBindings tests only value 2, but that pass still runs the child's bindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Value 2 is set only by invalidateAll, so the fixed value and tint are applied on the
        // first pass and on explicit full rebinds.
        if ((dirtyFlags & 2L) != 0L) {
            footerBinding.setValue(Boolean.FALSE);
            ViewBindings.setImageTint(this.iconStartIV, ViewDataBinding.getColorFromResource(iconStartIV, R.color.black));
        }
        // Runs on every pass, whatever the flags, so the included layout's pending bindings are
        // executed in the same pass.
        ViewDataBinding.executeBindingsOn(this.footerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
