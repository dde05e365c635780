/*
 * Binds a details row: the icon goes to the right image view, and the title and subtitle go to
 * their text views. Each setter stores its value, sets its own dirty bit (title 0x1, icon 0x2,
 * subtitle 0x4), notifies observers and requests a rebind, and invalidateAll sets 0x8.
 * executeBindings snapshots and clears the bits, then updates only the views whose bit or the
 * full-rebind bit is set. Views come from the five-slot array of mapBindings, with the left image
 * found by its view id.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.R;

public class DetailsBindingImpl extends DetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // leftImage is mapped by id into slot 4 instead of by binding tag, since no expression
        // binds to it.
        VIEWS_WITH_IDS.put(R.id.leftImage, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public DetailsBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private DetailsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 4 is leftImage, 1 rightImage, 2 titleView, 3 subtitleView; slot 0 is the root
        // layout.
        super(component, root, 0,
                (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Tags are cleared on the tagged views only; leftImage was found by id, so its tag is left
        // alone.
        this.rightImage.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x8, which lies in each of the 0xa, 0x9 and 0xc masks, so
            // every view is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIcon(@Nullable Drawable newIcon) {
        this.icon = newIcon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.icon);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String newTitle) {
        this.title = newTitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers see this change under the title id.
        notifyPropertyChanged(ae.branorio.common_ui.BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String newSubtitle) {
        this.subtitle = newSubtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        Drawable rightIcon = this.icon;
        String subtitle = this.subtitle;
        // 0xa is icon plus full rebind. Example: after only setSubtitle the flags are 0x4, so 0x4
        // & 0xa and 0x4 & 0x9 are 0 while 0x4 & 0xc = 0x4, and only subtitleView changes.
        if ((dirtyFlags & 0xaL) != 0) {
            {
                // The icon value is shown in the right image, not in leftImage.
                ImageViewBindingAdapter.setImageDrawable(this.rightImage, rightIcon);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            {
                TextViewBindingAdapter.setText(titleView, title);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            {
                TextViewBindingAdapter.setText(subtitleView, subtitle);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller knows the variable is not part of this layout.
        if (BR.icon == variableId) setIcon((Drawable) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }
}
