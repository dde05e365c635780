/*
 * Binds a Car onto a profile card that embeds two included layouts, a plate and a profile header,
 * and forwards the car into both. setService stores the car, marks a bit and requests a rebind.
 * executeBindings passes the car to each child through setVehicle and then runs the children's own
 * pending bindings. Full invalidation and the pending-bindings check both cascade to the two
 * children, and change reports from the children arrive through onFieldChange.
 */
package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;
import app.model.Car;

public class ProfileCardBinding extends ContentBinding  {

    /**
     * There are four mapped slots. The two includes sit inside the view at index 1, the container,
     * and their bindings land at indices 2 and 3: plate_dubai first, then show_profile_header.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);

    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bits: 1 means the plate child reported a change, 2 the header child reported a change, 4 the
     * car was set, and 8 is a full refresh.
     */
    private long dirtyFlags = -1;

    private final MaterialCardView card;

    private final ConstraintLayout container;

    static {
        includedLayouts.setIncludes(1, new String[]{"plate_dubai", "show_profile_header"}, new int[]{2, 3},
                new int[]{R.layout.plate_dubai, R.layout.show_profile_header});
    }

    public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (CarPlateBindingBase) bindings[2], (PlateBinding2) bindings[3]);

        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);

        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);

        setContainedBinding(header);
        setContainedBinding(footer);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }

        // Invalidating the children as well makes a full refresh redraw the included layouts, not
        // just this one.
        header.invalidateAll();
        footer.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work is reported when either child has any, even if this binding's own flags are
        // clear.
        if (this.header.hasPendingBindings()) {
            return true;
        }

        if (this.footer.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the plate child and 1 is the header child. Only a BR._all change sets
        // a bit and returns true; other field ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangePlate((CarPlateBindingBase) object, fieldId);
            case 1:
                return onChangeProfileHeader((PlateBinding2) object, fieldId);
        }

        return false;
    }

    private boolean onChangePlate(CarPlateBindingBase ProfileHeaderPlate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeProfileHeader(PlateBinding2 ProfileHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (BR.service == variableId) {
            this.setService((Car) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setService(Car service) {
        this.mService = service;

        synchronized (this) {
            this.dirtyFlags |= 4;
        }

        notifyPropertyChanged(BR.service);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final Car service = this.mService;

        // Binding field to values.
        if ((dirtyFlags & 12) != 0) {
            this.header.setVehicle(service);
            this.footer.setVehicle(service);
        }

        // Update inner bindings.
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }
}
