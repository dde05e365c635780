/*
 * Holds a title, an icon Drawable, a subtitle and a description for a layout binding that keeps no
 * view references of its own. The setters are abstract for a subclass to implement. The getters
 * return the protected fields, which stay null until written.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {
    protected String mTitle;
    protected Drawable mIcon;
    protected String mSubtitle;
    protected String mDescription;

    /**
     * Passes only the component, root and local field count upward; any views belong to the
     * subclass.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(String title);

    public abstract void setIcon(Drawable icon);

    public abstract void setSubtitle(String subtitle);

    public abstract void setDescription(String description);

    public String getTitle() {
        return mTitle;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getDescription() {
        return mDescription;
    }
}
