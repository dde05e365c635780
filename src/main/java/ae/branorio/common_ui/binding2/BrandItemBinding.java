/*
 * Binds a label string and a nullable enabled flag onto a row holding an icon and a text view.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the instance lock and pushes only the changed values to
 * the views. Bit 0x1 stands for the label, 0x2 for the enabled flag and 0x4 for a full invalidate,
 * which falls inside both masks. The enabled flag chooses between two drawable resources for the
 * icon.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.R;

public class BrandItemBinding extends BaseToggleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to the invalidate bit.
     */
    private long mDirtyFlags = -1L;

    public BrandItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root constraint layout, 1 the icon and 2 the
        // text view; there are no included layouts or extra ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BrandItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.text.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any earlier bits are replaced by 0x4. That bit is
            // inside both the 0x5 label mask and the 0x6 icon mask, so both views are redrawn.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        java.lang.Boolean enabled = this.enabled;
        boolean drawableData = false;
        android.graphics.drawable.Drawable drawableData1 = null;


        // 0x6 means the enabled bit or the invalidate bit; 0x5 means the label bit or the
        // invalidate bit.
        long enabledDirty =  dirtyFlags &  0x6L;
        long labelDirty =  dirtyFlags &  0x5L;

        if ((dirtyFlags & 0x6L ) != 0) {
                // safeUnbox turns a null Boolean into false, so a missing flag shows the unchecked
                // icon.
                drawableData = ViewDataBinding.safeUnbox(enabled);
                if((enabledDirty ) != 0) {
                    if(drawableData) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
        }

        drawableData1 = null;
        if ((dirtyFlags & 0x6L ) != 0) {
            if(drawableData) {
                // Example: setEnabled(true) leaves 0x2; 0x2 & 0x6 is non-zero and the unboxed
                // value is true, so the checked drawable is loaded.
                drawableData1 = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.checkedIcon);
            } else {
                drawableData1 = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.uncheckedIcon);
            }
        }
        if ((dirtyFlags & 0x6L ) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, drawableData1);
        }
        if (labelDirty != 0) {
            TextViewBindingAdapter.setText(this.text, label);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than label or enabled, telling the caller the variable
        // does not belong to this layout.
        if (BR.label == variableId) setLabel((String) variable);
        else if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else return false;
        return true;
    }
}
