/*
 * Binding for an image-viewer layout with a pager of scalable images and a close button. It has no
 * variables and no LiveData, so its rebind pass only clears the pending bit. The root
 * ConstraintLayout is kept in its own field, beside the two views handed to ImageSliderBinding.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.ExtendedViewPager;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class ImageViewerBinding extends ImageSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;

        viewIds = new SparseIntArray();
        // Pager in slot 1 and close button in slot 2; slot 0 is the root, hence 3 slots in
        // mapBindings.
        viewIds.put(R.id.scalableImagesVP, 1);
        viewIds.put(R.id.closeBtn, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    public ImageViewerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ImageViewerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ExtendedViewPager) bindings[1]
        );
        dirtyFlags = -1L;
        // The root is kept here because ImageSliderBinding receives only the two child views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it stays set until the first pass clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so the pass only clears the bits under the lock.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }
}
