/*
 * Binds a Car, a FerrariServiceInfo, four strings and two Boolean flags onto a card with icon,
 * thumbnail, title, details, plate and subtitle views. Each setter stores its value, ORs one bit
 * into dirtyFlags and requests a rebind; executeBindings snapshots the bits and, per view group,
 * recomputes and writes only when that group's bit or the all-fields bit 256 is set. The subtitle
 * view is fed by two groups: one sets its visibility from the visible flag, and a later step hands
 * it the service amount and status.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.ActionStatus;
import app.model.Car;
import app.model.CarPlate;
import app.model.FerrariServiceInfo;

public class CarCardBinding5 extends CardBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only detailsLayout is found by id, at slot 7; it goes to the base class and has no bound
     * value here.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final TextView detailsText;
    private final TextView plateText;
    /**
     * Bits: 1 enabled, 2 primaryText, 4 tertiaryText, 8 quaternaryText, 16 visible, 32
     * secondaryText, 64 item, 128 model, 256 everything.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.detailsLayout, 7);
    }

    public CarCardBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private CarCardBinding5(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0, (ImageView) objs[1], (MaterialCardView) objs[0], (TextView) objs[2], (ImageView) objs[6], (LinearLayout) objs[7], (TextView) objs[5]);
        this.iconView.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.thumbView.setTag(null);
        this.detailsText = (TextView) objs[3];
        this.detailsText.setTag(null);
        this.plateText = (TextView) objs[4];
        this.plateText.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is part of every mask tested in executeBindings, so this forces a full rebind on
            // the next pass.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPrimaryText(@Nullable String String_primaryText) {
        // primaryText is later loaded into iconView as an image URL, not shown as text.
        this.primaryText = String_primaryText;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable Car Car_model) {
        this.model = Car_model;
        synchronized(this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String String_secondaryText) {
        // Stored in quaternaryText (bit 8), which becomes the second part of the joined details
        // text.
        this.quaternaryText = String_secondaryText;
        synchronized(this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.textEnd);
        super.requestRebind();
    }

    @Override
    public void setTertiaryText(@Nullable String String_tertiaryText) {
        // Stored in secondaryText (bit 32), which is written to titleView.
        this.secondaryText = String_tertiaryText;
        synchronized(this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setQuaternaryText(@Nullable String String_quaternaryText) {
        // Stored in tertiaryText (bit 4), which becomes the first part of the joined details text.
        this.tertiaryText = String_quaternaryText;
        synchronized(this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.textStart);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable FerrariServiceInfo FerrariServiceInfo_item) {
        this.item = FerrariServiceInfo_item;
        synchronized(this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.serviceInfo);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Boolean_enabled) {
        this.enabled = Boolean_enabled;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean Boolean_visible) {
        this.visible = Boolean_visible;
        synchronized(this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.hidePrice);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int backgroundColor;
        Drawable drawable;
        int visibility;
        // Snapshot and reset under the lock so setter calls made while views are written keep
        // their bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabledFlag = this.enabled;
        String primaryText2 = this.primaryText;
        String tertiaryText2 = this.tertiaryText;
        String quaternaryText2 = this.quaternaryText;
        Boolean visibleFlag = this.visible;
        String secondaryText2 = this.secondaryText;
        FerrariServiceInfo item2 = this.item;
        Car model2 = this.model;
        Double freeCarWashVoucherCount = null;
        ActionStatus ferrariServiceStatus = null;
        CarPlate carPlate = null;
        String platePrefix = null;
        String plateSuffix = null;
        // 257 is the enabled bit plus 256; null unboxes to false, giving R.color.cardDefault and
        // thumbDefault, while true gives cardSelected and thumbSelected.
        if ((dirtyFlags & 257) != 0) {
            boolean isEnabled = ViewDataBinding.safeUnbox(enabledFlag);
            if ((257 & dirtyFlags) != 0) {
                dirtyFlags |= isEnabled ? 1024 | 16384 : 512 | 8192;
            }
            if (isEnabled) {
                backgroundColor = ViewDataBinding.getColorFromResource(this.cardView, R.color.cardSelected);
            } else {
                backgroundColor = ViewDataBinding.getColorFromResource(this.cardView, R.color.cardDefault);
            }
            if (isEnabled) {
                drawable = AppCompatResources.getDrawable(this.thumbView.getContext(), R.drawable.thumbSelected);
            } else {
                drawable = AppCompatResources.getDrawable(this.thumbView.getContext(), R.drawable.thumbDefault);
            }
        } else {
            drawable = null;
            backgroundColor = 0;
        }
        // 272 is the visible bit plus 256; true maps to 8 (View.GONE) and null or false to 0
        // (View.VISIBLE) for subtitleView.
        if ((dirtyFlags & 272) != 0) {
            boolean isVisible = ViewDataBinding.safeUnbox(visibleFlag);
            if ((dirtyFlags & 272) != 0) {
                dirtyFlags |= isVisible ? 4096 : 2048;
            }
            visibility = isVisible ? 8 : 0;
        } else {
            visibility = 0;
        }
        // 320 is the item bit plus 256; a null item leaves status and amount null, and they are
        // still passed on below.
        if ((dirtyFlags & 320) != 0 && item2 != null) {
            ferrariServiceStatus = item2.getStatus();
            freeCarWashVoucherCount = item2.getFerrariServiceAmount();
        }
        // 384 is the model bit plus 256; a null car or a car with no plate leaves prefix and
        // suffix null, and the plate view is still written with them.
        if ((dirtyFlags & 384) != 0) {
            if (model2 != null) {
                carPlate = model2.getCarPlate();
            }
            if (carPlate != null) {
                plateSuffix = carPlate.getSuffix();
                platePrefix = carPlate.getPrefix();
            }
        }
        if ((dirtyFlags & 258) != 0) {
            ViewBindings.loadImageUrl(this.iconView, primaryText2);
        }
        if ((dirtyFlags & 257) != 0) {
            this.cardView.setCardBackgroundColor(backgroundColor);
            ImageViewBindingAdapter.setImageDrawable(this.thumbView, drawable);
        }
        if ((dirtyFlags & 288) != 0) {
            TextViewBindingAdapter.setText(this.titleView, secondaryText2);
        }
        // 268 is 256 plus bits 8 and 4, so changing either detail string rejoins both.
        if ((dirtyFlags & 268) != 0) {
            ViewBindings.setJoinedText(this.detailsText, tertiaryText2, quaternaryText2);
        }
        if ((dirtyFlags & 384) != 0) {
            ViewBindings.setNameWithDot(this.plateText, platePrefix, plateSuffix);
        }
        if ((dirtyFlags & 272) != 0) {
            this.subtitleView.setVisibility(visibility);
        }
        // Runs after the visibility write above in the same pass, so this call is the last to
        // touch subtitleView.
        if ((dirtyFlags & 320) != 0) {
            ViewBindings.setPriceIfNeedToPay(this.subtitleView, freeCarWashVoucherCount, ferrariServiceStatus);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each BR id maps to one setter; a value of the wrong type throws ClassCastException, and
        // an unknown id returns false.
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
