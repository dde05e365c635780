/*
 * Binds one car to a card: brand and model name as the title, year and colour as the subtitle, the
 * brand image loaded from a URL, and the plate prefix and suffix in the footer. setCar stores the
 * car, sets bit 1 and requests a rebind. executeBindings walks the car's nested objects with a
 * null check at each level, so a missing part leaves its strings null instead of throwing.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.Brand;
import app.model.Car;
import app.model.CarModel;
import app.model.CarPlate;

public class CarPlateBinding3 extends TextCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The card view is mapped by id into slot 5 and passed to the superclass.
        sViewsWithIds.put(R.id.cardView, 5);
    }

    private final com.google.android.material.card.MaterialCardView card;
    private final android.widget.ImageView brandIcon;
    /**
     * Bits: 1 car changed, 2 full rebind; the constructor replaces the initial all-ones value with
     * 2.
     */
    private long dirtyFlags = -1L;

    public CarPlateBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private CarPlateBinding3(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0,
                (TextView) objects[3],
                (MaterialCardView) objects[5],
                (TextView) objects[4],
                (TextView) objects[2]);
        this.subtitleView.setTag(null);
        this.card = (MaterialCardView) objects[0];
        this.card.setTag(null);
        this.brandIcon = (ImageView) objects[1];
        this.brandIcon.setTag(null);
        this.footerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCar(Car car) {
        this.car = car;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String carCarModelBrandName = null;
        String carCarModelBrandImage = null;
        String carColorDescription = null;
        String carCarPlateSuffix = null;
        String carCarPlatePrefix = null;
        String brandModel = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Car car = this.car;
        String carCarModelName = null;
        String carModelYear = null;
        CarPlate carCarPlate = null;
        CarModel carCarModel = null;
        Brand carCarModelBrand = null;

        // Either bit triggers the whole recomputation, because every view depends only on the car.
        if ((dirtyFlags & 3L) != 0L) {
            boolean carJavaLangObjectNull = car != null;
            if (carJavaLangObjectNull) {

                carCarPlate = car.getCarPlate();
                carCarModel = car.getModel();
                // The brand is read from the car itself, not from its model.
                carCarModelBrand = car.getBrand();
                carColorDescription = car.getColorDescription();
                carModelYear = car.getModelYear();
            }

            // These checks still run when car is null, and the locals then simply stay null.
            boolean carCarPlateJavaLangObjectNull = carCarPlate != null;
            if (carCarPlateJavaLangObjectNull) {

                carCarPlateSuffix = carCarPlate.getSuffix();
                carCarPlatePrefix = carCarPlate.getPrefix();
            }

            boolean carCarModelJavaLangObjectNull = carCarModel != null;
            if (carCarModelJavaLangObjectNull) {

                carCarModelName = carCarModel.getName();
            }
            boolean carCarModelBrandJavaLangObjectNull = carCarModelBrand != null;
            if (carCarModelBrandJavaLangObjectNull) {

                carCarModelBrandImage = carCarModelBrand.getImage();
                carCarModelBrandName = carCarModelBrand.getName();
            }


            // Joins brand name and model name with one space, so brand Alpha and model One give
            // Alpha One.
            brandModel = String.format("%s %s", carCarModelBrandName, carCarModelName);
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Runs on every car change, including a null car, with whatever values the walk above
            // produced.
            ViewBindings.setJoinedText(this.subtitleView, carModelYear, carColorDescription);

            ViewBindings.loadImageUrl(this.brandIcon, carCarModelBrandImage);

            ViewBindings.setNameWithDot(this.footerView, carCarPlatePrefix, carCarPlateSuffix);

            TextViewBindingAdapter.setText(this.titleView, brandModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the car variable; any other id returns false.
        if (BR.car == variableId) setCar((Car) variable);
        else return false;
        return true;
    }
}
