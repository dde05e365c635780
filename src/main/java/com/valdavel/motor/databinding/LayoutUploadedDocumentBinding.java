/*
 * Binds an uploaded document row from three strings: one sets serviceText, one is loaded as an
 * image URL into serviceSelectedIcon, and one sets servicePrice. Each setter writes one field and
 * one bit. setPrimaryText stores into tertiaryText (0x4, shown in serviceText), setSecondaryText
 * stores into secondaryText (0x2, shown in servicePrice), and setTertiaryText stores into
 * primaryText (0x1, loaded as the image). invalidateAll sets 0x10, which is part of every mask.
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

import ae.branorio.common_ui.binding.ViewBindings;

public class LayoutUploadedDocumentBinding extends ServiceInfoBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expression take slots 4 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.documentImageCV, 4);
        sViewsWithIds.put(R.id.carInfoTV, 5);
        sViewsWithIds.put(R.id.deleteIV, 6);
    }

    private long dirtyFlags = -1;
    /**
     * The root layout has no field in the base class, so this class keeps it in order to clear its
     * tag.
     */
    private final ConstraintLayout mboundView0;

    public LayoutUploadedDocumentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutUploadedDocumentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero observed local fields; changes arrive only through the setters.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (MaterialCardView) bindings[4]
            , (TextView) bindings[2]
            );
        this.serviceText.setTag(null);
        this.serviceSelectedIcon.setTag(null);
        this.servicePrice.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setPrimaryText(java.lang.String PrimaryText) {
        // Writes tertiaryText, which executeBindings sends to serviceText.
        this.tertiaryText = PrimaryText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 46 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(java.lang.String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setTertiaryText(java.lang.String TertiaryText) {
        // Writes primaryText, which executeBindings passes to loadImageUrl.
        this.primaryText = TertiaryText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are copied into locals so that each view reads one consistent value during
        // this pass.
        java.lang.String primaryText = this.primaryText;
        java.lang.String secondaryText = this.secondaryText;
        java.lang.String tertiaryText = this.tertiaryText;

        // 0x14 covers setPrimaryText's bit 0x4 or a full refresh. For example, flags of 0x4 update
        // only serviceText.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.serviceText, tertiaryText);
        }
        // 0x11 covers setTertiaryText's bit 0x1 or a full refresh; a null URL is passed on as it
        // is, for loadImageUrl to handle.
        if ((dirtyFlags & 0x11L) != 0) {

            ViewBindings.loadImageUrl(this.serviceSelectedIcon, primaryText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // 0x12 covers setSecondaryText's bit 0x2 or a full refresh.
            TextViewBindingAdapter.setText(this.servicePrice, secondaryText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 46, 47 and 71 route to the three setters; any other id returns false.
        if (46 == variableId) setPrimaryText((java.lang.String) variable);
        else if (47 == variableId) setSecondaryText((java.lang.String) variable);
        else if (71 == variableId) setTertiaryText((java.lang.String) variable);
        else return false;
        return true;
    }
}
