/*
 * Adds nothing to CardImageViewBinding: the component and view go straight to its constructor, so
 * this layout variant binds exactly as that class does.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout/ variant of item_brand_home holds the same views as its layout-v28 variant.
 */
public class ItemBrandHome extends CardImageViewBinding {

    public ItemBrandHome(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }
}
