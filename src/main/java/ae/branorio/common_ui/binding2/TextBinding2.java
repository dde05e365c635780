/*
 * Binds one string onto a single TextView that is also the layout root. setLabel stores the
 * string, sets bit 1 and requests a rebind; executeBindings writes the text when bit 1 or the
 * all-fields bit 2 is set.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class TextBinding2 extends TextBinding {

    /**
     * Null because the only view, at slot 0, is found by its binding tag.
     */
    private static final SparseIntArray viewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private final TextView valueText;
    private long dirtyFlags = -1;

    public TextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private TextBinding2(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.valueText = (TextView) objs[0];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is in the only mask (3), so the next pass writes the current label, which is null
            // if none has been set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.labelText = label;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock so a setLabel call during the pass keeps its bit
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.labelText;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.valueText, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.label is handled; other ids return false, and a non-String value throws
        // ClassCastException.
        if (BR.label == variableId) setLabel((String) variable);
        else return false;
        return true;
    }
}
