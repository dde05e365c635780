/*
 * Abstract base binding a single title view to a title string. Subclasses implement the setter,
 * and the getter returns null until one of them assigns the field.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {

    public final TextView titleView;

    protected String title;

    protected TitleBinding2(Object component, View root, int localFieldCount,
                            TextView titleView) {

        super(component, root, localFieldCount);

        this.titleView = titleView;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }
}
