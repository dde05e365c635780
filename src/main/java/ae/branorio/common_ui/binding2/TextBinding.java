/*
 * Abstract data-binding base with one label string. A subclass implements setLabel to bind it, and
 * getLabel returns the stored field.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    protected String labelText;

    protected TextBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return labelText;
    }
}
