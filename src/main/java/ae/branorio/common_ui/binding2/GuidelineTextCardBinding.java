/*
 * Binds a card with a guideline, a title, a subtitle and an image view. Setters for title, caption
 * and subtitle each set one dirty bit and request a rebind. executeBindings snapshots the bits and
 * updates only the affected views. The constructor clears the tags of the mapped views and calls
 * invalidateAll, so the first pass covers all three.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class GuidelineTextCardBinding extends ae.branorio.common_ui.binding2.GuidedTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has no binding tag and is found by id in slot 4.
        sViewsWithIds.put(ae.branorio.common_ui.R.id.guideline, 4);
    }
    // views
    private final com.google.android.material.card.MaterialCardView card;

    public GuidelineTextCardBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        // Five slots. Index 0 is the MaterialCardView, 1 to 3 are the bound views, and 4 is the
        // guideline.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }
    private GuidelineTextCardBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindings2) {
        // Zero observable local fields, so onFieldChange returns false for every id.
        super(bindings, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings2[4]
            , (android.widget.TextView) bindings2[3]
            , (android.widget.ImageView) bindings2[1]
            , (android.widget.TextView) bindings2[2]
            );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.card = (com.google.android.material.card.MaterialCardView) bindings2[0];
        this.card.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which is part of every mask below, so nothing is skipped on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. 0x8 alone triggers every branch.
                mDirtyFlags = 0x8L;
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
    public void setCaption(java.lang.String Caption) {
        this.caption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.caption);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // Bit 0x4 is subtitle. It feeds the image load, not a text view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.iconUrl);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter's bit set after this
            // point waits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        java.lang.String caption = this.caption;
        // 0xa is caption (0x2) plus 0x8. The caption is written into titleView.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, caption);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The subtitle string is the image source passed to loadImageUrl for iconView. Mask
            // 0xc is subtitle (0x4) plus 0x8.
            ae.branorio.common_ui.binding.ViewBindings.loadImageUrl(this.iconView, subtitle);
        }
        // 0x9 is title (0x1) plus 0x8. The title is written into subtitleView.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): caption
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not bind.
        if (BR.caption == variableId) setCaption((java.lang.String) variable);
        else if (BR.subtitle == variableId) setSubtitle((java.lang.String) variable);
        else if (BR.title == variableId) setTitle((java.lang.String) variable);
        else return false;
        return true;
    }
}
