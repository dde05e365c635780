package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Car;

/**
 * Base for the plate item layout. It exposes the included plate and header bindings, and
 * subclasses bind the Car passed to setItem.
 */
public abstract class PlateItemBinding extends ViewDataBinding {

    public final BaseProfileHeaderBinding mPlateView;
    public final PlateBinding2 mHeaderView;
    protected Car mItem;

    protected PlateItemBinding(Object bindingComponent, View root, int localFieldCount
            , BaseProfileHeaderBinding plateView, PlateBinding2 headerView) {
        super(bindingComponent, root, localFieldCount);

        this.mPlateView = plateView;

        this.mHeaderView = headerView;
    }

    public abstract void setItem(Car item);

    public Car getItem() {
        return mItem;
    }
}
