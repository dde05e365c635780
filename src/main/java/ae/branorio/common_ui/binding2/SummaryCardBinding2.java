/*
 * Shows one Car as a summary card: a brand image, the model name and a joined year and colour
 * line. setVehicle stores the car, sets bit 1 and requests a rebind; executeBindings then pulls
 * the nested values out of the car and writes all three views together. Bit 2 marks a full
 * invalidation, so mask 3 covers both cases.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ae.branorio.common_ui.binding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Brand;
import app.model.Car;
import app.model.CarModel;

import com.google.android.material.card.MaterialCardView;

public class SummaryCardBinding2 extends BaseSelectedVehicleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView modelView;
    @NonNull
    private final TextView yearView;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // With no id lookups, all four views are found through the layout's binding tags at
        // indices 0 to 3.
        sViewsWithIds = null;
    }

    public SummaryCardBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SummaryCardBinding2(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0);
        // Immediately overwritten by invalidateAll, which leaves only bit 2.
        this.dirtyFlags = -1;
        this.cardView = (MaterialCardView) objects[0];
        this.cardView.setTag(null);
        this.imageView = (ImageView) objects[1];
        this.imageView.setTag(null);
        this.modelView = (TextView) objects[2];
        this.modelView.setTag(null);
        this.yearView = (TextView) objects[3];
        this.yearView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so field change events never trigger a rebind here.
        return false;
    }

    @Override
    public void setVehicle(@Nullable Car IVehicle) {
        this.vehicle = IVehicle;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vehicle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Car vehicle = this.vehicle;
        // Locals default to null so any missing link in the chain binds null instead of throwing;
        // for example a car with a null model still gets its brand image and year line, with the
        // model text set to null.
        String brandImage = null;
        String model = null;
        String modelYear = null;
        String colorDescription = null;
        // The car is read only when a bit is set, so changes inside the same Car object show only
        // after setVehicle or invalidateAll runs again.
        if ((dirtyFlags & 3) != 0) {
            CarModel carModel = null;
            Brand brand = null;
            if (vehicle != null) {
                carModel = vehicle.getModel();
                brand = vehicle.getBrand();
                colorDescription = vehicle.getColorDescription();
                modelYear = vehicle.getModelYear();
            }
            if (carModel != null) {
                model = carModel.getName();
            }
            if (brand != null) {
                brandImage = brand.getImage();
            }
        }
        // All three views refresh together because the car is the only variable and no per-view
        // bits exist.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.loadImageUrl(this.imageView, brandImage);
            TextViewBindingAdapter.setText(this.modelView, model);
            ViewBindings.setJoinedText(this.yearView, modelYear, colorDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.vehicle is handled; a non-Car value throws ClassCastException and any other id
        // returns false.
        if (BR.vehicle == variableId) setVehicle((Car) variable);
        else return false;
        return true;
    }
}
