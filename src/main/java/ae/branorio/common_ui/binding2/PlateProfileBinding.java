/*
 * Binds a card whose ConstraintLayout holds two included layouts, a ThumbnailBinding and a
 * PlateBinding2, from a background Drawable and a Car. setBackground and setCarModel store their
 * values in inherited fields, set a dirty bit and request a rebind. executeBindings passes the Car
 * to both children and the background to the leading child, then runs both children's bindings. A
 * change reported by a child only marks that child dirty, so the next pass runs it again.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;
import app.model.Car;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class PlateProfileBinding extends IconPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots are mapped: the card at index 0, the ConstraintLayout at 1, and the two
        // included layouts, nested under index 1, at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[]{"plate_icon_center", "show_profile_header"},
                new int[]{2, 3},
                new int[]{R.layout.plate_icon_center, R.layout.show_profile_header}
        );
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 is the leading child, 0x2 the trailing child, 0x4 the background, 0x8 the Car and
     * 0x10 a full rebind.
     */
    private long mDirtyFlags = -1L;
    private final MaterialCardView cardView;
    private final ConstraintLayout rootLayout;

    public PlateProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlateProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two children that onFieldChange routes.
        super(bindingComponent, root, 2, (ae.branorio.common_ui.binding2.ThumbnailBinding) bindings[2],
                (ae.branorio.common_ui.binding2.PlateBinding2) bindings[3]
        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.leadingIconView);
        this.setContainedBinding(this.trailingIconView);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops the child bits. Nothing is lost, because
            // both children are executed on every pass.
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, so their views are rewritten when they run.
        this.leadingIconView.invalidateAll();
        this.trailingIconView.invalidateAll();
        requestRebind();
    }

    private boolean onChangePlateIcon(ae.branorio.common_ui.binding2.ThumbnailBinding PlateIcon, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification from the leading child sets bit 0x1. Any other field id
            // returns false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProfileHeader(ae.branorio.common_ui.binding2.PlateBinding2 ProfileHeader, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the leading ThumbnailBinding and id 1 is the trailing PlateBinding2.
        // Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangePlateIcon((ae.branorio.common_ui.binding2.ThumbnailBinding) object, fieldId);
            case 1:
                return onChangeProfileHeader((ae.branorio.common_ui.binding2.PlateBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.background and BR.car are accepted. Every other id returns false.
        if (BR.background == variableId) {
            setBackground((Drawable) variable);
        } else if (BR.car == variableId) {
            setCarModel((Car) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackground(Drawable Background) {
        this.background = Background;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    public void setCarModel(Car CarModel) {
        this.viewModel = CarModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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

        Drawable background = this.background;
        Car carModel = this.viewModel;

        // The mask 0x18 combines a Car change with a full rebind. For example, after only
        // setBackground the flags are 0x4: the Car is not sent again, but 0x4 & 0x14 is non-zero,
        // so the icon is updated.
        if ((dirtyFlags & 0x18L) != 0) {
            // Both children receive the same Car. The leading child gets it through setService and
            // the trailing child through setVehicle.
            this.leadingIconView.setService(carModel);
            this.trailingIconView.setVehicle(carModel);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.leadingIconView.setIcon(background);
        }
        // The children are executed after receiving their values, so those values reach the child
        // views in the same pass.
        ViewDataBinding.executeBindingsOn(leadingIconView);
        ViewDataBinding.executeBindingsOn(trailingIconView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding has any dirty bit set, or if either child does.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leadingIconView.hasPendingBindings()) {
            return true;
        }
        if (trailingIconView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
