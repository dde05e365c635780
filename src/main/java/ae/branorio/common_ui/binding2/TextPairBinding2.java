/*
 * Abstract base for a binding with two text views. It keeps both view references and protected
 * fields for a header and two values. Subclasses implement the setters, and the getters return the
 * fields directly, so each is null until a subclass setter stores a value.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

    public final android.widget.TextView firstView;
    public final android.widget.TextView secondView;
    protected String mHeader;
    protected String mFirstValue;
    protected String mSecondValue;

    protected TextPairBinding2(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView firstView
            , android.widget.TextView secondView) {
        // localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public abstract void setFirstValue(@Nullable String FirstValue);

    public abstract void setSecondValue(@Nullable String SecondValue);

    public abstract void setHeader(@Nullable String Header);

    public String getFirstValue() {
        return mFirstValue;
    }

    public String getSecondValue() {
        return mSecondValue;
    }

    public String getHeader() {
        return mHeader;
    }
}
