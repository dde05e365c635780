/*
 * Binds a Car to a plate row: the brand image URL goes to the image view, brand name and model
 * name are formatted into the name view, and model year and colour description are joined into the
 * detail view. setVehicle sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots
 * and clears the bits, then walks the car to its model and brand, where each null step leaves the
 * values below it null. The four views come from the slots that mapBindings fills from the root.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Brand;
import app.model.Car;
import app.model.CarModel;

public class PlateBindingImpl extends PlateBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Bits: 0x1 vehicle, 0x2 full rebind; -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public PlateBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private PlateBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 is imageView, 2 nameView and 3 detailView; slot 0 is the container.
        super(component, root, 0,
                (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.nameView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so a full rebind refreshes all three views even when
            // the vehicle is unchanged.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVehicle(@Nullable Car newVehicle) {
        this.vehicle = newVehicle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.vehicle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts null, so when the vehicle, its model or its brand is null,
        // the views receive null.
        String color = null;
        Brand brand = null;
        CarModel model = null;
        String name = null;
        String brandName = null;
        String imageUrl = null;
        String year = null;
        String plateSpec = null;
        Car vehicle = this.vehicle;
        String fdata = "%s %s";
        // Example: after only setVehicle the flags are 0x1, and 0x1 & 0x3 = 0x1, so the values are
        // derived from the car.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vehicle != null) {
                {
                    model = vehicle.getModel();
                    brand = vehicle.getBrand();
                    color = vehicle.getColorDescription();
                    year = vehicle.getModelYear();
                }
            }
            if (model != null) {
                name = model.getName();
            }
            if (brand != null) {
                imageUrl = brand.getImage();
                brandName = brand.getName();
            }
            // With brandName "A" and name "B" this gives "A B"; when either is null, %s formats it
            // as the word null.
            plateSpec = String.format(fdata, brandName, name);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            {
                ae.branorio.common_ui.binding.ViewBindings.loadImageUrl(this.imageView, imageUrl);
            }
            {
                TextViewBindingAdapter.setText(this.nameView, plateSpec);
                // Year comes first and colour second in the joined detail text.
                ae.branorio.common_ui.binding.ViewBindings.setJoinedText(this.detailView, year, color);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller knows the variable is not part of this layout.
        if (BR.vehicle == variableId) setVehicle((Car) variable);
        else return false;
        return true;
    }
}
