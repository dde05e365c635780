/*
 * Binds one Location2 and a LocationViewHolder.LocationDelegate to an ATM card: name, nearby text,
 * distance, selection stroke, icon state and a list of service positions. Setters store the value,
 * mark a dirty bit and request a rebind. executeBindings reads the location's fields and updates
 * only the views whose bits are set. Clicks on the info layout and the action button go through
 * two PositionClickListener objects, which call back onItemClick with ids 1 and 2. onItemClick
 * then forwards to the delegate using whatever listener and location are held at click time.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.click.PositionClickListener;
import ae.branorio.common_ui.viewholders.LocationViewHolder;
import app.model.Location2;

public class AtmLocationBinding extends AtmItemBinding implements PositionClickListener.ItemClickHandler {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  /* listeners */
  private final View.OnClickListener clickListener;
  private final MaterialCardView card;
  private final TextView distanceText;
  private final View.OnClickListener nameClickListener;
  /**
   * Bits: 0x1 means the location changed, 0x2 the listener changed, and 0x4 is the full refresh
   * from invalidateAll.
   */
  private long dirtyFlags = -1;

  static {
    // contentLayout is found by its id rather than by a binding tag, so this table places it at
    // index 8 of the mapped array. It is passed to the superclass as the second LinearLayout
    // argument.
    viewsWithIds.put(R.id.contentLayout, 8);
  }

  public AtmLocationBinding(final DataBindingComponent bindingComponent,
                            final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }

  private AtmLocationBinding(final DataBindingComponent bindingComponent, final View root,
                             final Object[] bindings) {
    // bindings holds nine views. Index 0 is the card, 6 the distance text and 8 the id-mapped
    // content layout. The rest go to the superclass fields in the order of its constructor.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[8], (LinearLayout) bindings[5], (ImageButton) bindings[7], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[4]);
    icon.setTag(null);
    infoLayout.setTag(null);
    actionButton.setTag(null);
    nearbyView.setTag(null);
    nameView.setTag(null);
    card = (MaterialCardView) bindings[0];
    card.setTag(null);
    distanceText = (TextView) bindings[6];
    distanceText.setTag(null);
    servicesLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new PositionClickListener(this, 2);
    nameClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
                                  final int fieldId) {
    return false;
  }

  @Override
  public void setAtmLocation(final Location2 AtmLocation) {
    this.mAtmLocation = AtmLocation;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.atmLocation);
    super.requestRebind();
  }

  @Override
  public void setListener(final LocationViewHolder.LocationDelegate Listener) {
    this.mListener = Listener;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(final int position, final View view) {
    // Both cases read mListener and mAtmLocation when the click happens, so a listener set after
    // the last bind still receives it. With a null listener the click is dropped, while a null
    // location is passed through as is.
    switch (position) {
      case 1: {
        // listener.onLocationClick
        final LocationViewHolder.LocationDelegate androidDatabindingListener = mListener;
        // atmLocation
        final Location2 androidDatabindingAtmLocation = mAtmLocation;
        // listener != null
        final boolean androidDatabindingListenerJavaLangObjectNull = (androidDatabindingListener) != (null);
        if (androidDatabindingListenerJavaLangObjectNull) {
          androidDatabindingListener.onLocationClick(androidDatabindingAtmLocation, view);
        }
        break;
      }
      case 2: {
        // listener.onMapClick
        final LocationViewHolder.LocationDelegate androidDatabindingListenerNull = mListener;
        // atmLocation
        final Location2 androidDatabindingAtmLocationNull = mAtmLocation;
        // listener != null
        final boolean androidDatabindingListenerNullJavaLangObjectNull = (androidDatabindingListenerNull) != (null);
        if (androidDatabindingListenerNullJavaLangObjectNull) {
          androidDatabindingListenerNull.onMapClick(androidDatabindingAtmLocationNull, view);
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Location2 atmLocation = this.mAtmLocation;
    final LocationViewHolder.LocationDelegate listener = this.mListener;
    double atmLocationDistance = 0.0;
    boolean atmLocationSelected = false;
    boolean atmLocationDotAtmLocation = false;
    String atmLocationNearBy = null;
    String atmLocationName = null;
    List atmLocationPointOfServices = null;
    // The simple fields are read only when the location bit or the full-refresh bit is set. If the
    // location is null they keep their defaults of false, null and 0.0, so the views show an
    // empty, unselected item.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x5L) != 0 && atmLocation != null) {
        // read atmLocation.selected
        atmLocationSelected = atmLocation.isSelected();
        // read atmLocation.nearBy
        atmLocationNearBy = atmLocation.getNearBy();
        // read atmLocation.distance
        atmLocationDistance = atmLocation.getDistance();
        // read atmLocation.name
        atmLocationName = atmLocation.getName();
        // read atmLocation.atmLocation
        atmLocationDotAtmLocation = atmLocation.isAtmLocation();
      }
      // The services list is read for any change, including a listener-only one, because
      // populatePositions needs both the list and the current listener.
      if (atmLocation != null) {
        // read atmLocation.pointOfServices
        atmLocationPointOfServices = atmLocation.getPointOfServices();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindings.setIconForState(this.icon, atmLocationDotAtmLocation);
      TextViewBindingAdapter.setText(this.nearbyView, atmLocationNearBy);
      TextViewBindingAdapter.setText(this.nameView, atmLocationName);
      ViewBindings.setSelectedStroke(this.card, atmLocationSelected);
      ViewBindings.setDistanceKm(this.distanceText, atmLocationDistance);
    }
    // Click listeners are attached only on a full refresh. They are fixed objects that look up the
    // listener and the location when clicked, so later changes to either need no re-attach.
    if ((dirtyFlags & 0x4L) != 0) {
      // read listener.onLocationClick(atmLocation, it)
      this.infoLayout.setOnClickListener(this.nameClickListener);
      // read listener.onMapClick(atmLocation, it)
      this.actionButton.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: after only setListener the flags are 0x2. 0x2 & 0x5 is zero, so the texts, icon
      // and stroke are left alone, but 0x2 & 0x7 is non-zero, so the services layout is rebuilt
      // with the new listener.
      ViewBindings.populatePositions(this.servicesLayout, atmLocationPointOfServices, listener);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. Known ids are cast to the setter's parameter type, so a value
        // of the wrong type throws ClassCastException.
        if (BR.atmLocation == variableId) setAtmLocation((Location2) variable);
        else if (BR.listener == variableId) setListener((LocationViewHolder.LocationDelegate) variable);
        else return false;
        return true;
    }
}
