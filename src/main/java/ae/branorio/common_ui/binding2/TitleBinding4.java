/*
 * Abstract binding for a ConstraintLayout holding one title TextView. It stores the title string
 * in mTitle for a subclass's setTitle to apply, and getTitle returns the stored value, which is
 * null until one is set.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding4 extends ViewDataBinding {
    public final TextView titleView;
    public final ConstraintLayout container;
    protected String mTitle;

    protected TitleBinding4(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }
}
