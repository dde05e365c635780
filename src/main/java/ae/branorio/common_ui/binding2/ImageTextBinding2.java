/*
 * Abstract binding with two icons and a label view. It keeps the three views and declares abstract
 * setters for a title, a visible flag and a label string.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final ImageView startIcon;

    public final ImageView endIcon;

    public final TextView labelView;


    protected String title;


    protected Boolean visible;


    protected String subtitle;


    /**
     * leadingImage becomes startIcon, trailingImage becomes endIcon and wide becomes labelView.
     */
    protected ImageTextBinding2(Object bindingComponent, View root, int localFieldCount, ImageView leadingImage, ImageView trailingImage, TextView wide) {

        super(bindingComponent, root, localFieldCount);

        this.startIcon = leadingImage;

        this.endIcon = trailingImage;
        this.labelView = wide;
    }

    public abstract void setTitle(String title);


    public abstract void setVisible(Boolean visible);

    /**
     * The label value lives in the subtitle field; setLabel and getLabel are its only accessors in
     * this class.
     */
    public abstract void setLabel(String subtitle);

    public String getTitle() {
        return title;
    }

    public Boolean getVisible() {
        return visible;
    }

    public String getLabel() {
        return subtitle;
    }
}
