/*
 * Binds a stock car record and two Boolean flags into a car-details layout. Each setter stores its
 * value in a field inherited from ProfileBinding, sets one dirty bit under the object lock (1
 * visible, 2 stock car, 4 highlighted; 8 is the full rebind) and requests a rebind.
 * executeBindings then takes and clears those bits. It derives visibilities, prices, status text
 * and the favorite icon from the stored values, and writes only the view groups whose bits are
 * set. Bits 16 and above are set only in its local copy during a pass, and some of them decide
 * which derived values are worked out.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.CarCondition;
import app.model.CarInfoDisplay;
import app.model.CarStatus;
import app.model.StockCar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public class CarDetailsBinding extends ProfileBinding {
    /**
     * There are no included layouts, so mapBindings has no include sections to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array; here that is
     * only the container, in slot 13.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written only inside synchronized (this); invalidateAll and the
     * setters give each bit its meaning.
     */
    private long mDirtyFlags;
    /**
     * Status label from slot 3. It hides the inherited field of the same name, so the code reaches
     * that other view as super.statusView.
     */
    private final TextView statusView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container, 13);
    }

    public CarDetailsBinding(DataBindingComponent component, View rootView) {
        // mapBindings fills a 14-slot array: slots 0 to 12 come from the layout's binding tags,
        // and slot 13 comes from sViewsWithIds.
        this(component, rootView, mapBindings(component, rootView, 14, sIncludes, sViewsWithIds));
    }

    private CarDetailsBinding(DataBindingComponent component, View rootView, Object[] objArr) {
        super(component, rootView, 0, (ImageView) objArr[1], (TextView) objArr[12], (TextView) objArr[9], (ImageView) objArr[2], (TextView) objArr[10], (ConstraintLayout) objArr[0], (TextView) objArr[6], (TextView) objArr[11], (LinearLayout) objArr[13], (TextView) objArr[8], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[7]);
        // All bits are set only until invalidateAll below replaces them with the full-rebind bit.
        this.mDirtyFlags = -1L;
        // These views were found through their binding tags; once they are held in fields, the
        // tags are cleared.
        this.imageView.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        this.statusView = (TextView) objArr[3];
        this.statusView.setTag(null);
        this.detailView.setTag(null);
        ((View) objArr[13]).setTag(null);
        this.countView.setTag(null);
        this.footerView.setTag(null);
        this.addressView.setTag(null);
        this.phoneView.setTag(null);
        this.nameView.setTag(null);
        super.statusView.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from the
        // inflated layout.
        setRootTag(rootView);
        // Schedules the first full pass, so every view is bound even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask tested in executeBindings (9, 10 and 12), so one pass
            // refreshes every view group. It replaces any pending bits rather than adding to them.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 local fields), so there is
        // nothing to react to.
        return false;
    }

    @Override
    public void setStockCar(StockCar carItem) {
        this.stockCar = carItem;
        synchronized (this) {
            // Bit 2 gates the whole stock-car group of views: image, prices, mileage, status,
            // preorder and extras flags, description and title.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.carItem);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(Boolean favorite) {
        this.highlighted = favorite;
        synchronized (this) {
            // Bit 4 gates only the icon drawable, favoriteOn or favoriteOff.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.favorite);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean selected) {
        this.visible = selected;
        synchronized (this) {
            // Bit 1 gates only the icon view's visibility.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter called during this pass
            // sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works on one consistent set of
        // values.
        Boolean selected = this.visible;
        StockCar stockCarModel = this.stockCar;
        Boolean favorite = this.highlighted;
        int iconVisibility;
        if ((dirtyFlags & 9) != 0) {
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= isSelected ? 8388608L : 4194304L;
            }
            // safeUnbox turns null into false, so a null flag hides the icon (0 is View.VISIBLE
            // and 8 is View.GONE). The 0 in the else branch is never applied, because the icon's
            // visibility is written only under mask 9.
            iconVisibility = isSelected ? 0 : 8;
        } else {
            iconVisibility = 0;
        }
        Integer mileage;
        boolean hasDiscountedPrice;
        boolean mileageMissing;
        boolean isPreorder;
        String title;
        CarStatus status;
        int discountVisibility;
        boolean isSold;
        boolean isNew;
        String description;
        Double priceWithVat;
        String profileImageUrl;
        Double priceWithVatAndDiscount;
        if ((dirtyFlags & 10) != 0) {
            CarInfoDisplay info;
            Double discount;
            Boolean preorder;
            List<String> images;
            CarCondition type;
            // A null stock car leaves every derived value null or false. This clears texts and
            // prices, and through safeUnbox it treats discount as 0 and preorder as false.
            if (stockCarModel != null) {
                status = stockCarModel.getStatus();
                priceWithVatAndDiscount = stockCarModel.getPriceWithVatAndDiscount();
                mileage = stockCarModel.getMilageToDisplay();
                images = stockCarModel.getImages();
                type = stockCarModel.getType();
                info = stockCarModel.getCarInfoDisplay();
                discount = stockCarModel.getDiscount();
                preorder = stockCarModel.isPreorder();
                priceWithVat = stockCarModel.getPriceWithVat();
            } else {
                priceWithVat = null;
                images = null;
                type = null;
                status = null;
                priceWithVatAndDiscount = null;
                mileage = null;
                info = null;
                discount = null;
                preorder = null;
            }
            // The bits set below for these results include 256 (not sold) and 64 (mileage
            // present), which later steps read to choose the status text and to check the mileage.
            isSold = status == CarStatus.CAR_STATUS_SOLD;
            hasDiscountedPrice = priceWithVatAndDiscount != null;
            mileageMissing = mileage == null;
            isNew = type == CarCondition.NEW;
            double discountValue = ViewDataBinding.safeUnbox(discount);
            boolean preorderValue = ViewDataBinding.safeUnbox(preorder);
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= isSold ? 512 : 256;
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= hasDiscountedPrice ? 131072 : 65536;
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= mileageMissing ? 128 : 64;
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= isNew ? 524288 : 262144;
            }
            // getFromList returns null when the index is out of range, so an empty image list
            // gives a null URL, just as a null list does.
            profileImageUrl = images != null ? ViewDataBinding.getFromList(images, 0) : null;
            if (info != null) {
                description = info.getDescription();
                title = info.getTitle();
            } else {
                description = null;
                title = null;
            }
            // Example: a discount of 1500.0 shows the value view, while 0.0 or null gives 8 and
            // hides it.
            boolean hasDiscount = discountValue > 0.0d;
            isPreorder = preorderValue;
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= hasDiscount ? 2048 : 1024;
            }
            if ((dirtyFlags & 10) != 0) {
                if (isPreorder) {
                    dirtyFlags = dirtyFlags | 33554432L | 134217728L;
                } else {
                    dirtyFlags = dirtyFlags | 16777216L | 67108864L;
                }
            }
            discountVisibility = hasDiscount ? 0 : 8;
        } else {
            // Placeholders only: nothing in the stock-car group is written when bits 2 and 8 are
            // both clear.
            profileImageUrl = null;
            priceWithVat = null;
            description = null;
            status = null;
            priceWithVatAndDiscount = null;
            mileage = null;
            title = null;
            isPreorder = false;
            isNew = false;
            isSold = false;
            discountVisibility = 0;
            hasDiscountedPrice = false;
            mileageMissing = false;
        }
        Drawable favoriteDrawable;
        if ((dirtyFlags & 12) != 0) {
            boolean isFavorite = ViewDataBinding.safeUnbox(favorite);
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= isFavorite ? 8589934592L : 4294967296L;
            }
            // The drawable is resolved with the icon view's context, so that view's theme applies.
            Context context = this.iconView.getContext();
            favoriteDrawable = AppCompatResources.getDrawable(context,
                    isFavorite ? R.drawable.favoriteOn : R.drawable.favoriteOff);
        } else {
            favoriteDrawable = null;
        }
        // Label for a car that is not sold: reserved or new
        String statusText;
        boolean isReserved;
        // Bit 256 is set only when the car is not sold; a sold car gets its text from the block
        // further down.
        if ((dirtyFlags & 256) != 0) {
            isReserved = status == CarStatus.CAR_STATUS_RESERVED;
            if ((dirtyFlags & 256) != 0) {
                dirtyFlags |= isReserved ? 2147483648L : 1073741824L;
            }
            if (isReserved) {
                statusText = this.statusView.getResources().getString(R.string.statusReserved);
            } else {
                statusText = this.statusView.getResources().getString(R.string.statusNew);
            }
        } else {
            statusText = null;
            isReserved = false;
        }
        // Example: a mileage of 0 gives true and hides both mileage views, while 12000 gives
        // false. A null mileage is caught by mileageMissing below.
        boolean hideMileage = (dirtyFlags & 64) != 0 && ViewDataBinding.safeUnbox(mileage) == 0;
        boolean newOrSold;
        boolean preorderOrSold;
        if ((dirtyFlags & 10) != 0) {
            // Without a discounted price, the footer falls back to the price with VAT. Example:
            // 100000 with null gives 100000; 100000 with 90000 gives 90000, while the value view
            // still shows 100000.
            if (!hasDiscountedPrice) {
                priceWithVatAndDiscount = priceWithVat;
            }
            newOrSold = isNew || isSold;
            preorderOrSold = isPreorder || isSold;
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= newOrSold ? 8192 : 4096;
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= preorderOrSold ? 32768 : 16384;
            }
        } else {
            priceWithVatAndDiscount = null;
            preorderOrSold = false;
            newOrSold = false;
        }
        int mileageVisibility;
        if ((dirtyFlags & 10) != 0) {
            // A null mileage is hidden as well, so hideMileage covers both null and zero.
            if (mileageMissing) {
                hideMileage = true;
            }
            // Sold overrides the reserved or new text chosen above.
            if (isSold) {
                statusText = this.statusView.getResources().getString(R.string.statusSold);
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= hideMileage ? 2097152 : 1048576;
            }
            mileageVisibility = hideMileage ? 8 : 0;
        } else {
            statusText = null;
            mileageVisibility = 0;
        }
        // When the car is not new-or-sold or not preorder-or-sold, isReserved is taken from the
        // status. For a sold car it stays false, which cannot change the results below because
        // newOrSold and preorderOrSold are both already true.
        if ((dirtyFlags & 20480) != 0) {
            isReserved = status == CarStatus.CAR_STATUS_RESERVED;
            if ((dirtyFlags & 256) != 0) {
                dirtyFlags |= isReserved ? 2147483648L : 1073741824L;
            }
        }
        int statusVisibility;
        boolean showExtras;
        if ((dirtyFlags & 10) != 0) {
            // Example: a reserved used car that is not a preorder gets statusShown and
            // extrasHidden both true. The label then shows the reserved text, and showExtras false
            // is passed for the phone and name views.
            boolean statusShown = newOrSold || isReserved;
            boolean extrasHidden = preorderOrSold || isReserved;
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= statusShown ? 32 : 16;
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= extrasHidden ? 536870912 : 268435456;
            }
            statusVisibility = statusShown ? 0 : 8;
            showExtras = !extrasHidden;
        } else {
            showExtras = false;
            statusVisibility = 0;
        }
        // All writes for the stock-car group happen here together, after every derived value is
        // ready.
        if ((dirtyFlags & 10) != 0) {
            ViewBindings.loadImageUrl(this.imageView, profileImageUrl);
            this.valueView.setVisibility(discountVisibility);
            // The value view shows the price before any discount. Its visibility follows discount
            // being above zero, not whether a discounted price exists.
            ViewBindings.setPriceText(this.valueView, priceWithVat);
            this.labelView.setVisibility(mileageVisibility);
            TextViewBindingAdapter.setText(this.statusView, statusText);
            this.statusView.setVisibility(statusVisibility);
            this.detailView.setVisibility(mileageVisibility);
            ViewBindings.setMileageKm(this.detailView, mileage);
            ViewBindings.setVisibilityFlagF(this.countView, isPreorder);
            ViewBindings.setPriceText(this.footerView, priceWithVatAndDiscount);
            TextViewBindingAdapter.setText(this.addressView, description);
            ViewBindings.setVisibilityFlagF(this.phoneView, showExtras);
            ViewBindings.setVisibilityFlagF(this.nameView, showExtras);
            // The title goes to the inherited statusView, not to this class's private statusView
            // from slot 3.
            TextViewBindingAdapter.setText(super.statusView, title);
        }
        // Runs when bit 4 or bit 8 is set.
        if ((dirtyFlags & 12) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, favoriteDrawable);
        }
        // Runs when bit 1 or bit 8 is set; the drawable and the visibility of this same icon view
        // are set independently of each other.
        if ((dirtyFlags & 9) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so a caller can tell the variable is not part of this layout.
        // A value of the wrong type makes the cast throw ClassCastException.
        if (BR.carItem == variableId) setStockCar((StockCar) variable);
        else if (BR.favorite == variableId) setHighlighted((Boolean) variable);
        else if (BR.selected == variableId) setVisible((Boolean) variable);
        else return false;
        return true;
    }
}
