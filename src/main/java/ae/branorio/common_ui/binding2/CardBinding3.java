/*
 * Abstract base for a card binding. It exposes seven laid-out views as public final fields and
 * holds two Boolean flags and a Location2 booking for a subclass to bind. The subclass supplies
 * the three setters, and the getters read the protected fields.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.model.Location2;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding3 extends ViewDataBinding {

    public final TextView titleText;

    public final ImageView logoView;

    public final TextView priceText;

    public final ImageView chevronView;

    public final TextView footerText;

    public final MaterialCardView cardView;

    public final TextView badgeText;

    protected Boolean secondaryFlag;

    protected Boolean primaryFlag;

    protected Location2 booking;

    /**
     * Parameters are stored under different field names: iconView goes into logoView, subtitleText
     * into priceText, labelText into footerText and captionText into badgeText. Follow these
     * assignments when matching views.
     */
    protected CardBinding3(Object obj, View view, int i, TextView headerText, TextView titleText,
                           ImageView iconView, TextView subtitleText, ImageView chevronView,
                           TextView labelText, MaterialCardView cardView, TextView captionText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.logoView = iconView;
        this.priceText = subtitleText;
        this.chevronView = chevronView;
        this.footerText = labelText;
        this.cardView = cardView;
        this.badgeText = captionText;
    }

    public abstract void setPrimary(Boolean primary);

    public abstract void setSecondary(Boolean secondary);

    public abstract void setBooking(Location2 booking);

    public Boolean getPrimary() {
        return secondaryFlag;
    }

    public Location2 getBooking() {
        return booking;
    }

    public Boolean getSecondary() {
        return primaryFlag;
    }
}
