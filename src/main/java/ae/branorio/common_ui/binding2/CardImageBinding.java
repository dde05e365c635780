/*
 * Maps a MaterialCardView layout with an icon but no bound variables. The static table puts the
 * icon id into slot 1 of a two-slot array, and the card root fills slot 0. The constructor calls
 * invalidateAll so that one pass runs, and that pass only clears the flag. After that,
 * hasPendingBindings reports false until the next invalidateAll.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.R;

public class CardImageBinding extends CardBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds all ones until invalidateAll in the constructor sets it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        int i = R.id.icon;
        // The slot number here must agree with the ImageView cast of bindings[1] below.
        sViewsWithIds.put(i, 1);
    }

    public CardImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private CardImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialCardView) bindings[0], (ImageView) bindings[1]);

        // Only the root's tag is cleared. The icon is found by its id entry instead.
        this.cardView.setTag(null);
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
            // With nothing to evaluate, resetting the flag is all that marks the binding up to
            // date.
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
        // This layout declares no variables, so every id is reported as unhandled.
        return false;
    }
}
