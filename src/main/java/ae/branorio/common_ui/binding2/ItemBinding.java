/*
 * Binds a layout with a root ConstraintLayout, a title and an icon. It declares no variables, so
 * its binding pass only clears the dirty flag and never writes view content. The title and icon
 * views are handed to ViewBaseBinding for callers to reach directly.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ae.branorio.common_ui.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBinding extends ViewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts BINDING_INFO;
    /**
     * The itemTitle and itemIcon ids map to slots 1 and 2 of the 3-entry array. The constructor
     * passes them to ViewBaseBinding icon first, then title.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        BINDING_INFO = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.itemTitle, 1);
        VIEW_IDS.put(R.id.itemIcon, 2);
    }

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ItemBinding(DataBindingComponent bindComponent, View view) {
        this(
                bindComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindComponent, view, 3,
                        BINDING_INFO,
                        VIEW_IDS));
    }

    private ItemBinding(DataBindingComponent bindComponent, View view, Object[] views) {
        super(
                bindComponent,
                view,
                0,
                (ImageView) views[2],
                (TextView) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is all this class tracks, and hasPendingBindings reports true until the next
            // pass clears it.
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
        // Clearing the flag is the whole pass; afterward hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
