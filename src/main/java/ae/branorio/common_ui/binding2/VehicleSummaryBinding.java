/*
 * Binds a stock car to a card with a brand image, a name line of brand and model, and a subtitle
 * of model year and colour. setItem or invalidateAll raises a bit under the lock. executeBindings
 * then sets one of two derived bits in its local copy of the mask, depending on whether a model
 * year is known. Those bits decide whether the year-and-colour text is built, and all three views
 * are written together.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.Brand;
import app.model.CarModel;
import app.model.ManufacturerColor;
import app.model.StockCar;

public class VehicleSummaryBinding extends AmountCardBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The card found by id has no binding expression, so it goes to slot 4.
        sViewsWithIds.put(R.id.CARD, 4);
    }
    // views
    private final MaterialCardView mboundView0;
    /**
     * This ImageView from slot 1 receives the brand image.
     */
    private final ImageView cardView;

    public VehicleSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root card at 0, the image at 1, text views at 2 and 3, and the
        // card found by id at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VehicleSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (MaterialCardView) bindings[4]
                , (TextView) bindings[2]
        );
        this.mTitleView.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.cardView = (ImageView) bindings[1];
        this.cardView.setTag(null);
        this.mValueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-refresh bit. Together with the item bit it makes up the 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the item, null allowed, and raises bit 0.
     */
    @Override
    public void setItem(@Nullable StockCar Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The item is announced under the car id even though it is a StockCar.
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StockCar item = this.item;
        // Bit 0 or bit 1 means the item must be read again.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        String modelYear;
        boolean hasModelYear;
        String name;
        String brandImage;

        if (itemDirtyFlags != 0) {
                CarModel model;
                Brand brand;
                if (item != null) {
                    // read StockCar.model
                    model = item.getModel();
                    // read StockCar.brand
                    brand = item.getBrand();
                    // read StockCar.modelYear
                    modelYear = item.getModelYear();
                } else {
                    model = null;
                    brand = null;
                    modelYear = null;
                }
                String modelName = model != null ? model.getName() : null;
                String brandName;
                if (brand != null) {
                    // read Brand.image
                    brandImage = brand.getImage();
                    // read Brand.name
                    brandName = brand.getName();
                } else {
                    brandName = null;
                    brandImage = null;
                }
                hasModelYear = modelYear != null;
                // The outer branch already ensures this condition holds. It picks bit 3 when a
                // model year exists and bit 2 otherwise, so exactly one of them is set on every
                // item change.
                if (itemDirtyFlags != 0) {
                    if (hasModelYear) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // String.format writes a missing brand or model name as the word null in the
                // result.
                name = String.format("%s %s", brandName, modelName);
        } else {
                name = null;
                brandImage = null;
                modelYear = null;
                hasModelYear = false;
        }
        String colorValue;
        String yearAndColor;
        // One of bits 2 and 3 is set with every item change, so the colour is read each time the
        // item is read.
        if ((dirtyFlags & 0xcL) != 0) {
                ManufacturerColor manufacturerColor;
                if (item != null) {
                    // read StockCar.manufacturerColor
                    manufacturerColor = item.getManufacturerColor();
                } else {
                    manufacturerColor = null;
                }
                if (manufacturerColor != null) {
                    // read ManufacturerColor.value
                    colorValue = manufacturerColor.getValue();
                } else {
                    colorValue = null;
                }
                if ((dirtyFlags & 0x8L) != 0) {
                    // Example: a model year X and the colour Red give "X • Red". Without a model
                    // year this step is skipped and yearAndColor stays null.
                    yearAndColor = String.format("%s \u2022 %s", modelYear, colorValue);
                } else {
                    yearAndColor = null;
                }
        } else {
                colorValue = null;
                yearAndColor = null;
        }
        // model year with colour when a model year is known, else the colour alone
        String subtitle = (dirtyFlags & 0x3L) != 0 ? (hasModelYear ? yearAndColor : colorValue) : null;
        // The subtitle goes to mTitleView and the brand and model name to mValueView. When neither
        // bit 0 nor bit 1 is set, the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, subtitle);
                ViewBindings.loadImageUrl(this.cardView, brandImage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueView, name);
        }

    }

    /**
     * Reports pending work from setItem or invalidateAll until executeBindings runs. Bits 2 and 3
     * are never stored in the field, only in the local copy.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.modelYear == null
        flag 3 (0x8L): item.modelYear != null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted. Other ids return false, and a value that is not a StockCar
        // fails its cast.
        if (BR.item == variableId) setItem((StockCar) variable);
        else return false;
        return true;
    }
}
