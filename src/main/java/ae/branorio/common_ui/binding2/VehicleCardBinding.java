/*
 * Binds a car to a card showing the brand image, the model name and a detail line built from model
 * year, plate prefix and suffix, and colour. setCar or invalidateAll raises a bit under the lock
 * and requests a rebind. executeBindings then walks the car's plate, model, colour and brand,
 * treating any missing link as null. It pushes the three results to their views in one block.
 */
package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

public class VehicleCardBinding extends CarPlaceBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ICON, 4);
    }

    public VehicleCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the card at 0, an image at 1, two text views at 2 and 3, and the
        // icon found by id at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VehicleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One view slot of the parent is passed as null because this layout has nothing for it.
        // This class never reads that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , null
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.cardView.setTag(null);
        this.priceView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. Together with the car bit 0x1 it makes up the 0x3 mask
                // tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the car id is accepted. Any other id leaves the car untouched and returns false.
        if (BR.car == variableId) {
            setCar((app.model.Car) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the car, null included, and raises bit 0 before asking for a rebind.
     */
    @Override
    public void setCar(@Nullable app.model.Car Car) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null. A null car, or a car without a plate, model, colour
        // or brand, therefore leaves those values null, and the null is passed on to the views.
        String brandImage = null;
        app.model.Car car = this.car;
        String modelYear = null;
        app.model.CarPlate carPlate = null;
        String suffix = null;
        String prefix = null;
        app.model.CarModel carModel = null;
        String modelName = null;
        app.model.CarColor carColor = null;
        String colorName = null;
        app.model.Brand brand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: a car whose plate is null still yields its model name and model year,
                // while the prefix and suffix stay null.
                if (car != null) {
                    // read Car.carPlate
                    carPlate = car.getCarPlate();
                    // read Car.model
                    carModel = car.getModel();
                    // read Car.color
                    carColor = car.getColor();
                    // read Car.brand
                    brand = car.getBrand();
                    // read Car.modelYear
                    modelYear = car.getModelYear();
                }


                if (carPlate != null) {
                    // read CarPlate.suffix
                    suffix = carPlate.getSuffix();
                    // read CarPlate.prefix
                    prefix = carPlate.getPrefix();
                }
                if (carModel != null) {
                    // read CarModel.name
                    modelName = carModel.getName();
                }
                if (carColor != null) {
                    // read CarColor.value
                    colorName = carColor.getValue();
                }
                if (brand != null) {
                    // read Brand.image
                    brandImage = brand.getImage();
                }
        }
        // All three views are set in one block, so any car change refreshes the image, the model
        // name and the detail line together.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImageUrl(this.iconView, brandImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, modelName);
            ViewBindings.setNameAndPlateText(this.detailView, modelYear, prefix, suffix, colorName);
        }
    }

    /**
     * Reports pending work while any bit remains, from a setCar or invalidateAll until the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): car
        flag 1 (0x2L): null
    flag mapping end*/
}
