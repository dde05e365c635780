/*
 * Abstract base for list-row bindings. It holds four bindable values (icon, price, subtitle and
 * title), which subclasses fill through the abstract setters, and keeps four views in public final
 * fields. The getters return the stored values and do no binding themselves.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBaseBinding extends ViewDataBinding {
    protected Drawable icon;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView detailView;
    protected String price;
    public final TextView priceView;
    protected String subtitle;
    protected String title;

    public abstract void setIcon(Drawable drawable);

    public abstract void setPrice(String str);

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    protected ListItemBaseBinding(Object component, View root, int localFieldCount, TextView nameView2, TextView priceView2, Guideline guideline, Guideline barrier, ImageView imageView2, TextView detailView2) {
        // localFieldCount is the number of observable fields the base ViewDataBinding tracks for
        // the layout.
        super(component, root, localFieldCount);
        this.nameView = nameView2;
        this.priceView = priceView2;
        this.imageView = imageView2;
        this.detailView = detailView2;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
