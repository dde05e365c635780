/*
 * Binds a single image view to a model item, loading the item's image address into it whenever the
 * item is set or the binding is fully refreshed. Bit 0x1 marks a new item and 0x2 a full refresh,
 * and executeBindings reads the image only when either bit is set.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.binding.ViewBindings;

import app.model.ModelDetails;

public class ImageItemBinding extends ImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups: the only mapped view is the root in slot 0, which is the image view itself.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since nothing here is registered as LiveData.
        super(bindingComponent, root, 0, (ImageView) bindings[0]
        );
        this.imageIV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no LiveData or observable is ever registered.
        return false;
    }

    @Override
    public void setImageItem(ModelDetails imageItem) {
        // Stored in the inherited mImageModel field; id 35 is reported to property observers and
        // is the only id setVariable accepts.
        this.mImageModel = imageItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelDetails imageItem = mImageModel;
        String imageItemGetImage = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With no item the address stays null, and loadImageUrl is still called with that
                // null.
                if (imageItem != null) {
                    imageItemGetImage = imageItem.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.loadImageUrl(this.imageIV, imageItemGetImage);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (35 == variableId) setImageItem((ModelDetails) variable);
        else return false;
        return true;
    }
}
