package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d;

import ae.branorio.common_ui.AttrIndexes;
import ae.branorio.common_ui.IdRes;
import app.model.Car;
import app.model.CarPlate;

/**
 * Shows the prefix of the car's plate in titleView. The two image views, indices 3 and 2 in
 * bindings, get no bound value here.
 */
public class CarPlatePrefixBinding extends BaseProfileHeaderBinding {

    private static final ViewDataBinding.g_2 INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(IdRes.prefixIcon, 2);
        VIEW_IDS.put(IdRes.prefixBackground, 3);
    }

    /**
     * Starts at -1 so every bit is set until A() in the constructor narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public CarPlatePrefixBinding(d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private CarPlatePrefixBinding(d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.titleView.setTag(null);
        O(root);
        A();
    }

    @Override
    public void A() {
        synchronized (this) {
            // 0x4 is the full rebind and setViewModel adds 0x2, so mask 0x6 in m() fires for
            // either.
            dirtyFlags = 0x4L;
        }
        I();
    }

    @Override
    public boolean y() {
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
        c(AttrIndexes.car);
        super.I();
    }

    @Override
    protected boolean E(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void m() {
        // Flags are copied and cleared under the lock, so a setter running meanwhile keeps its bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Car vm = this.viewModel;
        java.lang.String prefix = null;
        if ((dirtyFlags & 0x6L) != 0) {
            CarPlate viewModelCarPlate = null;
            // A null car or a null plate leaves prefix null, and that null is still written to
            // titleView.
            if (vm != null) {
                viewModelCarPlate = vm.getCarPlate();
            }

            if (viewModelCarPlate != null) {
                prefix = viewModelCarPlate.getPrefix();
            }
        }


        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.g.d.e(this.titleView, prefix);
        }
    }
}
