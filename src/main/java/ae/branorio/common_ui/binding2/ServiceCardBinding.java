/*
 * Fills a MaterialCardView from strings, a Car and a FerrariServiceInfo. Each setter writes one
 * InfoCardBinding field and ORs in one dirty bit: name 1, website 2, address 4, phone 8, category
 * 16 and location 32, with 64 as invalidate-all. executeBindings takes and clears those bits. It
 * derives status text, color and price visibility from the category's ActionStatus, reads the
 * plate from the location, and writes only the views whose masks match.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.ActionStatus;
import app.model.Car;
import app.model.CarPlate;
import app.model.FerrariServiceInfo;

public class ServiceCardBinding extends InfoCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // infoLayout and infoLabel are found by id into slots 8 and 9 of the ten-slot array, and
        // the other slots come from binding tags.
        viewIdsMap.put(R.id.infoLayout, 8);
        viewIdsMap.put(R.id.infoLabel, 9);
    }

    private long dirtyFlags = -1;

    private final TextView titleView;

    private final TextView plateView;

    public ServiceCardBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, includes, viewIdsMap));
    }

    private ServiceCardBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0
                , (ImageView) objects[6]
                , (TextView) objects[9]
                , (ImageView) objects[1]
                , (MaterialCardView) objects[0]
                , (TextView) objects[2]
                , (LinearLayout) objects[8]
                , (TextView) objects[5]
                , (TextView) objects[7]);

        icon.setTag(null);
        image.setTag(null);
        card.setTag(null);
        nameView.setTag(null);


        // Slots 3 and 4 are kept as private fields here rather than passed to InfoCardBinding.
        titleView = (TextView) objects[3];
        titleView.setTag(null);
        plateView = (TextView) objects[4];
        plateView.setTag(null);

        addressView.setTag(null);
        phoneView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every view mask in executeBindings (0x50, 0x41, 0x48, 0x46 and
            // 0x60), so invalidating rebinds every view.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setName(String name) {
        super.mName = name;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setLocation(Car location) {
        super.mLocation = location;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }

    @Override
    public void setAddress(String address) {
        super.mWebsite = address;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    public void setPhone(String phone) {
        super.mAddress = phone;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }

    @Override
    public void setWebsite(String website) {
        super.mPhone = website;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.website);
        super.requestRebind();
    }

    @Override
    public void setCategory(FerrariServiceInfo category) {
        super.mCategory = category;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String name = super.mName;
        String phone = super.mPhone;
        String website = super.mWebsite;
        String address = super.mAddress;

        boolean needToPay = false;

        Double amount = null;
        ActionStatus status = null;

        boolean active = false;

        boolean needToSign = false;

        int textColor = 0;
        int icon1Color = 0;
        String statusText = null;
        FerrariServiceInfo type = super.mCategory;
        Car location = super.mLocation;

        String code = null;
        String plateNumber = null;
        CarPlate carPlate = null;

        long value = dirtyFlags & 0x50;
        int priceVis = 0;

        if (value != 0) { // [NEED_TO_PAY, ACTIVE]

            // A null category leaves status and amount null, so both checks below are false. The
            // card then gets the inactive color, hides the price and falls through to the waiting
            // label.
            if(type != null) {
                status = type.getStatus();
                amount = type.getFerrariServiceAmount();
            }

            needToPay = status == ActionStatus.NEED_TO_PAY;

            active = status == ActionStatus.ACTIVE;

            if (value != 0) {
                // Bits above 64 are never set by setters. They only record which branch was taken
                // so that later checks in this same call can test them. The 0x800 bit, set when
                // payment is not needed, gates the sign-or-wait text below.
                dirtyFlags |= needToPay ? 0x1000L | 0x4000L : 0x800L | 0x2000L;
            }

            if ((dirtyFlags & 0x50L)!=0) {
                dirtyFlags |= active ? 0x100L | 0x10000L : 0x80L | 0x8000L;
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so the price view shows only for
            // NEED_TO_PAY.
            priceVis = needToPay ? 0 : 8;

            textColor = ViewDataBinding.getColorFromResource(addressView
                    , active ? R.color.activeColor : R.color.inactiveColor);

            icon1Color = active ? ViewDataBinding.getColorFromResource(icon, R.color.activeColor)
                    : ViewDataBinding.getColorFromResource(icon, R.color.inactiveColor);
        }

        if ((dirtyFlags & 96) != 0) {

            // This runs for location or invalidate-all. A null Car or plate leaves both parts
            // null, and they are still passed to setNameWithDot below.
            carPlate = location != null ? location.getCarPlate() : null;

            if(carPlate != null) {
                code = carPlate.getSuffix();
                plateNumber = carPlate.getPrefix();
            }
        }
        // This block is reached only when the category branch ran and payment is not needed. For
        // example, status ACTIVE with category just set gives flags 16 | 0x800 | ..., needToSign
        // is false, and statusText becomes the waitingLabel string.
        if ((dirtyFlags & 0x800) != 0) {
            needToSign = status == ActionStatus.NEED_TO_SING;

            if ((dirtyFlags & 0x800) != 0) {
                dirtyFlags |= needToSign ? 0x400L : 0x200L;
            }

            statusText = needToSign ? addressView.getResources().getString(R.string.signLabel)
                    : addressView.getResources().getString(R.string.waitingLabel);
        }

        if ((dirtyFlags & 0x50) != 0) {
            // For NEED_TO_PAY the 0x800 block was skipped and statusText is still null, so this
            // line sets payLabel. Otherwise the sign or wait text is kept.
            statusText = needToPay ? addressView.getResources().getString(R.string.payLabel) : statusText;
        }

        if ((dirtyFlags & 0x50) != 0) {
            // All status-driven views are rewritten together under the category mask. phoneView
            // gets both the visibility computed above and, through setPriceIfNeedToPay, the amount
            // and status.
            ViewBindings.setImageTint(this.icon, icon1Color);
            TextViewBindingAdapter.setText(addressView, statusText);
            addressView.setTextColor(textColor);
            phoneView.setVisibility(priceVis);

            ViewBindings.setPriceIfNeedToPay(phoneView, amount, status);
        }

        // Each remaining mask pairs one setter bit with invalidate-all. 0x41 feeds mName to
        // loadImageUrl, 0x48 puts mAddress into nameView, 0x46 joins mPhone and mWebsite into
        // titleView, and 0x60 writes the plate parts into plateView.
        if ((dirtyFlags & 0x41) != 0) {
            ViewBindings.loadImageUrl(image, name);
        }
        if ((dirtyFlags & 0x48) != 0) {
            TextViewBindingAdapter.setText(nameView, address);
        }
        if ((dirtyFlags & 0x46) != 0) {
            ViewBindings.setJoinedText(titleView, phone, website);
        }
        if ((dirtyFlags & 0x60) != 0) {
            ViewBindings.setNameWithDot(plateView, plateNumber, code);
        }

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
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false without touching any state, and a variable of the wrong type
        // for a known id throws ClassCastException.
        if (BR.name == variableId) setName((String) variable);
        else if (BR.location == variableId) setLocation((Car) variable);
        else if (BR.address == variableId) setAddress((String) variable);
        else if (BR.phone == variableId) setPhone((String) variable);
        else if (BR.website == variableId) setWebsite((String) variable);
        else if (BR.category == variableId) setCategory((FerrariServiceInfo) variable);
        else return false;
        return true;
    }
}
