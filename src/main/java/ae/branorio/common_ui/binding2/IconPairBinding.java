/*
 * Abstract binding whose two public fields are nested bindings, a thumbnail and a plate, exposed
 * as leadingIconView and trailingIconView. It also declares an abstract setter for a background
 * drawable that its getter reads back.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Car;

public abstract class IconPairBinding extends ViewDataBinding {

    public final ThumbnailBinding leadingIconView;

    public final PlateBinding2 trailingIconView;


    /**
     * This class has no accessor for viewModel, so only code in this package or a subclass can
     * reach it.
     */
    protected Car viewModel;


    protected Drawable background;


    protected IconPairBinding(Object bindingComponent, View root, int localFieldCount, ThumbnailBinding logoView, PlateBinding2 plateView) {

        super(bindingComponent, root, localFieldCount);

        this.leadingIconView = logoView;

        this.trailingIconView = plateView;
    }

    public abstract void setBackground(Drawable background);

    public Drawable getBackground() {
        return background;
    }
}
