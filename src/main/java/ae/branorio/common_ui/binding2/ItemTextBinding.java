/*
 * Binds a ConstraintLayout row with an icon image and a value text to two strings held by
 * ImageTextBinding4. The title is passed to ViewBindings.loadImageUrl for iconView, and the
 * subtitle becomes valueView's text. Each setter flags a bit and requests a rebind, and
 * executeBindings takes and clears the bits and updates only the affected view.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.binding.ViewBindings;

public class ItemTextBinding extends ImageTextBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // endIcon is found by id into slot 3 and handed to the superclass, though nothing here
        // binds to it.
        sViewsWithIds.put(ae.branorio.common_ui.R.id.endIcon, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Bits: 0x1 subtitle, 0x2 title, 0x4 full rebind. It starts with every bit set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
            
    public ItemTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 3, the endIcon found by id. Slots 1 and 2 are the bound icon
        // and text, which the superclass stores as iconView and valueView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.valueView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
            mDirtyFlags |= 0x2L;
        }
        // Announces BR.icon for a title change; on screen the title's only effect is the image
        // loaded from it.
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces BR.text for a subtitle change; the subtitle only fills valueView.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The copy and the reset happen under one lock, so a setter racing with this pass cannot
        // lose its bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Subtitle = this.subtitle;
        String Title = this.title;
        // Example: calling setTitle and then setSubtitle before a pass leaves flags 0x3. Both the
        // image load under 0x6 and the text under 0x5 then run, once each.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.loadImageUrl(this.iconView, Title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, Subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A non-String value throws ClassCastException at the cast.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }
}
