/*
 * Shows a Car on a card that includes two child bindings, a plate view and a profile header, and
 * hands the car to both. setItem sets dirty bit 0x4, and a whole-object change reported by either
 * child sets 0x1 or 0x2. invalidateAll sets 0x8 and also invalidates both children.
 * executeBindings passes the car down only when bit 0x4 or 0x8 is set, but always runs the
 * children's pending bindings afterwards, so a change inside a child is drawn even when the item
 * did not change.
 */
package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Car;
import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;

public class PlateCardBinding2 extends PlateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots, with the two included layouts attached under slot 1 at slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
                , new String[]{"plate_uae", "show_profile_header"}
                , new int[]{2, 3}
                , new int[]{R.layout.plate_uae, R.layout.show_profile_header});
        sViewsWithIds = null;
    }

    private final com.google.android.material.card.MaterialCardView cardView;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    private long mDirtyFlags = -1L;

    public PlateCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlateCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field ids, 0 and 1, are reserved; onFieldChange maps them to the plate and
        // header handlers.
        super(bindingComponent, root, 2
                , (BaseProfileHeaderBinding) bindings[2]
                , (PlateBinding2) bindings[3]
        );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // setContainedBinding links each child to this binding, so a child's rebind request is
        // routed through this card.
        setContainedBinding(this.mPlateView);
        setContainedBinding(this.mHeaderView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Children are invalidated as well, so a full redraw also reaches the plate and header
        // views.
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
        if (mPlateView.hasPendingBindings()) {
            return true;
        }
        if (mHeaderView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Car) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onPlateUaeChanged((PlateBinding2) object, fieldId);
            case 1:
                return onProfileHeaderChanged((BaseProfileHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onPlateUaeChanged(PlateBinding2 Object, int fieldId) {
        // Only BR._all, a whole-object change, marks the card dirty; any narrower field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onProfileHeaderChanged(BaseProfileHeaderBinding Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable Car Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Car item = mItem;

        // 0xc is the item bit 0x4 or the invalidate bit 0x8. Example: setItem leaves 0x4, so both
        // children get the car; a child-only change leaves 0x1, which skips this block.
        if ((dirtyFlags & 0xcL) != 0) {
            mPlateView.setViewModel(item);
            mHeaderView.setVehicle(item);
        }
        ViewDataBinding.executeBindingsOn(mPlateView);
        ViewDataBinding.executeBindingsOn(mHeaderView);
    }
}
