/*
 * Binds the inherited label string into the TextView in slot 1 under a ConstraintLayout root. This
 * class handles no variable ids, and the only dirty bit it writes is 0x2, from invalidateAll. The
 * text is therefore pushed on the first pass after construction or after a later invalidateAll,
 * using whatever label holds at that moment.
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

public class SingleTextBinding4 extends AbstractLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SingleTextBinding4(DataBindingComponent bindingComponent, View root) {
        // Two tagged views are mapped: slot 0 is the root and slot 1 the label view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private SingleTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (TextView) bindings[1]);

        this.labelView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask, so the next pass rewrites the label text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Checks if any bindings have pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock makes each pass consume exactly the bits set
            // before it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelValue = this.label;

        // Mask 0x3 is a label change or a full refresh; a null label is passed on to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(labelView, labelValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so generic setVariable callers learn that nothing was
        // applied.
        return false;
    }
}
