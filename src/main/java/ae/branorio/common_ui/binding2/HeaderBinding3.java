/*
 * Binds a header layout that declares no variables. The constructor maps three views, and the
 * title and subtitle text views are found by id rather than by binding tags.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.R;

public class HeaderBinding3 extends ConstraintRootBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.title maps to slot 1 and R.id.subtitle to slot 2. Slot 0 is the ConstraintLayout
        // root, whose tag is the only one cleared.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
    }

    // runtime
    private long mDirtyFlags = -1L;

    public HeaderBinding3(DataBindingComponent bindings, View root) {

        this(bindings, root, mapBindings(
                bindings, root, 3, sBindingComponent, sViewsWithIds));
    }

    private HeaderBinding3(DataBindingComponent bindings, View root, Object[] objects) {
        super(bindings, root, 0, (TextView) objects[2]
                , (ConstraintLayout) objects[0], (TextView) objects[1]);
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
