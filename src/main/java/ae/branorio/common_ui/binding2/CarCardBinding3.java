/*
 * Shows a Car on a card: the brand image, the model name as title, and the model year joined with
 * the colour description as subtitle. setVehicle stores the car and sets dirty bit 0x1, while
 * invalidateAll sets 0x2; both lie in the 0x3 mask that executeBindings checks. When either bit is
 * set, the pass reads every value through null-checked getters, so a null car, model or brand
 * leaves the matching strings null. It then writes all three views together.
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
import app.model.CarModel;
import app.model.Car;
import ae.branorio.common_ui.binding.ViewBindings;

public class CarCardBinding3 extends BaseSelectedVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final com.google.android.material.card.MaterialCardView cardView;
    private final android.widget.ImageView imageView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;

    /**
     * Starts with every bit set, so the card counts as pending before the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CarCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the card, 1 the image, 2 the title and 3 the subtitle view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CarCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVehicle(@Nullable Car Vehicle) {
        // Views are not touched here; the new car reaches them on the next executeBindings pass,
        // which reads this field.
        this.vehicle = Vehicle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        Car cardFlag = this.vehicle;
        java.lang.String brandImage = null;
        java.lang.String colorName = null;
        CarModel carModel = null;
        java.lang.String modelName = null;
        Brand brand = null;
        java.lang.String modelYear = null;
        // Example: after setVehicle on an already drawn card the flags are 0x1, and 0x1 & 3 is 1,
        // so the whole car is read again.
        long vehicleDirty = dirtyFlags & 3;

        if (vehicleDirty != 0) {
            if (cardFlag != null) {
                carModel = cardFlag.getModel();
            }
            if (cardFlag != null) {
                brand = cardFlag.getBrand();
            }
            if (cardFlag != null) {
                colorName = cardFlag.getColorDescription();
            }
            if (cardFlag != null) {
                modelYear = cardFlag.getModelYear();
            }

            // These depend on carModel and brand fetched just above, so they must stay after the
            // car getters.
            if (carModel != null) {
                modelName = carModel.getName();
            }
            if (brand != null) {
                brandImage = brand.getImage();
            }
        }

        if (vehicleDirty != 0) {
            // One bit covers the whole car, so all three views are rewritten even when only one
            // value changed.
            ViewBindings.loadImageUrl(this.imageView, brandImage);
            TextViewBindingAdapter.setText(this.titleView, modelName);
            ViewBindings.setJoinedText(this.subtitleView, modelYear, colorName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.vehicle == variableId) setVehicle((Car) variable);
        else return false;
        return true;
    }
}
