/*
 * Binds a RelativeLayout with three text views to strings and a flag held by VehicleTextBinding.
 * The title fills firstView, the caption fills secondView and the value fills thirdView. The
 * visible flag sets secondView's text color and background and thirdView's enabled state. Setters
 * store the value, set a dirty bit and request a rebind. executeBindings snapshots and clears the
 * bits under the lock and writes only the views tied to set bits, with 0x20 from invalidateAll
 * forcing all of them.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.binding.ViewBindings;

public class RelativeTextBinding extends VehicleTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout root;

    /**
     * Bits: 0x1 value, 0x2 visible, 0x4 title, 0x8 caption, 0x20 full rebind. It starts with every
     * bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public RelativeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RelativeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 are passed in that order, and the superclass decides which of
        // firstView, secondView and thirdView each becomes.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.firstView.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces BR.heading for a title change.
        notifyPropertyChanged(BR.heading);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
    }
    @Override
    public void setCaption(@Nullable String Caption) {
        this.caption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Announces BR.headingDetail for a caption change, which fills secondView.
        notifyPropertyChanged(BR.headingDetail);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces BR.headingValue for a value change, which fills thirdView.
        notifyPropertyChanged(BR.headingValue);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Value = this.value;
        Boolean Visible = this.visible;
        String Title = this.title;
        String Caption = this.caption;
        boolean VisibleBoolean = false;
        int VisibleBooleanColorAccentColorTextSecondary = 0;

        // A null Visible skips the unboxing and leaves VisibleBoolean false. Example: true picks
        // colorAccent for secondView's text, while null or false picks colorTextSecondary,
        // resolved through secondView by getColorFromResource.
        if ((dirtyFlags & 0x22L) != 0) {
                    if (Visible != null) {
                        // read Visible
                        VisibleBoolean = ViewDataBinding.safeUnbox(Visible);
                    }
                if((dirtyFlags & 0x22L) != 0) {
                    if(VisibleBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read Visible ? colorAccent : colorTextSecondary
                    VisibleBooleanColorAccentColorTextSecondary = ViewDataBinding.getColorFromResource(this.secondView, VisibleBoolean ? ae.branorio.common_ui.R.color.colorAccent : ae.branorio.common_ui.R.color.colorTextSecondary);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstView, Title);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondView, Caption);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // All four visible-dependent writes share mask 0x22, so the color, background and
            // thirdView's enabled state always change together in one pass.
            this.secondView.setTextColor(VisibleBooleanColorAccentColorTextSecondary);
            // applyHighlightBackground receives the boxed value, which may be null. The calls below
            // receive the unboxed boolean.
            ae.branorio.common_ui.binding.RecyclerBindingsKt.applyHighlightBackground(this.secondView, Visible, null);
            // Both this call and applyEnabledStyle receive the unboxed flag, so a null Visible
            // leaves thirdView disabled.
            this.thirdView.setEnabled(VisibleBoolean);
            ViewBindings.applyEnabledStyle(this.thirdView, VisibleBoolean);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Mask 0x21 means the value changed or a full rebind is due, and only then is
            // thirdView's text replaced.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdView, Value);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each recognised id runs its setter and returns true, while an unknown id returns false.
        // A value of the wrong type throws ClassCastException at the cast.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.visible == variableId) setVisible((Boolean) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.caption == variableId) setCaption((String) variable);
        else if (BR.value == variableId) setValue((String) variable);
        else return false;
        return true;
    }
}
