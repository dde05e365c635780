/*
 * Abstract binding for a layout with a title, an icon and a subtitle view. It keeps the three view
 * references and declares abstract setters for title, subtitle and caption, whose getters read the
 * protected fields back.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidedTextBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;


    protected String title;


    protected String subtitle;


    protected String caption;


    /**
     * The guideline argument is accepted but not stored, so this binding exposes no reference to
     * it.
     */
    protected GuidedTextBinding(Object bindingComponent, View root, int localFieldCount, Guideline guidelineHorizontal, TextView titleView, ImageView iconView, TextView subtitleView) {

        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);


    public abstract void setSubtitle(String subtitle);

    public abstract void setCaption(String caption);

    public String getCaption() {
        return caption;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
