/*
 * Abstract data-binding base that holds an enabled flag and a label string. The subclass
 * implements both setters, and ToggleCardBinding's setters write these fields for its binding
 * pass; the getters here read them back.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BooleanStringBinding extends ViewDataBinding {

    protected Boolean enabledFlag;

    protected String labelText;

    protected BooleanStringBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setLabel(String label);

    public Boolean getEnabled() {
        return enabledFlag;
    }

    public String getLabel() {
        return labelText;
    }
}
