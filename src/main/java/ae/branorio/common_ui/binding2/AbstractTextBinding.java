/*
 * Base binding that pairs one text string with the TextView a subclass passes in at construction.
 * setText is left to subclasses, while getText returns the stored field.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

    protected String text;
    public final TextView textView;

    protected AbstractTextBinding(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(String text);

    public String getText() {
        return text;
    }
}
