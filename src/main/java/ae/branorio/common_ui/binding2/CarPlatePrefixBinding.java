/*
 * Binds a Car to a plate-prefix layout by showing the prefix of the car's CarPlate in titleView.
 * setViewModel stores the car, sets a dirty bit and requests a rebind, and executeBindings later
 * does the view work. The public constructor finds the views once with mapBindings and passes them
 * to BaseProfileHeaderBinding. dirtyFlags records what changed between a setter or invalidateAll
 * and the next executeBindings, and it is always read and written under synchronized(this).
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import ae.branorio.common_ui.R;
import app.model.Car;
import app.model.CarPlate;

public class CarPlatePrefixBinding extends BaseProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps the two views that are found only by resource id to their slots in the bindings array,
     * so mapBindings puts prefixIcon at slot 2 and prefixBackground at slot 3.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.prefixIcon, 2);
        VIEW_IDS.put(R.id.prefixBackground, 3);
    }

    /**
     * Starts at -1 so every bit is set until invalidateAll() in the constructor narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public CarPlatePrefixBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns an array of 4 views, which the private constructor
        // casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private CarPlatePrefixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 come from VIEW_IDS, and slots 0 and 1 hold the container and titleView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings writes titleView even if no car is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setViewModel(Car viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter that runs while views are
            // updated sets a fresh bit for the next pass, and that change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Car vm = this.viewModel;
        java.lang.String prefix = null;
        // 0x6 is 0x2 from setViewModel combined with 0x4 from invalidateAll, so either one
        // recomputes the prefix. A null car or a null plate leaves prefix null, and titleView then
        // gets null text.
        if ((dirtyFlags & 0x6L) != 0) {
            CarPlate viewModelCarPlate = null;
            if (vm != null) {
                viewModelCarPlate = vm.getCarPlate();
            }

            if (viewModelCarPlate != null) {
                prefix = viewModelCarPlate.getPrefix();
            }
        }


        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, prefix);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.viewModel. Any other id returns false and changes no state.
        if (BR.viewModel == variableId) setViewModel((Car) variable);
        else return false;
        return true;
    }
}
