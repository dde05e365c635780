/*
 * Shows a car's plate as two texts, a prefix and a suffix, read from the Car's CarPlate. The
 * static table maps the plate image id to slot 3, so mapBindings fills a four-slot array in which
 * slots 0 to 2 hold the root and the two text views. setVehicle stores the Car, sets dirty bit 2
 * and asks for a rebind. executeBindings then resolves car to plate to prefix and suffix, treating
 * a null car or a null plate as null texts, and writes both views together.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.R;
import app.model.Car;
import app.model.CarPlate;

public class CarPlateBinding extends CarPlateBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 4.
     */
    private long dirtyFlags = -1L;

    static {
        // Only the image gets an id entry. The views without one are located through their binding
        // tags during mapBindings.
        sViewsWithIds.put(R.id.carPlateImage, 3);
    }

    public CarPlateBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CarPlateBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,  0, (ConstraintLayout)bindings[0], (ImageView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
        this.rootLayout.setTag(null);
        this.prefixView.setTag(null);
        this.suffixView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the full-rebind bit and value 2 is the vehicle bit, so the mask 6 in
            // executeBindings covers both.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public void setVehicle(Car vehicle) {
        this.vehicle = vehicle;
        synchronized (this) {
            // OR preserves a pending full rebind. For example, 4 | 2 = 6.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.vehicle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        CarPlate plate;
        long dirtyFlags;
        String prefix = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Car car = this.vehicle;
        // The result is non-zero when the vehicle changed (2) or everything was invalidated (4).
        // It drives both the lookup and the writes below.
        long dirtyFlags2 = dirtyFlags & 6L;
        String suffix;
        if (dirtyFlags2 != 0) {
            // A null car, or a car whose plate is null, leaves both prefix and suffix null, and
            // both views then receive null text.
            plate = car != null ? car.getCarPlate() : null;
            if (plate != null) {
                suffix = plate.getSuffix();
                prefix = plate.getPrefix();
            } else {
                suffix = null;
            }
        } else {
            suffix = null;
        }
        // Both texts are written whenever either bit is set, even if only one part of the plate
        // differs.
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.prefixView, prefix);
            TextViewBindingAdapter.setText(this.suffixView, suffix);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.vehicle == variableId) setVehicle((Car) variable);
        else return false;
        return true;
    }
}
