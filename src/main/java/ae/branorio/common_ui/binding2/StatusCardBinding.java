/*
 * Binds a status card with a start icon loaded from a string address, a label, and an end icon
 * chosen by a visible flag. Each setter sets one dirty bit and requests a rebind. executeBindings
 * resolves the end drawable only when the flag or the full-invalidate bit 0x8 is set, and updates
 * each view only when its mask matches. The constructor maps four slots, clears their tags and
 * calls invalidateAll, so the first pass binds all three views.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class StatusCardBinding extends ae.branorio.common_ui.binding2.ImageTextBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null table means every view is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    private final com.google.android.material.card.MaterialCardView card;

    public StatusCardBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        // Slot 0 is the card. Slots 1, 2 and 3 are the start icon, the label and the end icon.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }
    private StatusCardBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindings2) {
        // The superclass gets slot 1, then 3, then 2, which is the start icon, end icon and label
        // order it expects.
        super(bindings, root, 0
            , (android.widget.ImageView) bindings2[1]
            , (android.widget.ImageView) bindings2[3]
            , (android.widget.TextView) bindings2[2]
            );
        this.startIcon.setTag(null);
        this.card = (com.google.android.material.card.MaterialCardView) bindings2[0];
        this.card.setTag(null);
        this.endIcon.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which every mask below includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setVisible(java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // Bit 0x1 is visible. It selects the end icon drawable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.checked);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.logoUrl);
        super.requestRebind();
    }

    @Override
    public void setLabel(java.lang.String Label) {
        // The label is stored in the subtitle field. executeBindings reads it back from there.
        this.subtitle = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        java.lang.Boolean visible = this.visible;
        android.graphics.drawable.Drawable javaLangObjectNullJavaLangObjectGApplicationContextJavaLangObjectExpendCheckGApplicationContextJavaLangObjectNullJavaLangObjectGApplicationContentMoreGApplicationContextJavaLangObjectMore = null;
        java.lang.String title = this.title;
        java.lang.String label = subtitle;
        boolean visibleBoolean = false;
        // 0x9 is visible (0x1) plus 0x8. The drawable is resolved only when one of these is set.
        if ((dirtyFlags & 0x9L) != 0) {

            // safeUnbox turns a null Boolean into false. For example, with visible never set,
            // visibleBoolean is false and the end icon gets iconInactive.
            visibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x9L) != 0) {
                if(visibleBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read visible ? iconActive : iconInactive
                javaLangObjectNullJavaLangObjectGApplicationContextJavaLangObjectExpendCheckGApplicationContextJavaLangObjectNullJavaLangObjectGApplicationContentMoreGApplicationContextJavaLangObjectMore = ((visibleBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.endIcon.getContext(), ae.branorio.common_ui.R.drawable.iconActive)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.endIcon.getContext(), ae.branorio.common_ui.R.drawable.iconInactive)));
        }
        // 0xa is title (0x2) plus 0x8. The title string is the image source passed to loadImageUrl
        // for startIcon.
        if ((dirtyFlags & 0xaL) != 0) {

            ae.branorio.common_ui.binding.ViewBindings.loadImageUrl(this.startIcon, title);
        }
        // Same 0x9 mask as above, so the drawable written here is the one just resolved and never
        // the null initial value.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.endIcon, javaLangObjectNullJavaLangObjectGApplicationContextJavaLangObjectExpendCheckGApplicationContextJavaLangObjectNullJavaLangObjectGApplicationContentMoreGApplicationContextJavaLangObjectMore);
        }
        // 0xc is label (0x4) plus 0x8. After only setLabel, dirtyFlags is 0x4, so just this branch
        // runs.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): title
        flag 2 (0x4L): label
        flag 3 (0x8L): null
        flag 4 (0x10L): visible is false
        flag 5 (0x20L): visible is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than visible, title or label.
        if (BR.visible == variableId) setVisible((java.lang.Boolean) variable);
        else if (BR.title == variableId) setTitle((java.lang.String) variable);
        else if (BR.label == variableId) setLabel((java.lang.String) variable);
        else return false;
        return true;
    }
}
