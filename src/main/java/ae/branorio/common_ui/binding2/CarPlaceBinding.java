/*
 * Abstract base for a car card binding. It exposes the icon, card, title, price and detail views
 * and holds a Car that a subclass's setCar is meant to store and getCar returns.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Car;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CarPlaceBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final MaterialCardView cardView;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView detailView;
    /**
     * This field stays null until a subclass stores a Car in it.
     */
    protected Car car;

    protected CarPlaceBinding(Object bindingComponent, View root, int localFieldCount, ImageView carIcon,
                              ImageView iconView, TextView titleView, MaterialCardView cardView,
                              TextView priceView, TextView detailView
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.cardView = cardView;
        this.priceView = priceView;
        this.detailView = detailView;
    }

    public abstract void setCar(Car car);

    public Car getCar() {
        return car;
    }
}
