/*
 * Binds a vehicle info layout of seven views: six string variables are pushed into a logo image, a
 * label, a joined price line and two text rows. Each setter stores its value, sets one bit in
 * dirtyFlags, notifies observers and requests a rebind. executeBindings later snapshots and clears
 * those bits and refreshes only the views whose mask hits a set bit. invalidateAll sets bit 128,
 * which every mask includes, so a full pass runs once after construction and again whenever it is
 * called.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.Car;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CarInfoBinding extends BaseVehicleInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView yearView;
    @NonNull
    private final TextView mileageView;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Only the title view is located by resource id, landing at index 6 of the mapped array;
        // indices 0 to 5 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
    }

    public CarInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of seven views, which the private constructor unpacks by
        // fixed index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CarInfoBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0, (TextView) objects[6], (ImageView) objects[1], (TextView) objects[2]);
        // All bits set here are replaced at once by invalidateAll below, which leaves only bit
        // 128.
        this.dirtyFlags = -1;
        this.logo.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.priceView = (TextView) objects[3];
        this.priceView.setTag(null);
        this.yearView = (TextView) objects[4];
        this.yearView.setTag(null);
        this.mileageView = (TextView) objects[5];
        this.mileageView.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass so every view is written once even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false because no observable fields are registered; the super call passed a local
        // field count of 0.
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setVehicle(@Nullable Car Vehicle) {
        this.vehicle = Vehicle;
    }

    @Override
    public void setPrefix(@Nullable String Mileage) {
        this.suffix = Mileage;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.prefix);
        super.requestRebind();
    }

    @Override
    public void setSuffix(@Nullable String Currency) {
        this.brandImage = Currency;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.suffix);
        super.requestRebind();
    }

    @Override
    public void setModelYear(@Nullable String ModelYear) {
        this.prefix = ModelYear;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.modelYear);
        super.requestRebind();
    }

    @Override
    public void setColorName(@Nullable String ColorName) {
        this.modelYear = ColorName;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.colorName);
        super.requestRebind();
    }

    @Override
    public void setBrandImage(@Nullable String Logo) {
        this.colorName = Logo;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.brandImage);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen under the same lock, so a setter running during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelYear = this.modelYear;
        String title = this.title;
        String prefix = this.prefix;
        String brandImage = this.brandImage;
        String suffix = this.suffix;
        String colorName = this.colorName;
        // Each mask pairs setter bits with bit 128; for example 148 is 128 + 16 + 4, so setPrefix,
        // setModelYear or a full invalidation all rewrite priceView.
        long dirtyFlagsModelYear = dirtyFlags & 129;
        long dirtyFlagsPrefixSuffix = dirtyFlags & 148;
        long dirtyFlagsBrandImage = dirtyFlags & 136;
        long dirtyFlagsColorName = dirtyFlags & 160;
        // 130 is 128 + 2, so only setTitle or a full invalidation reloads the logo image from the
        // title field.
        if ((dirtyFlags & 130) != 0) {
            ViewBindings.loadImageUrl(this.logo, title);
        }
        if (dirtyFlagsBrandImage != 0) {
            TextViewBindingAdapter.setText(this.label, brandImage);
        }
        if (dirtyFlagsPrefixSuffix != 0) {
            ViewBindings.setJoinedText(this.priceView, prefix, suffix);
        }
        if (dirtyFlagsModelYear != 0) {
            TextViewBindingAdapter.setText(this.yearView, modelYear);
        }
        if (dirtyFlagsColorName != 0) {
            TextViewBindingAdapter.setText(this.mileageView, colorName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter call or invalidateAll until the next executeBindings clears the
            // bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id; a value of the wrong type throws ClassCastException from the cast,
        // and an unknown id returns false without changing anything.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.vehicle == variableId) setVehicle((Car) variable);
        else if (BR.prefix == variableId) setPrefix((String) variable);
        else if (BR.suffix == variableId) setSuffix((String) variable);
        else if (BR.modelYear == variableId) setModelYear((String) variable);
        else if (BR.colorName == variableId) setColorName((String) variable);
        else if (BR.brandImage == variableId) setBrandImage((String) variable);
        else return false;
        return true;
    }
}
