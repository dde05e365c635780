/*
 * Abstract binding base for a header with a root layout and title and subtitle text views.
 * setModel is left to subclasses, and getModel returns mModel, which stays null until something
 * assigns it.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Car;

public abstract class HeaderBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    protected Car mModel;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView backgroundImage, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }


    public abstract void setModel(Car model);

    public Car getModel() {
        return mModel;
    }
}
