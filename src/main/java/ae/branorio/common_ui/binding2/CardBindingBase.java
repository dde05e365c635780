/*
 * Gives a subclass typed handles to the MaterialCardView and its icon ImageView, and passes the
 * rest of the setup to ViewDataBinding.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for the card with an icon; it binds no variables.
 */
public abstract class CardBindingBase extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final ImageView icon;

    /**
     * The views arrive already found, so the constructor only stores them; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected CardBindingBase(Object bindingComponent, View root, int localFieldCount,
                              MaterialCardView cardView, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
    }
}
