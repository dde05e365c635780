/*
 * Binds a simple row of an image and a subtitle text. setTitle and setSubtitle each store a value,
 * set a dirty bit and request a rebind. executeBindings loads the title into iconView as an image
 * URL and shows the subtitle in this class's own subtitleView.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.binding.ViewBindings;

public class SimpleItemBinding extends ImageTextBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout root;
    /**
     * Slot 2 of the three mapped views; the root is slot 0 and the icon, passed to the superclass,
     * is slot 1.
     */
    private final android.widget.TextView subtitleView;
    /**
     * Bits: 1 title, 2 subtitle, 4 full rebind.
     */
    private long dirtyFlags = -1L;

    public SimpleItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private SimpleItemBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0,
                (ImageView) objects[1]);
        this.root = (LinearLayout) objects[0];
        this.root.setTag(null);
        this.subtitleView = (TextView) objects[2];
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemTitle);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.itemSubtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Mask 6 is subtitle bit 2 plus 4, so a title change alone leaves the text untouched. For
        // example, after only setTitle the flags are 1, 1 & 6 is 0, and only the image is
        // reloaded.
        if ((dirtyFlags & 6L) != 0L) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // Mask 5 is title bit 1 plus the full-rebind bit 4.
        if ((dirtyFlags & 5L) != 0L) {

            ViewBindings.loadImageUrl(this.iconView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the title and subtitle ids are accepted; any other returns false.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }
}
