/*
 * Binds a button-card layout. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes those bits, clears them, and writes only the
 * changed values into the views. The constructor maps five views, creates one click listener and
 * calls invalidateAll, so the first pass fills every view and attaches that listener. A click on
 * the action button reaches onItemClick, which runs the stored click action if there is one. Reads
 * and writes of mDirtyFlags are synchronized on this, so a setter running during a binding pass
 * keeps its bit for the next pass.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.click.PositionClickListener;

public class ActionButtonBinding2 extends ae.branorio.common_ui.binding2.ButtonCardBinding implements PositionClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null table means no view is located by id; every view here is found by its binding
        // tag.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout buttonLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ActionButtonBinding2(androidx.databinding.DataBindingComponent bindings, View root) {
        // Five slots come back. Index 0 is the LinearLayout root, and 1 to 4 are the icon, label,
        // title and action button that are handed to the superclass.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding2(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindings2) {
        // Zero observable local fields, which is why onFieldChange has no cases.
        super(bindings, root, 0
            , (android.widget.Button) bindings2[4]
            , (android.widget.TextView) bindings2[3]
            , (android.widget.ImageView) bindings2[1]
            , (android.widget.TextView) bindings2[2]
            );
        // Mapping is finished, so the tags that marked these views are cleared before the views
        // are used.
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings2[0];
        this.buttonLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Sets only bit 0x20, and every mask in executeBindings includes that bit, so the first
        // pass binds all views and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is enough by itself because every branch in
                // executeBindings tests it.
                mDirtyFlags = 0x20L;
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
    public void setButtonText(java.lang.String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            // Bit 0x4 is buttonText. It drives both the button's text and its visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.buttonText);
        super.requestRebind();
    }
    @Override
    public void setClickAction(kotlin.jvm.functions.Function0 ClickAction) {
        this.clickAction = ClickAction;
        synchronized(this) {
            // No branch in executeBindings tests 0x10 by itself. The action is read when a click
            // happens, so a new action takes effect without rewriting any view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.message);
        super.requestRebind();
    }
    @Override
    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.icon);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
    public final void onItemClick(int pos, View view) {
        // The field is copied once, so the null check and the call use the same reference even if
        // setClickAction replaces it in between. When no action is set, the click does nothing.
        kotlin.jvm.functions.Function0 clickAction1 = clickAction;
        boolean clickAction1HasValue = (clickAction1  != null);
        if (clickAction1HasValue) {
            clickAction1.invoke();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a bit set by a setter after this point
            // stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        android.graphics.drawable.Drawable icon = this.icon;
        java.lang.String buttonText = this.buttonText;
        java.lang.String title = this.title;
        int actionButtonVISIBLEInvisibleVISIBLE = 0;
        // buttonText == null
        boolean buttonTextJavaLangObjectNull = false;
        // 0x24 combines buttonText (0x4) with a full invalidate (0x20).
        if ((dirtyFlags & 0x24L) != 0) {

            buttonTextJavaLangObjectNull = (buttonText) == (null);
            if ((dirtyFlags & 0x24L) != 0) {
                // Only null gives GONE. An empty string "" is not null, so the button stays
                // VISIBLE with no text.
                if (buttonTextJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // hide the button while it has no text
                actionButtonVISIBLEInvisibleVISIBLE = ((buttonTextJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only invalidateAll sets 0x20, so the listener is attached on full passes and never by a
        // setter.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
            this.actionButton.setVisibility(actionButtonVISIBLEInvisibleVISIBLE);
        }
        // 0x21 is the title bit plus a full invalidate. For example, after only setTitle,
        // dirtyFlags is 0x1, so this branch runs and the others are skipped.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): icon
        flag 2 (0x4L): buttonText
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): clickAction
        flag 5 (0x20L): null
        flag 6 (0x40L): buttonText != null
        flag 7 (0x80L): buttonText == null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for a variable id this layout does not declare, so the caller can tell
        // that the value was not taken.
        if (BR.buttonText == variableId) setButtonText((java.lang.String) variable);
        else if (BR.clickAction == variableId) setClickAction((kotlin.jvm.functions.Function0) variable);
        else if (BR.title == variableId) setTitle((java.lang.String) variable);
        else if (BR.icon == variableId) setIcon((android.graphics.drawable.Drawable) variable);
        else if (BR.subtitle == variableId) setSubtitle((java.lang.String) variable);
        else return false;
        return true;
    }
}
