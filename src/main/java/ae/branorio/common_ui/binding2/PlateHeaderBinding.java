/*
 * Base for the plate card binding. It exposes the two included child bindings as public fields and
 * keeps a protected Car, which subclasses fill in setCarPlate and getCarPlate returns.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Car;

public abstract class PlateHeaderBinding extends ViewDataBinding {

    public final HeaderBinding plateGeneral;

    public final PlateBinding2 profileHeader;

    protected Car carPlate;

    protected PlateHeaderBinding(Object bindingComponent, View view, int localFieldCount, HeaderBinding plateGeneral, PlateBinding2 profileHeader) {
        super(bindingComponent, view, localFieldCount);
        this.plateGeneral = plateGeneral;
        this.profileHeader = profileHeader;
    }

    public abstract void setCarPlate(Car carPlate);

    public Car getCarPlate() {
        return carPlate;
    }
}
