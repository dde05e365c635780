/*
 * Binds a search row made of an edit text and an icon inside a ConstraintLayout, with no bound
 * variables. The static table maps the edit text to slot 1 and the icon to slot 2 of a three-slot
 * array, and the root fills slot 0. The constructor passes them to the base fields and runs one
 * invalidation. executeBindings only clears the flag, and setVariable rejects every id.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.R;

public class SearchFieldBinding extends SearchBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigned in the static block just below, which runs before any constructor can read it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchEditText, 1);
        sViewsWithIds.put(R.id.searchIcon, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long dirtyFlags = -1L;

    public SearchFieldBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SearchFieldBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor takes the icon first, then the root, then the edit text, which is
        // not slot order.
        super(bindingComponent, view,  0, (ImageView)bindings[2], (ConstraintLayout)bindings[0], (EditText)bindings[1]);
        this.searchIcon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so this pass only marks the binding up to date.
            this.dirtyFlags = 0L;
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
        // No variables exist for this layout, so every id is reported as unhandled.
        return false;
    }
}
