/*
 * Abstract ViewDataBinding base whose constructor passes only the binding component, root view and
 * local field count to its superclass.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
