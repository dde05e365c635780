/*
 * Groups a header CarPlateBindingBase and a footer PlateBinding2 under one layout binding. It also
 * holds a Car set through the abstract setService. getService returns mService, which stays null
 * until a subclass stores a value.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Car;

public abstract class ContentBinding extends ViewDataBinding {
    public final CarPlateBindingBase header;
    public final PlateBinding2 footer;
    protected Car mService;

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             CarPlateBindingBase header, PlateBinding2 footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.footer = footer;
    }

    public abstract void setService(Car service);

    public Car getService() {
        return mService;
    }
}
