/*
 * Holds a title and a subtitle for a ViewDataBinding. Subclasses supply the two setters, and the
 * getters return whatever the protected fields hold, which is null until something assigns them.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractStringBinding extends ViewDataBinding {

    protected String title;
    protected String subtitle;

    protected AbstractStringBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
