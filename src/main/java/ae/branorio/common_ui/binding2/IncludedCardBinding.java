/*
 * Binds a card that includes two child layouts, held as ThumbnailBinding and PlateBinding2, and
 * pushes a Car and a background drawable into them. The two children are also the observable local
 * fields 0 and 1. A whole-object change in a child sets a bit here so the parent rebinds.
 * executeBindings passes the Car to both children when it changes, sets the background on the
 * first child's root, and then runs each child's own pending bindings. invalidateAll and
 * hasPendingBindings also act on both children, so the parent never reports idle while a child
 * still has work.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class IncludedCardBinding extends ae.branorio.common_ui.binding2.IconPairBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table covers four slots. setIncludes(1, ...) says the two included layouts sit
        // inside the view in slot 1 and fill slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"plate_icon_center", "show_profile_header"}
            , new int[] {2, 3}
            , new int[] { ae.branorio.common_ui.R.layout.plate_icon_center, ae.branorio.common_ui.R.layout.show_profile_header});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private final com.google.android.material.card.MaterialCardView card;

    public IncludedCardBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        // Slot 0 is the card, 1 is the ConstraintLayout holding the includes, and 2 and 3 are the
        // child bindings.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludedCardBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindings2) {
        // Two local fields: the leading child is field 0 and the trailing child is field 1,
        // matching the cases in onFieldChange.
        super(bindings, root, 2
            , (ae.branorio.common_ui.binding2.ThumbnailBinding) bindings2[2]
            , (ae.branorio.common_ui.binding2.PlateBinding2) bindings2[3]
            );
        this.card = (com.google.android.material.card.MaterialCardView) bindings2[0];
        this.card.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings2[1];
        this.root.setTag(null);
        // Each child is linked to this binding, so a child's rebind requests go through the
        // parent.
        setContainedBinding(this.leadingIconView);
        setContainedBinding(this.trailingIconView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so the next pass rebinds them fully and not just the
        // parent.
        leadingIconView.invalidateAll();
        trailingIconView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has dirty bits.
        if (leadingIconView.hasPendingBindings()) {
            return true;
        }
        if (trailingIconView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns false for any id other than background or car.
            if (ae.branorio.common_ui.BR.background == variableId) {
                setBackground((android.graphics.drawable.Drawable) variable);
            }
            else if (ae.branorio.common_ui.BR.car == variableId) {
                setViewModel((app.model.Car) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setBackground(android.graphics.drawable.Drawable Background) {
        this.background = Background;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 is background, tested through mask 0x14.
        notifyPropertyChanged(ae.branorio.common_ui.BR.icon);
        super.requestRebind();
    }
    public void setViewModel(app.model.Car ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is viewModel. It sends the same Car to both children.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.car);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field id decides which child changed: 0 is the leading
                // ThumbnailBinding and 1 is the trailing PlateBinding2.
                return onChangeFirstItem((ae.branorio.common_ui.binding2.ThumbnailBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((ae.branorio.common_ui.binding2.PlateBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(ae.branorio.common_ui.binding2.ThumbnailBinding FirstItem, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit and returns true. Any other field id
        // returns false, so no rebind is asked for.
        if (fieldId == ae.branorio.common_ui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(ae.branorio.common_ui.binding2.PlateBinding2 SecondItem, int fieldId) {
        if (fieldId == ae.branorio.common_ui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so bits set later stay for the next pass.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable background = this.background;
        app.model.Car viewModel = this.viewModel;
        // 0x18 is viewModel (0x8) plus a full invalidate (0x10). After only setViewModel,
        // dirtyFlags is 0x8, so this branch runs and the background branch (0x14) does not.
        if ((dirtyFlags & 0x18L) != 0) {

            this.leadingIconView.setService(viewModel);
            this.trailingIconView.setVehicle(viewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The background goes onto the leading child's root view, not onto this card.
            this.leadingIconView.getRoot().setBackground(background);
        }
        // These run on every pass whatever this binding's own bits are. Bits 0x1 and 0x2 have no
        // branch here, because the children apply their own changes in these calls.
        executeBindingsOn(leadingIconView);
        executeBindingsOn(trailingIconView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FirstItem
        flag 1 (0x2L): SecondItem
        flag 2 (0x4L): background
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
