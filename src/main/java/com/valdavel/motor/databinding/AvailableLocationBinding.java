/*
 * Binds a single description string into the title text view of a location card, using a bit mask
 * to track what needs redrawing. setDescription stores the string and marks bit 0x1, while
 * invalidateAll marks bit 0x2. executeBindings then clears the mask and pushes the stored string
 * to the view when either bit is set.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavel.motor.R;
import com.google.android.material.card.MaterialCardView;

public class AvailableLocationBinding extends ViewBindingTextBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.availableLocationTV, 2);
        viewIdMap.put(R.id.warrantyCardView, 3);
        viewIdMap.put(R.id.iconIV, 4);
        viewIdMap.put(R.id.descTV, 5);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x2. Bit
     * 0x1 means the description changed; bit 0x2 means a full rebind.
     */
    private long dirtyFlags = -1;

    public AvailableLocationBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects six slots: indices 2 to 5 come from viewIdMap, and indices 0 and 1
        // are the root layout and title view, located by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private AvailableLocationBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0

                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (MaterialCardView) bindings[3]);
        // Clears the tags that mapBindings used to locate these two views.
        rootLayout.setTag(null);
        titleView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count is 0, so no observable field is registered and no field change can
        // mark this binding dirty.
        switch (localFieldId) {

            default:
                return false;
        }

    }


    @Override

    public void setDescription(final String description) {

        this.mainText = description;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();

    }


    @Override
    protected void executeBindings() {

        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final String description = this.mainText;

        // Mask 0x3 accepts either bit. After setDescription the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so the text is applied. A full invalidation (0x2) also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(titleView, description);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 161 matches the id sent by notifyPropertyChanged in setDescription; any other id
        // returns false and stores nothing.
        if (161 == variableId) setDescription((String) variable);
        else return false;
        return true;
    }
}
