/*
 * Binds an ATM location list item: it holds the item's views plus two bound values, a Location2
 * and a LocationDelegate. The constructor only stores view references passed in by the subclass.
 * The setters are abstract, so the subclass decides how a new value marks the views for rebinding.
 * The getters return the protected fields, which stay null until a setter writes them.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ae.branorio.common_ui.viewholders.LocationViewHolder.LocationDelegate;

import androidx.databinding.ViewDataBinding;

import app.model.Location2;

public abstract class AtmItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final LinearLayout infoLayout;
    public final ImageButton actionButton;
    public final TextView nameView;
    public final TextView nearbyView;
    public final LinearLayout servicesLayout;
    /**
     * Written by the subclass's setAtmLocation and read back by getAtmLocation; null until the
     * first set.
     */
    protected Location2 mAtmLocation;
    /**
     * Receives the click callbacks of the item; null means clicks have nowhere to go.
     */
    protected LocationDelegate mListener;

    protected AtmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, LinearLayout infoContainer, LinearLayout infoLayout,
        ImageButton actionButton, TextView nameView, TextView nearbyView,
        LinearLayout servicesLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.infoLayout = infoLayout;
        this.actionButton = actionButton;
        this.nameView = nameView;
        this.nearbyView = nearbyView;
        this.servicesLayout = servicesLayout;
    }

    public abstract void setAtmLocation(Location2 atmLocation);

    public abstract void setListener(LocationDelegate listener);

    public LocationDelegate getListener() {
        return mListener;
    }

    public Location2 getAtmLocation() {
        return mAtmLocation;
    }
}
