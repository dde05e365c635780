/*
 * Shows one CarInfo as a row: its value goes to titleText, its title to subtitleText and its light
 * icon URL to iconView. setStation marks bit 1 and requests a rebind; executeBindings writes all
 * three views together whenever bit 1 or the all-fields bit 2 is set.
 */
package ae.branorio.common_ui.binding2;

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

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.CarInfo;

public class InfoRowBinding extends StationBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public InfoRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private InfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Slots 1 to 3 of the mapped views go to the base class; slot 0 is the root layout kept
        // here.
        super(bindingComponent, root, 0, (TextView) objs[3], (ImageView) objs[1], (TextView) objs[2]);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is in the only mask (3), so the next pass rewrites the whole row.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.carInfo is accepted; any other id returns false without touching state, and a
        // non-CarInfo value throws ClassCastException.
        if (BR.carInfo != variableId) {
            return false;
        }
        setStation((CarInfo) variable);
        return true;
    }

    @Override
    public void setStation(@Nullable CarInfo CarInfo_station) {
        this.mStation = CarInfo_station;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock so a setStation call during the pass keeps its bit
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CarInfo stationChange = this.mStation;
        String stationTitle = null;
        String stationIcon = null;
        String stationValue = null;
        // 3 is the station bit plus 2; a null station leaves all three values null, so the views
        // are cleared instead of keeping the previous row.
        if ((3 & dirtyFlags) != 0 && stationChange != null) {
            stationIcon = stationChange.getLightIcon();
            stationValue = stationChange.getValue();
            stationTitle = stationChange.getTitle();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stationValue);
            ViewBindings.loadImageUrl(this.iconView, stationIcon);
            TextViewBindingAdapter.setText(this.subtitleText, stationTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the initial 2, counts as pending until executeBindings clears it.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
