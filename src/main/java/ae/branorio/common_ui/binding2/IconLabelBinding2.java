/*
 * Abstract base for a row with an icon and a label. It exposes the two views and holds the label
 * and icon values that subclass setters store and the getters return. BuyCarStepsBinding fills its
 * four step rows through setIcon and setLabel.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding2 extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView labelView;
    /**
     * Both values stay null until a subclass setter stores them.
     */
    protected String label;
    protected Drawable icon;

    protected IconLabelBinding2(Object bindingComponent, View root, int localFieldCount, ImageView iconView,
                                TextView labelView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setLabel(String label);

    public abstract void setIcon(Drawable icon);

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }
}
