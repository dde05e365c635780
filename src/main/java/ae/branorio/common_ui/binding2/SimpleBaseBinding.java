/*
 * Declares a minimal abstract binding that only passes the component, root and local field count
 * to ViewDataBinding; it declares no variables, getters or view fields of its own.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {


    protected SimpleBaseBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                ImageView iconView,
                                TextView value) {
        super(bindingComponent, root, localFieldCount);
    }
}
