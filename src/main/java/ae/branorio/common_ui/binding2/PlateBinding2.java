/*
 * Abstract base for a vehicle plate row with an image and name and detail text views, holding the
 * bound Car; subclasses implement setVehicle and getVehicle returns the stored car.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Car;

public abstract class PlateBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView detailView;
    /**
     * Null until setVehicle runs.
     */
    protected Car vehicle;

    protected PlateBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView
            , android.widget.TextView nameView
            , android.widget.TextView detailView
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameView = nameView;
        this.detailView = detailView;
    }

    public abstract void setVehicle(@Nullable Car newVehicle);

    public Car getVehicle() {
        return vehicle;
    }
}
