/*
 * A concrete binding that shows one Car. setCar, or setVariable with id 23, stores the car, marks
 * it dirty and schedules a rebind. executeBindings later copies the car's brand image, model name
 * and plate line into the views. The constructor maps four views and calls invalidateAll, so the
 * first rebind is scheduled even without a car. Flag writes and the read-and-clear in
 * executeBindings are guarded by synchronized(this) so they do not interleave.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.binding.ViewBindings;
import app.model.Brand;
import app.model.Car;
import app.model.CarModel;
import app.model.CarPlate;

/**
 * Binding for layout_car_details: the car's brand image, its model name, and its year, plate and colour in one line.
 * Dirty bits: 1 is the car, 2 a full invalidation.
 */
public class LayoutCarDetailsBinding extends ViewDataBinding {

    private long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView brandImage;
    @NonNull
    public final TextView modelText;
    @NonNull
    public final TextView plateText;

    @Nullable
    protected Car mCar;

    public LayoutCarDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the view count; bindings[0] to [3] are the root, the brand image, the model text
        // and the plate text, in the order the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutCarDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandImage = (ImageView) bindings[1];
        this.brandImage.setTag(null);
        this.modelText = (TextView) bindings[2];
        this.modelText.setTag(null);
        this.plateText = (TextView) bindings[3];
        this.plateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setCar(@Nullable Car car) {
        this.mCar = car;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 23 that setVariable matches, so observers of that property hear about
        // the new car before the scheduled rebind runs.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) setCar((Car) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Car car = this.mCar;
        // 0x3 catches both a new car and a full invalidation. A null car skips the block entirely,
        // so the views keep their previous content.
        if ((dirtyFlags & 0x3L) != 0 && car != null) {
            Brand brand = car.getBrand();
            CarModel model = car.getModel();
            CarPlate plate = car.getCarPlate();
            // Each nested object is null-checked, so a car without a brand or model still binds
            // and passes null to the adapter.
            ViewBindings.loadImageUrl(this.brandImage, brand != null ? brand.getImage() : null);
            TextViewBindingAdapter.setText(this.modelText, model != null ? model.getName() : null);
            // A null plate passes null for both the prefix and the number, while year and colour
            // always come from the car itself.
            ViewBindings.setNameAndPlateText(this.plateText, car.getModelYear(), plate != null ? plate.getPrefix() : null, plate != null ? plate.getPlate() : null, car.getColorDescription());
        }
    }
}
