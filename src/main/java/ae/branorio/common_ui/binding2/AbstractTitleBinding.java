/*
 * Minimal base binding with one title string, written by a subclass's setTitle and returned as
 * stored by getTitle, null until set.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {
    protected String title;

    protected AbstractTitleBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }
}
