/*
 * Abstract base for a single title text view and its title string; subclasses implement setTitle,
 * and getTitle returns the stored value, which is null until it is set.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding3 extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;
    protected String title;

    protected TitleBinding3(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setTitle(@Nullable String newTitle);

    public String getTitle() {
        return title;
    }
}
