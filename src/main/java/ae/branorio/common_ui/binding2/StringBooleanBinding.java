/*
 * Abstract data-binding base holding a label string and an enabled flag. A subclass implements
 * both setters to store and bind them, and the getters return the protected fields.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringBooleanBinding extends ViewDataBinding {

    protected Boolean enabledFlag;

    protected String labelText;

    protected StringBooleanBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setLabel(String label);

    public abstract void setEnabled(Boolean enabled);

    public String getLabel() {
        return labelText;
    }

    public Boolean getEnabled() {
        return enabledFlag;
    }
}
