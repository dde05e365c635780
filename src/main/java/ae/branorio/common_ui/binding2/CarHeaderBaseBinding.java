/*
 * Abstract base for a binding that shows an Event in three public text views: title, subtitle and
 * price. The event is held in the protected field, storing it is left to each subclass's setItem,
 * and getItem returns whatever was last stored there.
 */
package ae.branorio.common_ui.binding2;

import app.model.Event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CarHeaderBaseBinding extends ViewDataBinding {
    protected Event item;
    public final TextView priceView;
    public final TextView subtitleView;
    public final TextView titleView;

    public abstract void setItem(Event event);

    protected CarHeaderBaseBinding(Object component, View root, int localFieldCount, ImageView iconView, TextView titleView2, TextView subtitleView2, TextView priceView2) {
        super(component, root, localFieldCount);
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.priceView = priceView2;
    }

    public Event getItem() {
        return item;
    }
}
