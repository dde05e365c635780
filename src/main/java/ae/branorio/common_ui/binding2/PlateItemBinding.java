package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Car;

/**
 * Base for the plate item layout. It exposes the included header and details bindings, and
 * subclasses bind the Car passed to setItem.
 */
public abstract class PlateItemBinding extends ViewDataBinding {

    public final PlateHeaderBinding mHeader;
    public final PlateDetailsBinding mDetails;
    protected Car item;

    protected PlateItemBinding(Object bindingComponent, View root, int localFieldCount
            , PlateHeaderBinding header, PlateDetailsBinding details) {
        super(bindingComponent, root, localFieldCount);

        this.mHeader = header;

        this.mDetails = details;
    }

    public abstract void setItem(Car item);
}
