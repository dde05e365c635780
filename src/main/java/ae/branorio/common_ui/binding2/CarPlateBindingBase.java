/*
 * Declares the root layout, the prefix and suffix text views and the Car variable for the
 * car-plate layout. Subclasses implement setVehicle to store the Car and schedule a rebind, and
 * getVehicle returns the last stored value.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Car;

public abstract class CarPlateBindingBase extends ViewDataBinding {

    public final TextView prefixView;
    public final ConstraintLayout rootLayout;
    public final TextView suffixView;

    protected Car vehicle;

    /**
     * Argument order matters. The first TextView becomes prefixView and the second becomes
     * suffixView. The ImageView is not kept in a field here.
     */
    protected CarPlateBindingBase(Object obj, View root, int localFieldCount, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, root, localFieldCount);
        this.rootLayout = constraintLayout;
        this.prefixView = textView;
        this.suffixView = textView2;
    }
    public abstract void setVehicle(Car vehicle);

    public Car getVehicle() {
        return vehicle;
    }
}
