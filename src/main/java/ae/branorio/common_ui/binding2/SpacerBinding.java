/*
 * Base binding with no variables or getters; it only forwards the component, root view and field
 * count to ViewDataBinding.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SpacerBinding extends ViewDataBinding {

    protected SpacerBinding(Object bindingComponent, View view, int localFieldCount, View spacer) {
        super(bindingComponent, view, localFieldCount);
    }

}
