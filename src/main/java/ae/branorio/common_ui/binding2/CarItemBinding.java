/*
 * Binds a selectable car card from a single Car: a brand image, a "brand model" title, a badge
 * built from the year, plate and colour, and styling that depends on the selected and deleted
 * state. setViewModel is the only input. It sets bit 0x1, while invalidateAll sets 0x2, and either
 * bit recomputes every derived value from the Car in one pass. The deleted flag switches which
 * icons and captions are visible, and the selected flag picks the leading drawable and the card
 * colours.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.Brand;
import app.model.Car;
import app.model.CarColor;
import app.model.CarModel;
import app.model.CarPlate;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class CarItemBinding extends ImageTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the Car changed and 0x2 means a full rebind. Bits from 0x4 upward are only set
     * on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CarItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven views are mapped by their binding tags. There are no includes and no views found
        // only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3],
                (MaterialCardView) bindings[0], (TextView) bindings[2], (ImageView) bindings[5],
                (ImageView) bindings[6], (TextView) bindings[4]
        );
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.card.setTag(null);
        this.captionView.setTag(null);
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.badgeView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind also writes the fixed caption text, which no Car change ever rewrites.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.car is accepted, and its value must be a Car or the cast throws.
        if (BR.car == variableId) {
            setViewModel((Car) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(Car ViewModel) {
        // The Car is kept in mDrawableViewModel, which executeBindings reads on the next pass.
        this.mDrawableViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Car viewModel = this.mDrawableViewModel;
        // The variable is initialised here because the view writes read it under a separate mask
        // check, which the compiler cannot tie to the branch that assigns it.
        boolean viewModelIsDeleted = false;
        String viewModelImage;
        int colorCardStroke;
        int colorCard;
        String viewModelSuffix;
        String viewBrandNameModelName;
        String viewModelModelYear;
        Drawable drawableLeadingIcon;
        String viewModelCarColorValue;
        String viewModelPrefix;
        int leadingIconVisibility;
        int deletedVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            CarModel model;
            CarColor colorModel;
            Brand brand;
            boolean viewModelIsSelected;
            CarPlate carPlate;
            // A null Car makes every derived value null or false. The card then shows the
            // unselected, not-deleted styling with null text.
            if (viewModel != null) {
                model = viewModel.getModel();
                colorModel = viewModel.getColor();
                brand = viewModel.getBrand();
                viewModelIsDeleted = viewModel.isDeleted();
                viewModelIsSelected = viewModel.isSelected();
                carPlate = viewModel.getCarPlate();
                viewModelModelYear = viewModel.getModelYear();
            } else {
                viewModelModelYear = null;
                model = null;
                colorModel = null;
                brand = null;
                viewModelIsDeleted = false;
                viewModelIsSelected = false;
                carPlate = null;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits record the deleted and selected branches only in the local copy.
                // Nothing later in the method reads them.
                if (viewModelIsDeleted) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsSelected) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            // Each nested object is checked before it is read, so a Car that has no model, colour,
            // brand or plate still binds.
            String modelName = model != null ? model.getName() : null;
            viewModelCarColorValue = colorModel != null ? colorModel.getValue() : null;
            String viewModelName;
            if (brand != null) {
                viewModelImage = brand.getImage();
                viewModelName = brand.getName();
            } else {
                viewModelImage = null;
                viewModelName = null;
            }
            // deleted cars show the caption and trailing icon and hide the leading icon
            deletedVisibility = viewModelIsDeleted ? 0 : 8;
            // The values 0 and 8 are View.VISIBLE and View.GONE.
            leadingIconVisibility = viewModelIsDeleted ? 8 : 0;
            // A selected car gets ic_selected and any other car gets ic_unselected. Both are
            // resolved from the leading icon's context.
            drawableLeadingIcon =
                    viewModelIsSelected ? AppCompatResources.getDrawable(leadingIcon.getContext(), R.drawable.ic_selected)
                            : AppCompatResources.getDrawable(leadingIcon.getContext(), R.drawable.ic_unselected);
            // An unselected card uses card_unselected for both the stroke and the background. A
            // selected card uses two separate selected colours.
            colorCardStroke = ViewDataBinding.getColorFromResource(card,
                    viewModelIsSelected ? R.color.card_selected_stroke : R.color.card_unselected);
            colorCard = ViewDataBinding.getColorFromResource(card,
                    viewModelIsSelected ? R.color.card_selected_background : R.color.card_unselected);
            if (carPlate != null) {
                viewModelSuffix = carPlate.getSuffix();
                viewModelPrefix = carPlate.getPrefix();
            } else {
                viewModelSuffix = null;
                viewModelPrefix = null;
            }

            // String.format prints a null argument as "null". For example, a brand name "X" with
            // no model gives the title "X null".
            viewBrandNameModelName = String.format("%s %s", viewModelName, modelName);
        } else {
            // These placeholders exist only so the variables are definitely assigned. The view
            // writes below need the same 0x3 mask, so they never use these values.
            deletedVisibility = 0;
            leadingIconVisibility = 0;
            colorCardStroke = 0;
            viewBrandNameModelName = null;
            drawableLeadingIcon = null;
            viewModelModelYear = null;
            viewModelPrefix = null;
            colorCard = 0;
            viewModelImage = null;
            viewModelCarColorValue = null;
            viewModelSuffix = null;
        }

        // Either bit rewrites every Car-dependent view together, so no view can keep state from an
        // earlier Car.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImageUrl(this.imageView, viewModelImage);
            TextViewBindingAdapter.setText(this.titleView, viewBrandNameModelName);
            ViewBindings.setTopPadding(this.titleView, viewModelIsDeleted);
            this.card.setStrokeColor(colorCardStroke);
            this.card.setCardBackgroundColor(colorCard);
            this.captionView.setVisibility(deletedVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.leadingIcon, drawableLeadingIcon);
            this.leadingIcon.setVisibility(leadingIconVisibility);
            this.trailingIcon.setVisibility(deletedVisibility);
            // The badge text is built from four parts: the model year, the plate prefix, the plate
            // suffix and the colour value.
            ViewBindings.setNameAndPlateText(this.badgeView, viewModelModelYear,
                    viewModelPrefix, viewModelSuffix, viewModelCarColorValue);
        }
        // The caption string does not depend on the Car, so it is only set on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            TextView caption = this.captionView;
            TextViewBindingAdapter.setText(caption, caption.getResources().getString(R.string.car_deleted));
        }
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

}
