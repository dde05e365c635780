/*
 * Binds a layout that has no variables. It maps twelve views, hands every one of them to
 * ListingDetailBinding, and has nothing to write during a pass. The dirty flag only records that
 * the first pass after inflation is still owed. executeBindings just clears it, and setVariable
 * rejects every id.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class MainLayoutBinding extends ListingDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 are filled by id. Their indices must match the positions the constructor
        // reads below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ae.branorio.common_ui.R.id.topDivider, 1);
        sViewsWithIds.put(ae.branorio.common_ui.R.id.headerLayout, 2);
        sViewsWithIds.put(ae.branorio.common_ui.R.id.logoImage, 3);
        sViewsWithIds.put(ae.branorio.common_ui.R.id.nameText, 4);
        sViewsWithIds.put(ae.branorio.common_ui.R.id.backgroundImage, 5);
        sViewsWithIds.put(ae.branorio.common_ui.R.id.contentLayout, 6);
        sViewsWithIds.put(ae.branorio.common_ui.R.id.detailCard, 7);
        sViewsWithIds.put(ae.branorio.common_ui.R.id.detailImage, 8);
        sViewsWithIds.put(ae.branorio.common_ui.R.id.detailText, 9);
        sViewsWithIds.put(ae.branorio.common_ui.R.id.footerText, 10);
        sViewsWithIds.put(ae.branorio.common_ui.R.id.endIcon, 11);
    }

    /**
     * Only bit 0x1 is ever assigned, and it means the first pass is still pending.
     */
    private long mDirtyFlags = -1L;
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
            
    public MainLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the ConstraintLayout root, is passed in the seventh position. The other slots
        // are placed according to the superclass's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (View) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            );
        // footerLayout is a superclass field; it is the only tag this constructor clears.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings turns false after the first
        // execution.
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to set, so every id is reported as not handled.
        return false;
    }
}
