/*
 * Binds a layout with a LinearLayout root and one TextView, but declares no variables of its own,
 * so binding only clears its dirty state. The constructor maps the views, hands the TextView to
 * TextItemBinding and schedules a first rebind. executeBindings then has nothing to push into the
 * views, and setVariable rejects every id.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.R;

public class ContainerBinding extends TextItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // mapBindings puts the view with id termTV at slot 1 of its two-slot array, and slot 0
        // holds the root container.
        viewIdsMap.put(R.id.termTV, 1);
    }

    // views
    private final LinearLayout container;

    private long dirtyFlags = -1;

    public ContainerBinding(DataBindingComponent component, View view) {
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 2, includes, viewIdsMap));
    }

    private ContainerBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0
                , (TextView) objects[1]
        );
        container = (LinearLayout) objects[0];
        // Clears the tag that mapBindings used to locate the root, so the view's tag no longer
        // carries binding data.
        container.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit exists, so invalidating sets it and hasPendingBindings reports true
            // until executeBindings zeroes it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
