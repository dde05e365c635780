/*
 * Adds nothing to ServiceCardBinding: the component and view go straight to its constructor, so
 * this layout variant binds exactly as that class does.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout-v28 variant of item_ferrari_cars_status holds the same views as its layout/ variant.
 */
public class ItemFerrariCarsStatusV28 extends ServiceCardBinding {

    public ItemFerrariCarsStatusV28(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }
}
