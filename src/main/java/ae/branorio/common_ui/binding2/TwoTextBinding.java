/*
 * Base for bindings with two text views, two Boolean flags and two strings. Subclasses pass in the
 * views through the constructor and implement the four setters. The setters fill the protected
 * fields that the getters return, and the views are public so callers can reach them directly.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    protected Boolean firstFlag;

    protected Boolean secondFlag;

    protected String title;

    protected String subtitle;

    protected TwoTextBinding(Object bindingComponent, View view, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, view, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setFirstFlag(Boolean firstFlag);

    public abstract void setSecondFlag(Boolean secondFlag);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public Boolean getFirstFlag() {
        return firstFlag;
    }

    public Boolean getSecondFlag() {
        return secondFlag;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
