/*
 * Binds a static hint screen that shows three copies of one item layout, each filled with a fixed
 * title, subtitle and icon from resources. The three item bindings are linked as children, so
 * invalidation, pending checks, lifecycle owner and execution all cascade to them. Changes
 * reported by an item set bits 0x1 to 0x4, while the resource texts are written only when the
 * full-refresh bit 0x8 is set.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valdavel.motor.R;

public class DocusingHintBinding extends ThreeOptionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout at slot 0, which holds all three includes.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: the three item_how_it_works includes sit inside the root at slots 1 to 3,
        // and the three image views are found by id at slots 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"item_how_it_works", "item_how_it_works", "item_how_it_works"},
                new int[]{1, 2, 3},
                new int[]{R.layout.item_how_it_works, R.layout.item_how_it_works,
                        R.layout.item_how_it_works});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageIV1, 4);
        sViewsWithIds.put(R.id.imageIV2, 5);
        sViewsWithIds.put(R.id.imageIV3, 6);
    }

    public DocusingHintBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DocusingHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per included item, matching cases 0 to 2 in onFieldChange; the
        // arguments are not in slot order, as slot 1 is passed last.
        super(bindingComponent, root, 3
                , (ae.branorio.common_ui.binding2.DrawableItemBinding) bindings[2]
                , (ae.branorio.common_ui.binding2.DrawableItemBinding) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (ae.branorio.common_ui.binding2.DrawableItemBinding) bindings[1]
        );
        // Each include is linked as a child before invalidateAll below, since invalidateAll and
        // every later pass call into all three.
        setContainedBinding(this.firstOption);
        setContainedBinding(this.secondOption);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.thirdOption);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit executeBindings reads; it forces the texts and icons to be
            // written again.
            mDirtyFlags = 8;
        }
        thirdOption.invalidateAll();
        firstOption.invalidateAll();
        secondOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three children counts as pending for this binding.
        if (thirdOption.hasPendingBindings()) {
            return true;
        }
        if (firstOption.hasPendingBindings()) {
            return true;
        }
        if (secondOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, 1 or 2 picks the item; each handler flags its own bit and returns true only for
        // fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeItemOne((ae.branorio.common_ui.binding2.DrawableItemBinding) object, fieldId);
            case 1:
                return onChangeItemTwo((ae.branorio.common_ui.binding2.DrawableItemBinding) object, fieldId);
            case 2:
                return onChangeItemThree((ae.branorio.common_ui.binding2.DrawableItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemOne(ae.branorio.common_ui.binding2.DrawableItemBinding ItemOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemTwo(ae.branorio.common_ui.binding2.DrawableItemBinding ItemTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemThree(ae.branorio.common_ui.binding2.DrawableItemBinding ItemThree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.thirdOption.setLifecycleOwner(owner);
        this.firstOption.setLifecycleOwner(owner);
        this.secondOption.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Texts and icons are loaded from the root view's resources only on a full refresh, so a
        // change reported by an item alone does not reload them; icons go through
        // AppCompatResources so vector drawables also load on older platform versions.
        if ((dirtyFlags & 0x8) != 0) {
            this.firstOption.setSubtitle(getRoot().getResources().getString(R.string.docusing_hint_payment_desc));
            this.firstOption.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_docusing_payment));
            this.firstOption.setTitle(getRoot().getResources().getString(R.string.docusing_hint_payment));
            this.secondOption.setSubtitle(getRoot().getResources().getString(R.string.docusing_hint_discover_the_services_desc));
            this.secondOption.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_docusing_discover_the_services));
            this.secondOption.setTitle(getRoot().getResources().getString(R.string.docusing_hint_discover_the_services));
            this.thirdOption.setSubtitle(getRoot().getResources().getString(R.string.docusing_hint_contract_signing_desc));
            this.thirdOption.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_docusing_contract_signing));
            this.thirdOption.setTitle(getRoot().getResources().getString(R.string.docusing_hint_contract_signing));
        }
        // The children run after their titles, subtitles and icons were set above, so they bind
        // the new values in this same pass.
        ViewDataBinding.executeBindingsOn(this.thirdOption);
        ViewDataBinding.executeBindingsOn(this.firstOption);
        ViewDataBinding.executeBindingsOn(this.secondOption);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables; every id is rejected.
        return false;
    }
}
