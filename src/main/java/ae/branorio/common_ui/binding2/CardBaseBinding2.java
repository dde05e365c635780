/*
 * Abstract data-binding base for a card layout: it keeps five of the card's views as public fields
 * and holds the bound variables that concrete subclasses set through the abstract setters. Callers
 * pass a Car, a FerrariServiceInfo item, four text strings and the enabled and visible flags to
 * those setters. The getters return whatever is in the matching protected field, which is null
 * until something assigns it.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model.Car;
import app.model.FerrariServiceInfo;

public abstract class CardBaseBinding2 extends ViewDataBinding {

    public final ImageView iconView;
    public final MaterialCardView cardView;
    public final TextView titleView;
    public final ImageView thumbView;
    public final TextView subtitleView;
    /**
     * These protected fields are the storage the getters read; this class never assigns them
     * itself, so subclass setters are what fill them.
     */
    protected Car model;
    protected String primaryText;
    protected String secondaryText;
    protected String tertiaryText;
    protected String quaternaryText;
    protected FerrariServiceInfo item;
    protected Boolean enabled;

    protected Boolean visible;
    /**
     * Forwards the binding component, root and local field count to ViewDataBinding, then keeps
     * the icon, card, title, thumbnail and subtitle views as public final fields.
     */
    protected CardBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, MaterialCardView cardView, TextView titleView, ImageView thumbView, LinearLayout subCard, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.thumbView = thumbView;
        this.subtitleView = subtitleView;
    }

    /**
     * Setters are abstract so each concrete binding decides how a new value is stored and when it
     * reaches the views.
     */
    public abstract void setPrimaryText(String primaryText);

    public abstract void setModel(Car model);

    public abstract void setSecondaryText(String secondaryText);

    public abstract void setTertiaryText(String tertiaryText);

    public abstract void setQuaternaryText(String quaternaryText);

    public abstract void setItem(FerrariServiceInfo item);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setVisible(Boolean visible);

    /**
     * Getters only read the fields and never trigger a rebind.
     */
    public FerrariServiceInfo getItem() {
        return item;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public Car getModel() {
        return model;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getVisible() {
        return visible;
    }

    public String getTertiaryText() {
        return tertiaryText;
    }

    public String getQuaternaryText() {
        return quaternaryText;
    }
}
