/*
 * Binds a car-service card layout. Each of eight setters stores a value, ORs its own bit into
 * dirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose inputs changed. The enabled flag picks the card colour and thumb
 * drawable, the visible flag can hide subtitleView, the service item feeds a price onto
 * subtitleView, the car's plate fills plateText, and the text values go to the icon URL, titleView
 * and nameText. setVariable routes generic BR ids to the same setters, and every read or write of
 * dirtyFlags is synchronized so a setter racing a pass cannot lose its bit.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.ActionStatus;
import app.model.Car;
import app.model.CarPlate;
import app.model.FerrariServiceInfo;

import com.google.android.material.card.MaterialCardView;

public class CarServiceBinding extends CardBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts BINDING_INFO;
    /**
     * VIEW_IDS maps the detailsLayout id to slot 7, so mapBindings places that view at views[7] by
     * id. BINDING_INFO is null because no included binding layouts are declared.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        BINDING_INFO = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.detailsLayout, 7);
    }

    /**
     * Bit set of pending changes: 0x1 enabled, 0x2 primary text, 0x4 quaternary, 0x8 secondary,
     * 0x10 visible, 0x20 tertiary, 0x40 item, 0x80 model, 0x100 everything. The constructor's
     * invalidateAll replaces the -1 start value with 0x100.
     */
    private long dirtyFlags = -1L;

    private final TextView nameText;

    private final TextView plateText;

    /**
     * Public entry point: mapBindings walks the view tree into an 8-slot array, which the private
     * constructor then casts into typed views.
     */
    public CarServiceBinding(DataBindingComponent bindComponent, View view) {
        this(
                bindComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindComponent, view, 8,
                        BINDING_INFO,
                        VIEW_IDS));
    }

    /**
     * Slots follow the layout: 0 card, 1 icon, 2 title, 5 subtitle, 6 thumb and 7 details go to
     * the base class, while 3 and 4 are kept here as nameText and plateText. Each cast throws
     * ClassCastException if a view's type in the layout changes.
     */
    private CarServiceBinding(DataBindingComponent bindComponent, View view, Object[] views) {
        super(
                bindComponent,
                view,
                0,
                (ImageView) views[1],
                (MaterialCardView) views[0],
                (TextView) views[2],
                (ImageView) views[6],
                (LinearLayout) views[7],
                (TextView) views[5]);
        // Each mapped view's tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.iconView.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.thumbView.setTag(null);
        this.nameText = (TextView) views[3];
        this.nameText.setTag(null);
        this.plateText = (TextView) views[4];
        this.plateText.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        // Marking everything dirty makes the first pass fill every view, using null or false
        // inputs when no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x100 appears in every mask below, so that bit alone
            // makes the next pass update every view.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is an observable object, so field-change callbacks never mark anything
        // dirty.
        return false;
    }

    @Override
    public void setPrimaryText(String primaryText) {
        // Every setter follows the same order: store the value, OR its bit under the lock, notify
        // property listeners, then schedule a binding pass.
        this.primaryText = primaryText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.primaryText);
        super.requestRebind();
    }

    @Override
    public void setModel(Car model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(String secondaryText) {
        this.quaternaryText = secondaryText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.secondaryText);
        super.requestRebind();
    }

    @Override
    public void setTertiaryText(String tertiaryText) {
        this.secondaryText = tertiaryText;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tertiaryText);
        super.requestRebind();
    }

    @Override
    public void setQuaternaryText(String quaternaryText) {
        this.tertiaryText = quaternaryText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.quaternaryText);
        super.requestRebind();
    }

    @Override
    public void setItem(FerrariServiceInfo item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabledFlag) {
        this.enabled = enabledFlag;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabledFlag);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean visibles) {
        this.visible = visibles;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.visibleFlag);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock matters. A setter that runs during this pass
        // sets a fresh bit and gets its own later pass, instead of having its bit wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All inputs are read into locals once, so the whole pass works from one consistent
        // snapshot.
        Boolean enabledFlag = this.enabled;
        String primaryText = this.primaryText;
        String tertiaryText = this.tertiaryText;
        String secondaryText = this.secondaryText;
        Boolean model = this.visible;
        String quaternaryText = this.quaternaryText;
        FerrariServiceInfo item = this.item;
        Car model1 = this.model;

        boolean boundValue = false;
        int cardViewBackgroundResId = 0;
        Drawable thumbDrawable = null;
        int visibleValue = 0;

        // Mask 0x101 fires on setEnabled or invalidateAll. safeUnbox turns a null Boolean into
        // false, so null and false both give the unselected card colour and the thumbUnselected
        // drawable, and true gives the selected pair. The colour value here is a resolved colour
        // int.
        if ((dirtyFlags & 0x101L) != 0) {
            boundValue = ViewDataBinding.safeUnbox(enabledFlag);
            if ((dirtyFlags & 0x101L) != 0) {
                if (boundValue)
                    dirtyFlags |= 0x400L | 0x4000L;
                else
                    dirtyFlags |= 0x200L | 0x2000L;
            }

            if ((dirtyFlags & 0x101L) != 0) {
                if (boundValue) {
                    cardViewBackgroundResId = ViewDataBinding.getColorFromResource(cardView, R.color.selected);
                    thumbDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbView.getContext(), R.drawable.thumbSelected);
                } else {
                    cardViewBackgroundResId = ViewDataBinding.getColorFromResource(cardView, R.color.unselectedCard);
                    thumbDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbView.getContext(), R.drawable.thumbUnselected);
                }
            }
        }

        // Mask 0x110 fires on setVisible or invalidateAll. A true flag gives 8 (View.GONE), which
        // hides subtitleView, while false or null leaves 0 (View.VISIBLE). For example,
        // setVisible(null) unboxes to false, so the subtitle shows.
        if ((dirtyFlags & 0x110L) != 0) {
            boundValue = ViewDataBinding.safeUnbox(model);
            if ((dirtyFlags & 0x110L) != 0) {
                if (boundValue)
                    dirtyFlags |= 0x1000L;
                else
                    dirtyFlags |= 0x800L;
            }

            if (boundValue)
                visibleValue = 8;
        }

        ActionStatus itemStatusMode = null;
        Double serviceAmount = null;

        // Status and amount stay null when item is null, so the price adapter below then receives
        // two nulls.
        if ((dirtyFlags & 0x140L) != 0) {
            if (item != null) {
                itemStatusMode = item.getStatus();
                serviceAmount = item.getFerrariServiceAmount();
            }
        }

        String prefix = null;
        String suffix = null;

        // Reaches the plate null-safely: a null car or a null plate leaves prefix and suffix null
        // for setNameWithDot.
        if ((dirtyFlags & 0x180L) != 0) {
            CarPlate carPlate = null;
            if (model1 != null)
                carPlate = model1.getCarPlate();

            if (carPlate != null) {
                suffix = carPlate.getSuffix();
                prefix = carPlate.getPrefix();
            }
        }

        // On 0x102 the primaryText field is passed as an image URL for iconView.
        if ((dirtyFlags & 0x102L) != 0)
            ViewBindings.loadImageUrl(iconView, primaryText);

        if ((dirtyFlags & 0x101L) != 0) {
            this.cardView.setCardBackgroundColor(cardViewBackgroundResId);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(thumbView, thumbDrawable);
        }

        // 0x120 refreshes titleView from the secondaryText field, and bit 0x20 is set by
        // setTertiaryText.
        if ((dirtyFlags & 0x120L) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, secondaryText);

        // 0x10c is 0x100, 0x8 and 0x4 combined. So setSecondaryText, setQuaternaryText or
        // invalidateAll rejoin nameText from the tertiaryText and quaternaryText fields.
        if ((dirtyFlags & 0x10cL) != 0)
            ViewBindings.setJoinedText(nameText, tertiaryText, quaternaryText);

        if ((dirtyFlags & 0x180L) != 0)
            ViewBindings.setNameWithDot(plateText, prefix, suffix);

        // Visibility is applied before the price adapter, so when both bits are set, as on the
        // first pass, both calls reach subtitleView in this order.
        if ((dirtyFlags & 0x110L) != 0)
            subtitleView.setVisibility(visibleValue);

        if ((dirtyFlags & 0x140L) != 0)
            ViewBindings.setPriceIfNeedToPay(subtitleView, serviceAmount, itemStatusMode);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unconsumed bit, including the initial 0x100, counts as pending work.
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps a BR id to the matching typed setter and returns false for unknown ids. The casts
        // throw ClassCastException if a caller passes the wrong type for a known id.
        if (BR.primaryText == variableId) setPrimaryText((String) variable);
        else if (BR.model == variableId) setModel((Car) variable);
        else if (BR.secondaryText == variableId) setSecondaryText((String) variable);
        else if (BR.tertiaryText == variableId) setTertiaryText((String) variable);
        else if (BR.quaternaryText == variableId) setQuaternaryText((String) variable);
        else if (BR.item == variableId) setItem((FerrariServiceInfo) variable);
        else if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else if (BR.visible == variableId) setVisible((Boolean) variable);
        else return false;
        return true;
    }
}
