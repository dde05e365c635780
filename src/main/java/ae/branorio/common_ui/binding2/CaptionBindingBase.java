/*
 * Holds the caption TextView and the root ConstraintLayout of a one-caption layout, and keeps the
 * last caption a subclass stored so that getCaption can return it.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with one caption view; caption holds the value a subclass binds into it.
 */
public abstract class CaptionBindingBase extends ViewDataBinding {

    public final TextView captionView;

    public final ConstraintLayout rootLayout;

    protected String caption;

    protected CaptionBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 TextView captionView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.captionView = captionView;
        this.rootLayout = rootLayout;
    }

    /**
     * getCaption returns whatever an implementation last stored in caption; it stays null until
     * one does.
     */
    public abstract void setCaption(String caption);

    public String getCaption() {
        return caption;
    }
}
