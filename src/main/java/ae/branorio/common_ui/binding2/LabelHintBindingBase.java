/*
 * Declares a hint view and a label view plus label, hint and flag values for a label-with-hint
 * layout. Subclasses implement the setters, and the getters return the stored fields.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelHintBindingBase extends ViewDataBinding {
    public final TextView hintView;
    public final TextView labelView;

    protected String hint;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean flag;
    protected String label;

    /**
     * The first TextView becomes hintView and the second becomes labelView, so callers must pass
     * the hint view first.
     */
    protected LabelHintBindingBase(Object obj, View root, int localFieldCount, TextView textView, TextView textView2) {
        super(obj, root, localFieldCount);
        this.hintView = textView;
        this.labelView = textView2;
    }
    public abstract void setLabel(String label);
    public abstract void setFlag(Boolean flag);
    public abstract void setHint(String hint);

    public Boolean getFlag() {
        return flag;
    }

    public String getHint() {
        return hint;
    }

    public String getLabel() {
        return label;
    }
}
