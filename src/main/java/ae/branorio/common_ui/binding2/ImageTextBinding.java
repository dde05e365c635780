/*
 * Base for bindings that show a label next to an icon: subclasses pass in the two views through
 * the constructor and implement setLabel, which fills the protected label field that getLabel
 * returns.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView title;

    protected String label;

    protected ImageTextBinding(Object bindingComponent, View view, int localFieldCount, ImageView icon, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return label;
    }
}
