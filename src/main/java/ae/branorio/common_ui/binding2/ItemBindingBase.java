/*
 * Declares a title TextView, an icon ImageView and a CarModel variable named tag for an item
 * layout. Subclasses implement setTag, and getTag returns the stored model.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.CarModel;

public abstract class ItemBindingBase extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView titleView;

    protected CarModel tag;

    /**
     * The TextView comes before the ImageView in the argument list, the reverse of the field
     * declaration order.
     */
    protected ItemBindingBase(Object obj, View root, int localFieldCount, TextView textView, ImageView imageView,
                              View root2) {
        super(obj, root, localFieldCount);
        this.titleView = textView;
        this.iconView = imageView;
    }

    public abstract void setTag(CarModel tag);

    public CarModel getTag() {
        return tag;
    }
}
