/*
 * Base for a binding that shows two strings in two text views. Subclasses implement setFirst and
 * setSecond, and the getters return the stored values, which are null before any set.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPairBinding extends ViewDataBinding {

    public final TextView firstView;
    public final TextView secondView;
    protected String first;
    protected String second;

    protected AbstractPairBinding(Object bindingComponent, View view, int localFieldCount, ImageView firstIcon,
                                  ImageView secondIcon, TextView firstView, TextView secondView) {
        super(bindingComponent, view, localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public abstract void setFirst(String first);

    public abstract void setSecond(String second);

    /**
     * Returns the last stored value, not text read back from firstView.
     */
    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
