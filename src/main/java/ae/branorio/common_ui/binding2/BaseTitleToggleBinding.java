/*
 * Abstract base binding one title view, with a title string and a nullable Boolean selected state.
 * Subclasses implement the setters, and the getters return null until a subclass assigns the
 * fields.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleToggleBinding extends ViewDataBinding {

    public final TextView titleView;

    protected String title;

    protected Boolean selected;

    protected BaseTitleToggleBinding(Object component, View root, int localFieldCount,
                                     TextView titleView) {

        super(component, root, localFieldCount);

        this.titleView = titleView;
    }

    public abstract void setTitle(String title);

    public abstract void setSelected(Boolean selected);

    public String getTitle() {
        return title;
    }

    public Boolean getSelected() {
        return selected;
    }
}
