/*
 * Binds one text string to a TextView inside a ConstraintLayout. mapBindings finds both views
 * through their binding tags, placing the root in slot 0 and the text view in slot 1. The root is
 * kept in a private field because the base constructor takes only the text view. setText stores
 * the string, sets dirty bit 1 and asks for a rebind, and executeBindings writes the text when
 * that bit or the full-rebind bit 2 is pending.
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


public class SingleTextBinding extends AbstractTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Kept here because the base constructor only receives the text view.
     */
    private final ConstraintLayout iconContainer;
    /**
     * All bits stay set until invalidateAll in the constructor sets the value to 2.
     */
    private long dirtyFlags = -1L;

    public SingleTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,  0, (TextView)bindings[1]);

        // The view bindings.
        this.textView.setTag(null);
        this.iconContainer = (ConstraintLayout) bindings[0];
        this.iconContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 forces the text write on the first pass even if setText was never called.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            // OR preserves a pending full rebind. For example, 2 | 1 = 3.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and the clear happen under one lock, so a concurrent setText lands
            // either in this pass or in the next one.
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        // Mask 3 covers text bit 1 and full-rebind bit 2.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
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
        // Only BR.text is handled. Other ids return false, and a non-String value fails the cast.
        if (BR.text == variableId) setText((String) variable);
        else return false;
        return true;
    }
}
