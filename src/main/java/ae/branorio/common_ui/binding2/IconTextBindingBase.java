/*
 * Declares the two icons, the title and description text views, and the icon, title, subtitle and
 * checked values of an icon-and-text layout. Subclasses implement the setters, and the getters
 * return the stored fields.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {

    public final ImageView firstIcon;

    public final TextView descriptionView;

    public final ImageView secondIcon;

    public final TextView titleView;

    /**
     * These are nullable boxed values that stay null until assigned.
     */
    protected Drawable icon;
    protected String title;
    protected String subtitle;
    protected Boolean checked;

    /**
     * Argument order maps imageView to firstIcon, imageView2 to secondIcon, textView to titleView
     * and textView2 to descriptionView.
     */
    protected IconTextBindingBase(Object obj, View root, int localFieldCount, ImageView imageView, ImageView imageView2,
                                  TextView textView, TextView textView2) {
        super(obj, root, localFieldCount);
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.titleView = textView;
        this.descriptionView = textView2;
    }
    public abstract void setIcon(Drawable icon);
    public abstract void setChecked(Boolean checked);
    public abstract void setSubtitle(String subtitle);
    public abstract void setDescription(String description);

    public String getSubtitle() {
        return subtitle;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getDescription() {
        return subtitle;
    }

    public Boolean getChecked() {
        return checked;
    }
}
