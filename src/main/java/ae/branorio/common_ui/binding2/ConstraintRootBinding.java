/*
 * Abstract base for a binding whose root is a ConstraintLayout. It keeps only that root in a
 * public field.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRootBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    protected ConstraintRootBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
                                    ConstraintLayout rootLayout, TextView labelView
    ) {
        // localFieldCount sets how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
