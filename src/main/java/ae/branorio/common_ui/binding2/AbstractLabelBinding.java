/*
 * Base for a binding with one label text view, fixed at construction, and a label string that
 * subclasses fill in.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLabelBinding extends ViewDataBinding {
    public final TextView labelView;
    protected String label;

    protected AbstractLabelBinding(Object bindingComponent, View view, int localFieldCount, TextView labelView) {
        super(bindingComponent, view, localFieldCount);
        this.labelView = labelView;
    }
}
