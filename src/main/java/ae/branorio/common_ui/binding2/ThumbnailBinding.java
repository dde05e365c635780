/*
 * Exposes a ConstraintLayout root with an image and two text views, together with a bound Car and
 * an icon Drawable. The views are fixed by the constructor. setService and setIcon are abstract,
 * so a subclass decides how the values reach the views. getService and getIcon return the stored
 * fields, which stay null until set.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Car;

public abstract class ThumbnailBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    protected Car mService;
    protected Drawable mIcon;

    protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, ImageView imageView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setService(Car service);

    public abstract void setIcon(Drawable icon);

    public Car getService() {
        return mService;
    }

    public Drawable getIcon() {
        return mIcon;
    }
}
