/*
 * Shows one string in the labelView TextView inherited from LabelBinding, inside a
 * ConstraintLayout. setLabelText stores the text, sets dirty bit 1 and requests a rebind;
 * invalidateAll sets bit 2. executeBindings writes the text whenever either bit is pending.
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

public class TitleBindingImpl extends LabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root layout at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is passed up so that LabelBinding holds it as labelView.
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        labelView.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit; mask 3 matches it, so the first pass writes labelText even
            // when it is still null.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabelText(String labelText) {
        this.labelText = labelText;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.labelText);
        // The text is written later in executeBindings, so several calls before the next pass show
        // only the last value.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps a concurrent setLabelText's bit for the
            // following pass.
            this.dirtyFlags = 0L;
        }

        String labelText = this.labelText;

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(labelView, labelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while bit 1 or 2 has not yet been consumed by executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.labelText is accepted; any other id returns false, and a non-String value fails
        // the cast.
        if (BR.labelText == variableId) setLabelText((String) variable);
        else return false;
        return true;
    }
}
