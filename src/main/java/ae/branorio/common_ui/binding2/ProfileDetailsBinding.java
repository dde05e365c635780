/*
 * Fills a vehicle info row, made of a logo image and four text views, from six string values. Each
 * string setter stores a field, sets its own dirty bit from 0x1 to 0x20 and requests a rebind, and
 * invalidateAll sets 0x80. executeBindings copies the fields into locals and updates each view
 * only when a bit in that view's mask is set. 0x80 sits in every mask, so a full invalidate
 * rewrites all five views. setVehicle only stores its argument.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Car;
import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

public class ProfileDetailsBinding extends BaseVehicleInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.label names a view with no binding expression of its own; it is placed in slot 6,
        // after the six bound views.
        sViewsWithIds.put(R.id.label, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final TextView titleView;
    private final TextView valueView;
    private final TextView subtitleView;

    /**
     * Starts with every bit set, so the row is pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProfileDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root layout, 3 to 5 the three private text views, and 1, 2 and 6
        // handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProfileDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.logo.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[4];
        this.valueView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[5];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x80 alone, which every view mask below includes.
            mDirtyFlags = 0x80L;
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
    public void setModelYear(@Nullable String ModelYear) {

        this.modelYear = ModelYear;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelYear);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {

        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setVehicle(@Nullable Car Vehicle) {
        // Stores the car without setting a dirty bit or requesting a rebind, so a vehicle change
        // alone leaves every view as it was.
        this.vehicle = Vehicle;
    }

    @Override
    public void setBrandImage(@Nullable String BrandImage) {

        this.colorName = BrandImage;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.brandImage);
        super.requestRebind();
    }

    @Override
    public void setPrefix(@Nullable String Prefix) {

        this.suffix = Prefix;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.prefix);
        super.requestRebind();
    }

    @Override
    public void setSuffix(@Nullable String Suffix) {

        this.brandImage = Suffix;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.suffix);
        super.requestRebind();
    }

    @Override
    public void setColorName(@Nullable String ColorName) {

        this.prefix = ColorName;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.colorName);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelYear = this.modelYear;
        java.lang.String title = this.title;
        java.lang.String colorName = this.colorName;
        java.lang.String prefix = this.suffix;
        java.lang.String suffix = this.brandImage;
        java.lang.String brandImage = this.prefix;


        // Each mask is the view's input bits plus 0x80. Example: setPrefix leaves 0x8, and only
        // the 0x88 mask matches, so just the label text is rewritten and the other views keep
        // their text.
        long valueDirty = dirtyFlags &  0x81L;
        long titleDirty = dirtyFlags &  0x94L;
        long labelDirty = dirtyFlags &  0x88L;
        long subtitleDirty = dirtyFlags &  0xa0L;

        // The logo reacts to the title bit 0x2 or a full invalidate.
        if ((dirtyFlags & 0x82L) != 0) {
            ViewBindings.loadImageUrl(this.logo, title);
        }
        if (labelDirty != 0) {
            TextViewBindingAdapter.setText(this.label, prefix);
        }
        if (titleDirty != 0) {
            // This view joins two values, bits 0x4 and 0x10, so a change to either one rewrites
            // the joined text.
            ViewBindings.setJoinedText(this.titleView, colorName, suffix);
        }
        if (valueDirty != 0) {
            // Only the model-year bit 0x1 or a full invalidate reaches the value view.
            TextViewBindingAdapter.setText(this.valueView, modelYear);
        }
        if (subtitleDirty != 0) {
            // Bit 0x20 from setColorName or a full invalidate rewrites the subtitle view.
            TextViewBindingAdapter.setText(this.subtitleView, brandImage);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Seven ids are accepted, the vehicle among them; any other id returns false, so the
        // caller knows it is not a variable of this layout.
        if (BR.modelYear == variableId) setModelYear((String) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else if (BR.vehicle == variableId) setVehicle((Car) variable);
        else if (BR.brandImage == variableId) setBrandImage((String) variable);
        else if (BR.prefix == variableId) setPrefix((String) variable);
        else if (BR.suffix == variableId) setSuffix((String) variable);
        else if (BR.colorName == variableId) setColorName((String) variable);
        else return false;
        return true;
    }
}
