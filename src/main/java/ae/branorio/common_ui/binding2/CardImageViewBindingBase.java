/*
 * Keeps the image url a subclass was last given; the subclass decides how that url is loaded into
 * the view.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a card with one image; imageUrl holds the value a subclass loads into it.
 */
public abstract class CardImageViewBindingBase extends ViewDataBinding {

    protected String imageUrl;

    protected CardImageViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setImageUrl(String imageUrl);

    /**
     * Returns null until a subclass stores a url in imageUrl.
     */
    public String getImageUrl() {
        return imageUrl;
    }
}
