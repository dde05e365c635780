/*
 * Binds two strings into a LinearLayout that holds an image and a label. setTitle and setSubtitle
 * store their value, set bit 1 or 2 under the lock and request a rebind; bit 4 is the full rebind.
 * In executeBindings the subtitle becomes the label text, and the title is the URL loaded into the
 * image view.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import ae.branorio.common_ui.binding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageLabelBinding extends ImageTextBinding5 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout carries a binding tag, so all three slots are found
     * by tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final TextView labelView;
    private final LinearLayout rootLayout;

    public ImageLabelBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 3, sIncludes, sViewsWithIds));
    }

    private ImageLabelBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0, (ImageView) bindings[1]);
        // A placeholder until invalidateAll sets bit 4.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks used in executeBindings (6 and 5), so the first pass fills
            // both the label and the image.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String label) {
        this.subtitle = label;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so setters called meanwhile queue a
            // new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title2 = this.title;
        String label2 = this.subtitle;
        // 6 is bit 2 (setSubtitle) or bit 4 (full rebind).
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label2);
        }
        // 5 matches bit 1 (setTitle) or bit 4.
        if ((dirtyFlags & 5) != 0) {
            ViewBindings.loadImageUrl(this.iconView, title2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a non-String value makes the cast throw.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }
}
