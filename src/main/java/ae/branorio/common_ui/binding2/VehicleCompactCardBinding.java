/*
 * Binds a car to a compact card showing the brand image, the model name as a title, and a detail
 * line from model year, plate and colour. The flag handling and the walk through plate, model,
 * colour and brand follow the same steps as VehicleCardBinding, and each step is guarded against
 * null. The differences are that the model name goes to titleView and that a different parent slot
 * is left null.
 */
package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

public class VehicleCompactCardBinding extends CarPlaceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon view carries no binding expression, so it is found by id and placed in slot 4.
        sViewsWithIds.put(R.id.ICON, 4);
    }
    /**
     * -1 has every bit set. The constructor's invalidateAll then narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1;

    public VehicleCompactCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the card at 0, an image at 1, text views at 2 and 3, and the icon
        // found by id at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private VehicleCompactCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifth view argument is null here, while VehicleCardBinding passes null as the third.
        // Among the text views, this class writes only to titleView and detailView.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , null
                , (android.widget.TextView) bindings[3]
        );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.cardView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the full-refresh bit. executeBindings treats it like a car change through
            // the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the car id is accepted. A null car is stored like any other value.
        if (BR.car == variableId) {
            setCar((app.model.Car) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Raises bit 0 after storing the car, so that executeBindings reads the new reference.
     */
    @Override
    public void setCar(app.model.Car Car) {
        this.car = Car;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it together keeps a setCar made during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String brandImage = null;
        app.model.Car car = this.car;
        String carModelYear = null;
        app.model.CarPlate carCarPlate = null;
        String carPlateSuffix = null;
        String carPlatePrefix = null;
        app.model.CarModel carModel = null;
        String carModelName = null;
        app.model.CarColor carColor = null;
        String carColorValue = null;
        app.model.Brand carBrand = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // Each read happens only from a non-null parent object. A car with no brand
                // therefore still shows its model name and detail line, and the image receives a
                // null URL.
                if (car != null) {
                    // read Car.carPlate
                    carCarPlate = car.getCarPlate();
                    // read Car.model
                    carModel = car.getModel();
                    // read Car.color
                    carColor = car.getColor();
                    // read Car.brand
                    carBrand = car.getBrand();
                    // read Car.modelYear
                    carModelYear = car.getModelYear();
                }
            if (carCarPlate != null) {
                    // read CarPlate.suffix
                    carPlateSuffix = carCarPlate.getSuffix();
                    // read CarPlate.prefix
                    carPlatePrefix = carCarPlate.getPrefix();
                }
            if (carModel != null) {
                    // read CarModel.name
                    carModelName = carModel.getName();
                }
            if (carColor != null) {
                    // read CarColor.value
                    carColorValue = carColor.getValue();
                }
            if (carBrand != null) {
                    // read Brand.image
                    brandImage = carBrand.getImage();
                }
        }
        // The views are written only when bit 0 or bit 1 was set. Otherwise they keep their
        // current content.
        if ((dirtyFlags & 0x3L) != 0) {
                ViewBindings.loadImageUrl(this.iconView, brandImage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, carModelName);
                ViewBindings.setNameAndPlateText(this.detailView, carModelYear, carPlatePrefix, carPlateSuffix, carColorValue);
        }
    }
}
