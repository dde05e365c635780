/*
 * Binds a Car onto a card list item: brand image, brand-and-model title, plate text, selection
 * styling and a deleted state. setViewModel stores the car and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings rereads the whole car whenever either bit is set,
 * derives visibilities, icon, colour and elevation, and writes every car-derived view in one step.
 * The deleted caption text is a fixed resource, so it is written only on a full rebind.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import app.model.Brand;
import app.model.Car;
import app.model.CarColor;
import app.model.CarModel;
import app.model.CarPlate;
import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

public class CarListItemBinding extends ImageTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // runtime
    private long mDirtyFlags = -1L;

    public CarListItemBinding(DataBindingComponent bindings, View root) {

        // Seven slots, all located by binding tags because sViewsWithIds is null.
        this(bindings, root, ViewDataBinding.mapBindings(
                bindings, root, 7, sBindingComponent, sViewsWithIds));
    }

    private CarListItemBinding(DataBindingComponent bindings, View root, Object[] objects) {
        super(bindings, root, 0, (ImageView) objects[1]
                , (TextView) objects[3], (MaterialCardView) objects[0]
                , (TextView) objects[2], (ImageView) objects[5]
                , (ImageView) objects[6], (TextView) objects[4]);
        this.imageView.setTag(null);

        this.titleView.setTag(null);

        this.card.setTag(null);

        this.captionView.setTag(null);

        this.leadingIcon.setTag(null);

        this.trailingIcon.setTag(null);

        this.badgeView.setTag(null);

        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set here; setViewModel contributes 0x1.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.car is accepted. Any other id returns false without touching state.
        if (BR.car == variableId) {
            setViewModel((Car) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(Car ViewModel) {

        this.mDrawableViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Car viewModel = this.mDrawableViewModel;
        boolean viewModelIsDeleted = false;
        // Both bits lead to the same full recomputation; there is no finer split per car property.
        long changedFlags = dirtyFlags & 0x3L;
        int cardColor;
        String viewModelCarPlatePrefix;
        Drawable leadingIconDrawable;
        String titleText;
        String viewModelColorValue;
        int leadingIconVisibility;
        int cardElevation;
        String viewModelModelYear;
        int deletedVisibility;
        String viewModelCarPlateSuffix;
        String viewModelBrandImage;
        if (changedFlags != 0L) {
            CarModel viewModelModel;
            CarColor viewModelColor;
            Brand viewModelBrand;
            boolean viewModelIsSelected;
            CarPlate viewModelCarPlate;
            // A null car counts as neither deleted nor selected, and every text comes out null.
            if (viewModel != null) {
                viewModelModel = viewModel.getModel();
                viewModelColor = viewModel.getColor();
                viewModelBrand = viewModel.getBrand();
                viewModelIsDeleted = viewModel.isDeleted();
                viewModelIsSelected = viewModel.isSelected();
                viewModelCarPlate = viewModel.getCarPlate();
                viewModelModelYear = viewModel.getModelYear();
            } else {
                viewModelModelYear = null;
                viewModelModel = null;
                viewModelColor = null;
                viewModelBrand = null;
                viewModelIsDeleted = false;
                viewModelIsSelected = false;
                viewModelCarPlate = null;
            }
            if (changedFlags != 0L) {
                long branchFlags;
                long extraFlag;
                if (viewModelIsDeleted) {
                    branchFlags = dirtyFlags | 0x20L;
                    extraFlag = 128L;
                } else {
                    branchFlags = dirtyFlags | 0x10L;
                    extraFlag = 64L;
                }
                dirtyFlags = branchFlags | extraFlag;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                long branchFlags;
                long extraFlag;
                if (viewModelIsSelected) {
                    branchFlags = dirtyFlags | 0x8L | 0x200L;
                    extraFlag = 2048L;
                } else {
                    branchFlags = dirtyFlags | 0x4L | 0x100L;
                    extraFlag = 1024L;
                }
                dirtyFlags = branchFlags | extraFlag;
            }
            String viewModelModelName = viewModelModel != null ? viewModelModel.getName() : null;
            viewModelColorValue = viewModelColor != null ? viewModelColor.getValue() : null;
            String viewModelBrandName;
            if (viewModelBrand != null) {
                viewModelBrandImage = viewModelBrand.getImage();
                viewModelBrandName = viewModelBrand.getName();
            } else {
                viewModelBrandImage = null;
                viewModelBrandName = null;
            }
            // Deleted cars show the caption and trailing icon and hide the leading check icon, and
            // other cars do the reverse. Example: isDeleted false gives deletedVisibility 8 (GONE)
            // and leadingIconVisibility 0 (VISIBLE).
            leadingIconVisibility = 8;
            deletedVisibility = viewModelIsDeleted ? 0 : 8;
            if (!viewModelIsDeleted) {
                leadingIconVisibility = 0;
            }
            // A selected car gets elevation 12, ic_checked and card_selected. An unselected one
            // gets 0, ic_check_off and card_default.
            cardElevation = viewModelIsSelected ? 12 : 0;
            leadingIconDrawable = viewModelIsSelected
                    ? AppCompatResources.getDrawable(this.leadingIcon.getContext(), R.drawable.ic_checked)
                    : AppCompatResources.getDrawable(this.leadingIcon.getContext(), R.drawable.ic_check_off);
            cardColor = ViewDataBinding.getColorFromResource(this.card,
                    viewModelIsSelected ? R.color.card_selected : R.color.card_default);
            if (viewModelCarPlate != null) {
                viewModelCarPlateSuffix = viewModelCarPlate.getSuffix();
                viewModelCarPlatePrefix = viewModelCarPlate.getPrefix();
            } else {
                viewModelCarPlateSuffix = null;
                viewModelCarPlatePrefix = null;
            }
            // String.format prints a null argument as the word null. A brand named B with no model
            // gives "B null", and a null car gives "null null".
            titleText = String.format("%s %s", viewModelBrandName, viewModelModelName);
        } else {
            deletedVisibility = 0;
            leadingIconVisibility = 0;
            cardColor = 0;
            cardElevation = 0;
            titleText = null;
            leadingIconDrawable = null;
            viewModelModelYear = null;
            viewModelBrandImage = null;
            viewModelCarPlateSuffix = null;
            viewModelColorValue = null;
            viewModelCarPlatePrefix = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // All car-derived views are written together under mask 0x3, so any car change
            // refreshes every one of them.
            ViewBindings.loadImageUrl(this.imageView, viewModelBrandImage);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            ViewBindings.setTopPadding(this.titleView, viewModelIsDeleted);
            this.card.setCardBackgroundColor(cardColor);
            this.captionView.setVisibility(deletedVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.leadingIcon, leadingIconDrawable);
            this.leadingIcon.setVisibility(leadingIconVisibility);
            this.trailingIcon.setVisibility(deletedVisibility);
            ViewBindings.setNameAndPlateText(this.badgeView, viewModelModelYear, viewModelCarPlatePrefix,
                    viewModelCarPlateSuffix, viewModelColorValue);
            // setTranslationZ exists only from API 21, so older devices get no elevation.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.card.setTranslationZ(cardElevation);
            }
        }
        // The caption is written only on a full rebind, because its text comes from the
        // car_deleted resource and never depends on the car.
        if ((dirtyFlags & 0x2L) != 0L) {
            TextView captionTextView = this.captionView;
            TextViewBindingAdapter.setText(captionTextView,
                    captionTextView.getResources().getString(R.string.car_deleted));
        }
    }
}
