/*
 * Declares the root LinearLayout, title, subtitle and footer text views, an icon, and the text,
 * hint, visible and active values of a multi-field row. Subclasses implement the four setters, and
 * the getters return the stored values.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MultiFieldBindingBase extends ViewDataBinding {

    public final ImageView iconView;

    public final LinearLayout rootLayout;

    public final TextView subtitleView;

    public final TextView titleView;
    
    public final TextView footerView;

    /**
     * The flags are boxed Booleans, so each can be null as well as true or false, and they start
     * out null.
     */
    protected Boolean visible;
    protected String text;
    protected Boolean active;
    protected String hint;

    /**
     * Argument order is root, title, icon, subtitle, then footer. It differs from the field
     * declaration order, so swapping two TextView arguments would compile and still bind the wrong
     * views.
     */
    protected MultiFieldBindingBase(Object obj, View root, int localFieldCount, LinearLayout linearLayout,
                                    TextView textView, ImageView imageView, TextView textView2, TextView tvFooter) {
        super(obj, root, localFieldCount);
        this.rootLayout = linearLayout;
        this.titleView = textView;
        this.iconView = imageView;
        this.subtitleView = textView2;
        this.footerView = tvFooter;
    }
    public abstract void setText(String text);
    public abstract void setVisible(Boolean visible);

    public abstract void setActive(Boolean active);

    public abstract void setHint(String hint);

    public String getText() {
        return text;
    }

    public Boolean getVisible() {
        return visible;
    }

    public Boolean getActive() {
        return active;
    }

    public String getHint() {
        return hint;
    }
}
