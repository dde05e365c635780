/*
 * Binds a title and a subtitle string to two TextViews inside a ConstraintLayout. mapBindings
 * fills three slots (root 0, title 1, subtitle 2) through binding tags, and the base class holds
 * the views. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings writes only the views whose bit, or the full-rebind bit 4, is pending.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class TitleSubtitleBinding extends TitleSubtitleBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits stay set until the constructor's invalidateAll sets the value to 4.
     */
    private long dirtyFlags = -1L;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor takes the title, then the root, then the subtitle, which is not
        // slot order.
        super(bindingComponent, view,  0, (TextView)bindings[1], (ConstraintLayout)bindings[0], (TextView)bindings[2]);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the full-rebind bit, so the first pass writes both views.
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
            // The title uses bit 2 here and the subtitle uses bit 1, so the masks in
            // executeBindings must stay in step with these values.
            this.dirtyFlags |= 2L;
        }
        // The change is reported under BR.heading. The subtitle setter reports under
        // detail.
        notifyPropertyChanged(BR.heading);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // The subtitle bit is 1. For example, after both setters the flags are 2 | 1 = 3.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        // Mask 5 is subtitle bit 1 plus full-rebind bit 4.
        long dirtyFlags2 = dirtyFlags & 5L;
        // Mask 6 is title bit 2 plus full-rebind bit 4. For example, flags 1 give 1 & 6 = 0, so
        // the title is skipped while the subtitle is written.
        if ((dirtyFlags & 6L) != 0) {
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
        // The ids matched here are BR.title and BR.subtitle. Any other id returns false and leaves
        // the state unchanged.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }
}
