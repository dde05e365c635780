/*
 * Abstract binding base for a title row that keeps only the title text view. setEnabled and
 * setTitle are left to subclasses, and the getters return mEnabled and mTitle, which stay null
 * until something assigns them.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    public final TextView titleView;
    protected String mTitle;
    protected Boolean mEnabled;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView header, TextView titleView, ImageView titleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }


    public abstract void setEnabled(Boolean enabled);

    public abstract void setTitle(String title);

    public Boolean getEnabled() {
        return mEnabled;
    }

    public String getTitle() {
        return mTitle;
    }
}
