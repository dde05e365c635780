/*
 * Abstract binding base that holds seven view references and a Car view model. getViewModel
 * returns whatever mDrawableViewModel holds, and that stays null until a subclass's setViewModel
 * assigns it.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model.Car;

public abstract class ImageTextBinding3 extends ViewDataBinding {
    /**
     * The textView2 argument is stored as badgeView. The views are assigned once here and are
     * final afterwards.
     */
    protected ImageTextBinding3(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView, MaterialCardView card, TextView captionView, ImageView leadingIcon, ImageView trailingIcon, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.card = card;
        this.captionView = captionView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.badgeView = textView2;
    }
    // views
    public final ImageView imageView;
    public final TextView titleView;
    public final MaterialCardView card;
    public final TextView captionView;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final TextView badgeView;
    // variables
    protected Car mDrawableViewModel;
    /**
     * Subclasses implement this to store the Car and schedule a rebind.
     */
    public abstract void setViewModel(Car DrawableViewModel);

    public Car getViewModel() {
        return mDrawableViewModel;
    }
}
