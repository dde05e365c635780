/*
 * Abstract base holding a bindable value text that a subclass writes in setValueText and reads
 * when binding; it exposes no views of its own.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {

    @Bindable
    protected String valueText;

    protected TextValueBinding(Object component, View root, int fieldCount) {
        super(component, root, fieldCount);
    }

    public abstract void setValueText(String valueText);

    public String getValueText() {
        return valueText;
    }
}
