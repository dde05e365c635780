/*
 * Abstract binding base with one TextView and a label string that subclasses set through setTitle;
 * getTitle returns null until then.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitledTextBinding extends ViewDataBinding {
    protected TitledTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
    // views
    public final TextView textView;
    // variables
    protected String mLabel;
    /**
     * setTitle and getTitle both work on mLabel.
     */
    public abstract void setTitle(String Label);

    public String getTitle() {
        return mLabel;
    }
}
