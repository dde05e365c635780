/*
 * Binds a title and a subtitle string to two TextViews in a LinearLayout, updating each one
 * separately. mapBindings finds the root, title and subtitle through their binding tags, and this
 * class keeps them in private fields. Each setter stores its string, sets its own dirty bit (title
 * 1, subtitle 2) and requests a rebind. executeBindings then writes a view only when its own bit
 * or the full-rebind bit 4 is set.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class TextPairBinding extends AbstractStringBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces that with 4.
     */
    private long dirtyFlags = -1L;

    public TextPairBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TextPairBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,  0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 makes the first pass write both views.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 1 belongs to the title alone, so a title change does not rewrite the subtitle.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Bit 2 belongs to the subtitle. For example, after both setters the flags are 1 | 2 =
            // 3.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.subtitle);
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
        // Mask 6 is subtitle bit 2 plus full-rebind bit 4.
        long dirtyFlags2 = dirtyFlags & 6L;
        // Mask 5 is title bit 1 plus full-rebind bit 4. For example, after setTitle alone the
        // flags are 1, so 1 & 5 = 1 writes the title while 1 & 6 = 0 skips the subtitle.
        if ((5L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than BR.title and BR.subtitle return false without changing any state.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }
}
