/*
 * Wires a Toolbar's navigation icon to a click callback. A PositionClickListener is created with
 * this binding as its handler and position 1, and the first binding pass attaches it to the icon.
 * A tap then comes back through onItemClick, which runs clickCallback if one is set at that
 * moment. setVariable accepts no id.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.click.PositionClickListener;
import ae.branorio.common_ui.customs.ExecutableCallback;

public class ToolbarBinding extends ToolbarBindingBase implements PositionClickListener.ItemClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor and reused, so every full rebind attaches the same listener
     * instance.
     */
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView)bindings[1], (Toolbar)bindings[0]);
        this.navigationIcon.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll, because the pass that invalidateAll schedules reads this
        // field to attach it.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The callback is read into a local once, so the null check and the call see the same
        // value. A null callback makes the tap do nothing.
        ExecutableCallback executableCallback = this.clickCallback;
        if (executableCallback != null) {
            executableCallback.execute();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached on the first pass and
        // after later full invalidations, not on every rebind.
        if ((dirtyFlags & 2L) != 0) {
            this.navigationIcon.setOnClickListener(this.clickListener);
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
        // No bindable variables exist here, so every id returns false.
        return false;
    }
}
