/*
 * Binds a material card that holds two included layouts, plate_general and show_profile_header,
 * and feeds both the same Car value. setCarPlate stores the car and sets bit 0x8, and
 * invalidateAll sets bit 0x10 and also invalidates both children. executeBindings pushes the car
 * to the children when either of those bits is set, then always runs each child's own binding
 * pass. Changes reported by the children arrive through onFieldChange as local fields 0 and 1.
 * hasPendingBindings counts pending work in this binding or in either child.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.R;
import app.model.Car;

public class CardPlateBinding extends PlateHeaderBinding {

    /**
     * Four slots: card at 0, container at 1, and the two included bindings at 2 and 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    static {
        // both layouts are included inside the container at index 1
        INCLUDES.setIncludes(1,
                new String[]{"plate_general", "show_profile_header"}
                , new int[]{2, 3}
                , new int[]{R.layout.plate_general, R.layout.show_profile_header});
    }

    @NonNull
    private final com.google.android.material.card.MaterialCardView card;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Bits: 0x1 plateGeneral changed as a whole, 0x2 profileHeader changed as a whole, 0x8 car
     * plate, 0x10 full rebind; -1 sets every bit until the first pass.
     */
    private long mDirtyFlags = -1L;

    public CardPlateBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private CardPlateBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Two local fields let the parent observe the two included bindings; slot 2 becomes
        // plateGeneral and slot 3 becomes profileHeader.
        super(component, root, 2,
                (HeaderBinding) bindings[2]
                , (PlateBinding2) bindings[3]
        );
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.container.setTag(null);
        // Registering each included binding as contained ties it to this parent, so its rebind
        // requests go through this binding.
        setContainedBinding(this.plateGeneral);
        setContainedBinding(this.profileHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so a full rebind also redraws every view inside the
        // included layouts.
        this.plateGeneral.invalidateAll();
        this.profileHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own flags, so one true result short-circuits the remaining calls.
        if (this.plateGeneral.hasPendingBindings()) {
            return true;
        }
        if (this.profileHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is plateGeneral and 1 is profileHeader, matching the field count of 2
        // passed to the superclass.
        switch (localFieldId) {
            case 0:
                return onChangePlateGeneral((HeaderBinding) object, fieldId);
            case 1:
                return onChangeProfileHeader((PlateBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlateGeneral(HeaderBinding plateGeneral, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit; a change to any single property of the
        // child returns false and marks nothing.
        if (fieldId == ae.branorio.common_ui.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProfileHeader(PlateBinding2 profileHeader, int fieldId) {
        if (fieldId == ae.branorio.common_ui.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ae.branorio.common_ui.BR.icon == variableId) {
            setIcon((Drawable) variable);
        } else if (ae.branorio.common_ui.BR.vehicle == variableId) {
            // The vehicle variable id is routed to setCarPlate, so both ids share the one Car
            // field.
            setCarPlate((Car) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCarPlate(@Nullable Car newCarPlate) {
        // Stored before flagging so the next executeBindings reads this car.
        this.carPlate = newCarPlate;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.vehicle);
        super.requestRebind();
    }

    public void setIcon(@Nullable Drawable newIcon) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Car carPlate = this.carPlate;
        // 0x18 is the car-plate bit plus the full-rebind bit; e.g. after setCarPlate alone the
        // flags are 0x8 and 0x8 & 0x18 = 0x8, so both children receive the car.
        if ((dirtyFlags & 0x18L) != 0) {
            this.plateGeneral.setModel(carPlate);
            this.profileHeader.setVehicle(carPlate);
        }
        // These run on every pass, whatever the flags, so each child binds its own pending changes
        // at the same time as the parent.
        executeBindingsOn(this.plateGeneral);
        executeBindingsOn(this.profileHeader);
    }
}
