/*
 * Base for bindings that hold one label string: subclasses implement setLabel to fill the
 * protected label field, which getLabel returns.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding2 extends ViewDataBinding {

    protected String label;

    protected LabelBinding2(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return label;
    }
}
