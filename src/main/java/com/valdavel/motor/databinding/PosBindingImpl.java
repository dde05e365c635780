/*
 * Concrete binding for a point-of-sale screen built on TabbedLayoutBinding. mapBindings fills an
 * 8-slot view array, with slots 2 to 7 found by id and the rest by binding tag. The one bound
 * variable, a Location2, drives a single binding: its image URL is loaded into headerImage when
 * the data changes or everything is invalidated.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CustomTabLayout;
import app.model.Location2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valdavel.motor.R;

public class PosBindingImpl extends TabbedLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means data changed and 0x2 means full invalidate; -1 is replaced by 0x2 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        // This layout has no included layouts, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationImageOverlay, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.backIV, 4);
        sViewsWithIds.put(R.id.posTabs, 5);
        sViewsWithIds.put(R.id.posPagerScroll, 6);
        sViewsWithIds.put(R.id.posPager, 7);
    }

    /**
     * Eight slots cover indices 0 to 7, the highest of which is posPager at 7.
     */
    public PosBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    /**
     * Local field count is 0 because nothing observable is tracked, which is why onFieldChange
     * always returns false.
     */
    private PosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (View) bindings[2]
                , (MotionLayout) bindings[0]
                , (ViewPager2) bindings[7]
                , (NestedScrollView) bindings[6]
                , (CustomTabLayout) bindings[5]
                , (Toolbar) bindings[3]
                );
        // Clears the binding tags on the two views found by tag instead of by id.
        this.backButton.setTag(null);
        this.motionLayout.setTag(null);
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
        return false;
    }

    /**
     * Sets only the full-invalidate bit, so the next pass reloads the header image even if setData
     * was never called.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets 0x1 and notifies property id 116, matching setVariable.
     */
    @Override
    public void setData(Location2 data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    /**
     * Reads and zeroes the flags atomically. Any of the bits 0x1 or 0x2 triggers the image load.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationImage = null;
        Location2 data = this.mData;

        if ((dirtyFlags & 0x3L) != 0) {

            // With null data, locationImage stays null and null is passed to loadImageUrl; for
            // example, setData(null) followed by a pass calls loadImageUrl(headerImage, null).
            if (data != null) {
                // read data.getImage()
                locationImage = data.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImageUrl(this.headerImage, locationImage);
        }
    }

    /**
     * Only id 116 is accepted and the value is cast to Location2; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (116 == variableId) setData((Location2) variable);
        else return false;
        return true;
    }
}
