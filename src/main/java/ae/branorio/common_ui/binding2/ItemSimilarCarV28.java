/*
 * Gives the layout-v28 item_similar_car its own binding type; every view field and binding step
 * comes from ItemSimilarCar.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout-v28 variant of item_similar_car holds the same views as its layout/ variant.
 */
public class ItemSimilarCarV28 extends ItemSimilarCar {

    public ItemSimilarCarV28(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }
}
