/*
 * Base for a layout bound to a single car: it holds the vehicle variable and leaves it to
 * subclasses to define how setVehicle stores it and updates the views.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSelectedVehicleBinding extends ViewDataBinding {
    // variables
    protected app.model.Car vehicle;

    protected BaseSelectedVehicleBinding(Object bindingComponent, View root,
          int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    // setters
    public abstract void setVehicle(@Nullable app.model.Car vehicle);

    public app.model.Car getVehicle() {
        return vehicle;
    }
}
