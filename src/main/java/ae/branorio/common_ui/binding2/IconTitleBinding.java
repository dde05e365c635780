/*
 * Abstract base for an icon row with a title and a subtitle. It exposes an ImageView and a
 * TextView and holds the title, subtitle and icon values. Subclasses implement the three setters
 * to store the values and schedule a rebind, and the getters return whatever was last stored.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView labelView;
    protected String title;
    /**
     * All three values stay null until the matching setter runs.
     */
    protected String subtitle;
    protected Drawable icon;

    protected IconTitleBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView iconView, TextView labelView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setTitle(String title);

    public abstract void setIcon(Drawable icon);

    public abstract void setSubtitle(String subtitle);

    public Drawable getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
