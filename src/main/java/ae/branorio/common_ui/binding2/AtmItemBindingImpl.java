/*
 * Binds a Location2 and a LocationDelegate to an ATM card. Each setter stores its value, sets a
 * bit in dirtyFlags and requests a rebind: bit 1 is the location, bit 2 the listener and bit 4 a
 * full rebind. executeBindings later takes and clears those bits under the lock and updates only
 * the views tied to them. Clicks on the info area and the action button go through
 * PositionClickListener instances with source ids 1 and 2. onItemClick routes these to the
 * delegate's location or map callback, passing the current location.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.click.PositionClickListener;
import ae.branorio.common_ui.viewholders.LocationViewHolder.LocationDelegate;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Location2;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class AtmItemBindingImpl extends AtmItemBinding implements PositionClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps infoContainer's id to slot 8, so mapBindings places that view at index 8 of the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 means the location changed, bit 2 the listener, bit 4 a full rebind; the initial -1 is
     * replaced by 4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    private final MaterialCardView cardView;
    private final TextView distanceView;
    private final View.OnClickListener onDirectionsClick;
    private final View.OnClickListener onLocationClick;

    static {
        sViewsWithIds.put(R.id.infoContainer, 8);
    }

    public AtmItemBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // 9 is the size of the bindings array (slots 0 to 8), matching the indices cast in the
        // private constructor.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AtmItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (ImageView) _bindings[1], (LinearLayout) _bindings[8],
            (LinearLayout) _bindings[5], (ImageButton) _bindings[7], (TextView) _bindings[3],
            (TextView) _bindings[2], (LinearLayout) _bindings[4]);

        // Each located view has its tag cleared once it is captured in a field.
        icon.setTag(null);

        infoLayout.setTag(null);

        actionButton.setTag(null);

        nameView.setTag(null);

        nearbyView.setTag(null);

        cardView = (MaterialCardView) _bindings[0];
        cardView.setTag(null);

        distanceView = (TextView) _bindings[6];
        distanceView.setTag(null);

        servicesLayout.setTag(null);

        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(_root);

        // The ids 2 and 1 are the cases switched on in onItemClick; changing one here means
        // changing the matching case there.
        this.onDirectionsClick = new PositionClickListener(this, 2);
        this.onLocationClick = new PositionClickListener(this, 1);

        // Sets dirtyFlags to 4, so the first executeBindings attaches the click listeners and runs
        // populatePositions even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing makes the 5, 7 and 4 masks in executeBindings all
            // match, so every view is refreshed.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        // The local field count is 0, so no observable fields are tracked and a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void setAtmLocation(Location2 atmLocation) {
        // The field is written before the flag, so executeBindings, which reads the field after
        // taking the flags, sees the new value.
        this.mAtmLocation = atmLocation;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row share one binding pass.
        notifyPropertyChanged(BR.atmLocation);
        super.requestRebind();
    }

    @Override
    public void setListener(LocationDelegate listener) {
        this.mListener = listener;

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                LocationDelegate mListener = this.mListener;
                Location2 mAtmLocation = this.mAtmLocation;

                if (mListener != null) {
                    mListener.onLocationClick(mAtmLocation, callbackArg_0);
                }
                break;
            }
            case 2: {
                LocationDelegate mListener = this.mListener;
                Location2 mAtmLocation = this.mAtmLocation;

                if (mListener != null) {
                    mListener.onMapClick(mAtmLocation, callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting under the lock means a setter that runs during binding leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Location2 atmLocation = this.mAtmLocation;
        LocationDelegate listener = this.mListener;

        String nearBy = null;
        String atmName = null;
        List pointOfServices = null;
        double distance = 0.0;
        boolean selectedFlag = false;
        boolean isAtm = false;

        // Mask 7 covers all three bits. The location fields are read only under mask 5 (location
        // or full rebind); with a null location the defaults remain: null texts, distance 0.0 and
        // both booleans false.
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 5L) != 0L) {
                if (atmLocation != null) {
                    selectedFlag = atmLocation.isSelected();
                    atmName = atmLocation.getName();
                    distance = atmLocation.getDistance();
                    nearBy = atmLocation.getNearBy();
                    isAtm = atmLocation.isAtmLocation();
                }
            }

            // Read under any bit because populatePositions also depends on the listener. For
            // example, setListener alone gives flags 2: 2 & 5 is 0, so the text views are skipped,
            // but 2 & 7 is not 0, so the services list is repopulated with the new listener.
            if (atmLocation != null) {
                pointOfServices = atmLocation.getPointOfServices();
            }
        }

        if ((dirtyFlags & 5L) != 0L) {
            ViewBindings.setIconForState(icon, isAtm);
            TextViewBindingAdapter.setText(nameView, atmName);
            TextViewBindingAdapter.setText(nearbyView, nearBy);
            ViewBindings.setSelectedStroke(cardView, selectedFlag);
            ViewBindings.setDistanceKm(distanceView, distance);
        }

        // Listeners are attached only on a full rebind; they read mListener when clicked, so a
        // later setListener needs no reattaching.
        if ((dirtyFlags & 4L) != 0L) {
            infoLayout.setOnClickListener(onLocationClick);
            actionButton.setOnClickListener(onDirectionsClick);
        }

        if ((dirtyFlags & 7L) != 0L) {
            ViewBindings.populatePositions(servicesLayout, pointOfServices, listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit from a setter or from invalidateAll has not yet been consumed by
            // executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false so the caller knows the variable is not part of this layout;
        // a value of the wrong type fails the cast with ClassCastException.
        if (BR.atmLocation == variableId) setAtmLocation((Location2) variable);
        else if (BR.listener == variableId) setListener((LocationDelegate) variable);
        else return false;
        return true;
    }
}
