/*
 * Abstract base for a single-label binding: it holds the label TextView and the bindable label
 * text that a subclass writes in setLabelText and draws.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelView;
    @Bindable
    protected String labelText;

    protected LabelBinding(Object component, View root, int fieldCount, TextView labelView) {
        super(component, root, fieldCount);
        this.labelView = labelView;
    }

    public abstract void setLabelText(String labelText);

    public String getLabelText() {
        return labelText;
    }
}
