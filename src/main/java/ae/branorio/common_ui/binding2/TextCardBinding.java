/*
 * Declares an abstract binding that shows a Car model in a card with title, subtitle and footer
 * text views. Subclasses implement setCar, which must store the model in car for getCar to return
 * it.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model.Car;

public abstract class TextCardBinding extends ViewDataBinding {

    @Nullable
    protected Car car;

    /**
     * The superclass is set up before the view fields are assigned. The MaterialCardView argument
     * is accepted alongside the text views.
     */
    protected TextCardBinding(Object bindingComponent, View root, int localFieldCount
                             , TextView footerView
                             , MaterialCardView cardView
                             , TextView subtitleView
                             , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    public abstract void setCar(@Nullable Car car);

    public Car getCar() {
        return car;
    }
}
