/*
 * Abstract data-binding base for a text layout positioned by a guideline. It exposes title,
 * subtitle, label and note TextViews to subclasses and callers. It also holds five string
 * variables that subclass code can bind into them.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidedTextBinding2 extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView labelView;
    public final TextView noteView;
    protected String label;
    protected String note;
    protected String subtitle;
    protected String footer;
    protected String caption;

    /**
     * Keeps the title, subtitle, label and note views and hands the local field count straight to
     * ViewDataBinding.
     */
    protected GuidedTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideLine, TextView titleView, ImageView thumbView, TextView subtitleView, TextView labelView, TextView noteView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.noteView = noteView;
    }
}
