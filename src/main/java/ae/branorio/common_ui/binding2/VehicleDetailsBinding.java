/*
 * Binds a car to a card that includes two child layouts, a plate view and a profile header. It
 * passes the car to both children and runs their bindings from here. The mask has four bits: two
 * set when a child reports a viewModel change, one for the car and one for a full refresh. Only
 * the last two make executeBindings hand the car down again. invalidateAll and hasPendingBindings
 * also reach into both children.
 */
package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.BR;

public class VehicleDetailsBinding extends PlateItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: the card at 0, the inner constraint layout at 1, and the two
        // included layouts at 2 and 3, both of which are included inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"plate_uae", "show_profile_header"}, new int[]{2, 3}, new int[]{ae.branorio.common_ui.R.layout.plate_uae, ae.branorio.common_ui.R.layout.show_profile_header});
        sViewsWithIds = null;
    }
    // views
    private final com.google.android.material.card.MaterialCardView mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public VehicleDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VehicleDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two locally observed fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (ae.branorio.common_ui.binding2.BaseProfileHeaderBinding) bindings[2]
                , (ae.branorio.common_ui.binding2.PlateBinding2) bindings[3]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the children as contained bindings ties them to this binding, so their
        // rebinding runs through it.
        setContainedBinding(this.mPlateView);
        setContainedBinding(this.mHeaderView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both children are invalidated as well, so a full refresh redraws the whole card
                // and not just this level.
                mDirtyFlags = 0x8L;
        }
        mPlateView.invalidateAll();
        mHeaderView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own mask
        // is zero.
        if (mPlateView.hasPendingBindings()) {
            return true;
        }
        if (mHeaderView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the plate and field 1 is the header. Returning true after raising a bit makes
        // the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlate((ae.branorio.common_ui.binding2.PlateBinding2) object, fieldId);
            case 1 :
                return onChangeProfileHeader((ae.branorio.common_ui.binding2.BaseProfileHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlate(ae.branorio.common_ui.binding2.PlateBinding2 Plate, int fieldId) {
        // Only a viewModel change is tracked. It sets bit 0, but only bits 2 and 3 re-push the
        // car in executeBindings.
        if (fieldId == BR.viewModel) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangePlate but sets bit 1. Like bit 0, this bit lies outside the 0xc mask.
     */
    private boolean onChangeProfileHeader(ae.branorio.common_ui.binding2.BaseProfileHeaderBinding ProfileHeader, int fieldId) {
        if (fieldId == BR.viewModel) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The car arrives under the car id but is stored as mItem.
        if (BR.car == variableId) {
            setItem((app.model.Car) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.model.Car Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The change is announced under BR.car to match the id that setVariable accepts.
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.Car item = this.mItem;
        // Example: after setItem the mask is 0x4, and 0x4 & 0xc is nonzero, so both children get
        // the car. After a header viewModel change the mask is 0x2, and the children are not given
        // the car again.
        if ((dirtyFlags & 0xcL) != 0) {
                this.mPlateView.setViewModel(item);
                this.mHeaderView.setVehicle(item);
        }
        // The children run on every pass, whatever the mask holds, so their own pending changes
        // are applied here.
        ViewDataBinding.executeBindingsOn(this.mPlateView);
        ViewDataBinding.executeBindingsOn(this.mHeaderView);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): Plate
        flag 1 (0x2L): ProfileHeader
        flag 2 (0x4L): Item
        flag 3 (0x8L): null
    flag mapping end*/
}
