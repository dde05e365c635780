/*
 * Shows a StockCar on a card: the brand logo, a brand-and-model line, and a detail line that is
 * either the model year and colour joined by a bullet or the colour alone. setItem sets dirty bit
 * 0x1 and invalidateAll sets 0x2, both inside the 0x3 mask. When either is set, executeBindings
 * reads the values through null-checked getters and notes in local bit 0x8 or 0x4 whether a model
 * year exists. It uses those bits to fetch the colour and build the detail text, then writes the
 * logo and both text views.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Brand;
import app.model.CarModel;
import app.model.ManufacturerColor;
import app.model.StockCar;
import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

public class VehicleCardBinding2 extends AmountCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.cardView is an inner card with no binding expression, given slot 4 and passed to
        // the base class.
        sViewsWithIds.put(R.id.cardView, 4);
    }

    private final com.google.android.material.card.MaterialCardView cardView;
    private final android.widget.ImageView logoView;

    private long mDirtyFlags = -1L;

    public VehicleCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the outer card, 1 the logo, 2 and 3 text views handed to the base class,
        // and 4 the inner card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VehicleCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mTitleView.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[1];
        this.logoView.setTag(null);
        this.mValueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x2, which the 0x3 mask picks up on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable StockCar Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StockCar item = this.item;
        java.lang.String itemTitle = null;
        CarModel carModel = null;
        ManufacturerColor manufacturerColor = null;
        java.lang.String modelName = null;
        java.lang.String colorValue = null;
        Brand brand = null;
        java.lang.String brandImage = null;
        java.lang.String brandTitle = null;
        java.lang.String itemSubTitle = null;
        boolean formatFlag = false;
        java.lang.String modelYearFlag = null;
        java.lang.String itemDetail = null;


        long itemDirty = dirtyFlags &  0x3L;


        if (itemDirty != 0) {
            if (item != null) {
                carModel = item.getModel();
            }
            if (item != null) {
                brand = item.getBrand();
            }
            if (item != null) {
                modelYearFlag = item.getModelYear();
            }

            if (carModel != null) {
                modelName = carModel.getName();
            }
            if (brand != null) {
                brandImage = brand.getImage();
                brandTitle = brand.getName();
            }
            // formatFlag is true only when the model year is non-null; it chooses between the two
            // detail formats.
            formatFlag = modelYearFlag != null;
            if (itemDirty != 0) {
                if(formatFlag) {
                    // Either local bit makes the 0xc test below true, so the colour is read in
                    // both cases; only 0x8 builds the joined string.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // String.format writes "null" for a null argument, so a missing brand with model
            // "Alpha" gives "null Alpha".
            itemTitle = String.format("%s %s", brandTitle, modelName);
        }
        if ((dirtyFlags &  0xcL) != 0) {
            if (item != null) {
                manufacturerColor = item.getManufacturerColor();
            }
            if (manufacturerColor != null) {
                colorValue = manufacturerColor.getValue();
            }
            if((dirtyFlags &  0x8L ) != 0) {
                // Example: year "Y" and colour "Red" give "Y • Red"; a null colour gives "Y •
                // null".
                itemSubTitle = String.format("%s \u2022 %s", modelYearFlag, colorValue);
            }
        }

        itemDetail = null;
        if ((dirtyFlags & 0x3L ) != 0) {
            if(formatFlag) {
                itemDetail = itemSubTitle;
            } else {
                // Without a model year the detail is the colour value alone, which stays null if
                // the car has no colour.
                itemDetail = colorValue;
            }
        }
        if ((dirtyFlags & 0x3L ) != 0) {
            // All three views share the single item bit, so they are rewritten together.
            TextViewBindingAdapter.setText(this.mTitleView, itemDetail);
            ViewBindings.loadImageUrl(this.logoView, brandImage);
            TextViewBindingAdapter.setText(this.mValueView, itemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item id is accepted, cast to StockCar; any other id returns false.
        if (BR.item == variableId) setItem((StockCar) variable);
        else return false;
        return true;
    }
}
