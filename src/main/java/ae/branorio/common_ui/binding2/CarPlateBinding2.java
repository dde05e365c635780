/*
 * Binds a Car model to a car-plate header layout: the plate prefix goes to the title text and the
 * suffix goes to the subtitle text. setModel or setVariable stores the model, marks a dirty bit
 * and asks for a rebind, and executeBindings then reads and clears the bits under the lock before
 * it writes the views. Bit 0x1 means the model changed, and 0x2, set by invalidateAll, means every
 * view must be redrawn.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import ae.branorio.common_ui.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Car;
import app.model.CarPlate;

public class CarPlateBinding2 extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Only the plate image is found by resource id, at slot 3; the other slots come from
        // layout tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.plateImage, 3);
    }

    private long dirtyFlags = -1L;

    public CarPlateBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        // Four slots are mapped: 0 is the root layout, 1 the title, 2 the subtitle and 3 the plate
        // image.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, viewsWithIds));

    }

    private CarPlateBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the tag that data binding put on each bound view to locate it.
        rootLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass fill every view, not only the ones a setter
        // touched.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind already covers any pending model
            // change.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable Car model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a setter running during binding marks a
            // fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable
        CarPlate modelCarPlate = null;
        @Nullable
        Car valueModel = this.mModel;
        String modelCarPlateSuffix = null;
        String modelCarPlatePrefix = null;

        // Matches either bit 0x1 or 0x2. A null model or a null plate leaves prefix and suffix
        // null, so both texts are set to null rather than kept.
        if ((dirtyFlags & 0x3L) != 0) {

            if (valueModel != null) {
                // read valueModel.carPlate
                modelCarPlate = valueModel.getCarPlate();
            }

            if (modelCarPlate != null) {
                // read valueModel.carPlate.suffix
                modelCarPlateSuffix = modelCarPlate.getSuffix();
                // read valueModel.carPlate.prefix
                modelCarPlatePrefix = modelCarPlate.getPrefix();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelCarPlatePrefix);
            TextViewBindingAdapter.setText(this.subtitleView, modelCarPlateSuffix);
        }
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than BR.model, which tells the caller this binding has no
        // such variable. A value that is not a Car throws ClassCastException.
        if (BR.model == variableId) setModel((Car) variable);
        else return false;
        return true;
    }
}
