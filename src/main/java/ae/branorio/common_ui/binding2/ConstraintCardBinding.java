/*
 * Binds a card whose root is a ConstraintLayout. Three string setters mark dirty bits, and
 * executeBindings writes the caption and subtitle as text and uses the title as an image address.
 * The constructor maps seven slots, clears the tags of the bound views and calls invalidateAll, so
 * the first pass binds everything. Three further views are located by id and have no binding
 * expressions.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ConstraintCardBinding extends ae.branorio.common_ui.binding2.ImageCardTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view, the info text and the trailing image are found by id and take slots 4, 5
        // and 6. No setter writes to them.
        sViewsWithIds.put(ae.branorio.common_ui.R.id.cardView, 4);
        sViewsWithIds.put(ae.branorio.common_ui.R.id.infoText, 5);
        sViewsWithIds.put(ae.branorio.common_ui.R.id.trailingImage, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public ConstraintCardBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        // Seven slots. Index 0 is the root, 1 to 3 are the image, subtitle and caption views, and
        // 4 to 6 are the id-located views.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
    }
    private ConstraintCardBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindings2) {
        // Zero observable local fields, so onFieldChange has no cases.
        super(bindings, root, 0
            , (android.widget.ImageView) bindings2[6]
            , (android.widget.TextView) bindings2[5]
            , (android.widget.TextView) bindings2[3]
            , (android.widget.ImageView) bindings2[1]
            , (com.google.android.material.card.MaterialCardView) bindings2[4]
            , (android.widget.TextView) bindings2[2]
            );
        // Only tagged views get their tags cleared. The id-located views in slots 4 to 6 are left
        // as they are.
        this.captionView.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings2[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets only 0x10, which every mask below contains, so all three bound views are written on
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is not used in this binding. 0x10 is the full-invalidate bit.
                mDirtyFlags = 0x10L;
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
            // Bit 0x4 is caption. It is tested through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.caption);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.subtitle);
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
            // Snapshot and reset under the lock, so bits set after this point stay for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.String caption = this.caption;
        // 0x14 is caption (0x4) plus a full invalidate (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, caption);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The title string is handed to loadImageUrl as the image source for imageView. For
            // example, after only setTitle, dirtyFlags is 0x1, and 0x1 & 0x11 is non-zero, so this
            // branch alone runs.
            ae.branorio.common_ui.binding.ViewBindings.loadImageUrl(this.imageView, title);
        }
        // 0x12 is subtitle (0x2) plus 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): caption
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare.
        if (BR.caption == variableId) setCaption((java.lang.String) variable);
        else if (BR.subtitle == variableId) setSubtitle((java.lang.String) variable);
        else if (BR.title == variableId) setTitle((java.lang.String) variable);
        else return false;
        return true;
    }
}
