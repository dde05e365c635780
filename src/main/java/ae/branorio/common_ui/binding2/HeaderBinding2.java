/*
 * Binds a label string to a header layout that has a fixed icon. setLabel stores the label, sets
 * bit 0x1 and requests a rebind. executeBindings writes the label into the title TextView, and it
 * loads headerIcon into the icon view only when invalidateAll's bit 0x2 is set. The root
 * ConstraintLayout is held here, while icon and title come from ImageTextBinding.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import ae.branorio.common_ui.R;

public class HeaderBinding2 extends ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = null;
    // views
    private final ConstraintLayout root;

    /**
     * Holds 0x1 for a label change and 0x2 for invalidateAll, guarded by synchronized(this).
     */
    private long dirtyFlags = -1;

    public HeaderBinding2(DataBindingComponent bindingComponent, View root) {
        // Three bindings: the root at 0, title at 1 and the icon at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private HeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first executeBindings loads the icon. Later label changes leave the
        // icon alone.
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
        }
        return false;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmLabel = this.label;
        android.graphics.drawable.Drawable iconViewResourcesGetDrawableDrawableNotificationIconIcon = null;

        // The icon depends on no variable, so it is loaded only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            iconViewResourcesGetDrawableDrawableNotificationIconIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.headerIcon);
        }
        // 0x3 is 0x1 combined with 0x2, so the title text is rewritten after a label change or a
        // full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmLabel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconViewResourcesGetDrawableDrawableNotificationIconIcon);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.label is accepted. Other ids return false.
        if (BR.label == variableId) setLabel((String) variable);
        else return false;
        return true;
    }
}
