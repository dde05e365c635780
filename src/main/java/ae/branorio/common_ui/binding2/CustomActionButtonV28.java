/*
 * Reuses all of CustomActionButton2's binding logic unchanged, so this layout variant must hold
 * the same seven views in the same tagged order.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout-v28 variant of custom_action_button holds the same views as its layout/ variant.
 */
public class CustomActionButtonV28 extends CustomActionButton2 {

    public CustomActionButtonV28(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }
}
