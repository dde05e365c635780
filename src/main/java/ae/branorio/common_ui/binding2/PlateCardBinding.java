/*
 * Binds a Car to a card that contains two included layouts, plateGeneral and profileHeader, and
 * forwards the car to both. setCarPlate stores the car, sets bit 0x8 and requests a rebind.
 * executeBindings passes the car to plateGeneral.setModel and profileHeader.setVehicle, then runs
 * both child bindings. onFieldChange receives the children's changes, and invalidateAll and
 * hasPendingBindings cover the children as well as this binding's own bits.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;
import app.model.Car;

public class PlateCardBinding extends PlateHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    static {
        // Four bindings in all. The includes are attached to slot 1, the inner ConstraintLayout,
        // and their child bindings fill slots 2 and 3 in the order of the two layouts listed.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(
                1,
                new String[]
                        {"plate_general", "show_profile_header"},
                new int[]{2, 3},
                new int[]{R.layout.plate_general,
                        R.layout.show_profile_header}
        );
        VIEW_IDS = null;
    }
    // views
    private final MaterialCardView card;
    private final ConstraintLayout root;

    private long dirtyFlags = -1;

    public PlateCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private PlateCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 reserves local field ids 0 and 1, which onFieldChange maps to the
        // two children.
        super(bindingComponent, root, 2
                , (HeaderBinding) bindings[2]
                , (PlateBinding2) bindings[3]
        );
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.root = (ConstraintLayout) bindings[1];
        this.root.setTag(null);
        // Makes this binding the parent of each child, so a child's rebind requests are routed
        // through this binding.
        setContainedBinding(plateGeneral);
        setContainedBinding(profileHeader);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a change reported as BR._all marks this binding dirty. Any other field id
     * returns false.
     */
    private boolean onPlateGeneralChanged(HeaderBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onProfileHeaderChanged(PlateBinding2 ViewModel, int fieldId) {
        // Uses the same rule as the plateGeneral handler, but sets 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The children are invalidated too, so the next pass rebinds every included view and not
        // only the car hand-off.
        plateGeneral.invalidateAll();
        profileHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here, because this binding runs the children
        // in executeBindings.
        if (plateGeneral.hasPendingBindings()) {
            return true;
        }
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for BR.background and BR.car, and false for any other id.
        if (BR.background == variableId) {
            setBackground((Drawable) variable);
        } else if (BR.car == variableId) {
            setCarPlate((Car) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBackground(Drawable background) {
        // Accepted as a layout variable but not bound to any view.
    }

    @Override
    public void setCarPlate(Car carPlate) {
        this.carPlate = carPlate;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is handled as plateGeneral's HeaderBinding and case 1 as profileHeader's
        // PlateBinding2. Any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onPlateGeneralChanged((HeaderBinding) object, fieldId);
            }
            case 1: {
                return onProfileHeaderChanged((PlateBinding2) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Car vmCarPlate = this.carPlate;

        // 0x18 is 0x8 combined with 0x10, so the car goes to the children only after setCarPlate
        // or invalidateAll. The child-only bits 0x1 and 0x2 skip this hand-off.
        if ((dirtyFlags & 0x18L) != 0) {

            this.plateGeneral.setModel(vmCarPlate);

            this.profileHeader.setVehicle(vmCarPlate);
        }
        // Runs the children's pending bindings on every pass, whatever the mask, so a child's
        // change is applied whenever this parent executes.
        ViewDataBinding.executeBindingsOn(plateGeneral);
        ViewDataBinding.executeBindingsOn(profileHeader);
    }
}
