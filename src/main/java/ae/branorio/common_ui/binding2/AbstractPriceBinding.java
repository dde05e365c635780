/*
 * Base for a binding that exposes a nullable price and keeps its root layout and name view.
 * Subclasses store the price in setPrice, and getPrice reads it back.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPriceBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final TextView nameView;

    /**
     * Boxed Double, so null means no price has been set yet.
     */
    protected Double price;

    protected AbstractPriceBinding(Object bindingComponent, View view, int localFieldCount, ImageView icon,
                                   TextView titleView, TextView subtitleView, TextView priceView, ImageView badgeView,
                                   ConstraintLayout root, TextView nameView, TextView valueView) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.nameView = nameView;
    }

    public abstract void setPrice(Double price);

    public Double getPrice() {
        return price;
    }
}
