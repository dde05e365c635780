/*
 * Binds one caption string to a TextView inside a ConstraintLayout root. The public constructor
 * maps the view tree into a two-slot array, and the private one casts slot 0 to the root and slot
 * 1 to the caption view, then calls invalidateAll so the first pass writes the text. setCaption,
 * or setVariable with BR.caption, stores the string, sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the flags under the object lock and pushes the caption
 * when either relevant bit is set.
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


public class CaptionBinding extends CaptionBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to the full-rebind
     * value 2.
     */
    private long dirtyFlags = -1L;

    public CaptionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private CaptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,  0, (TextView)bindings[1], (ConstraintLayout)bindings[0]);
        this.captionView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-rebind bit and value 1 is the caption bit, so the mask 3 in
            // executeBindings catches either one.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
        synchronized (this) {
            // OR keeps a pending full rebind. For example, 2 | 1 = 3 still triggers the text
            // write.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen under one lock. A setter that runs after this
            // point sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String caption = this.caption;
        // Mask 3 is caption bit 1 plus full-rebind bit 2. A null caption is passed on as is.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.captionView, caption);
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
        // Any other id returns false without touching state. A value that is not a String fails
        // the cast.
        if (BR.caption == variableId) setCaption((String) variable);
        else return false;
        return true;
    }
}
