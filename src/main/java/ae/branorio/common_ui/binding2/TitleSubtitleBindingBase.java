/*
 * Declares the root layout, title and subtitle views and the two strings of a title-and-subtitle
 * layout. Subclasses implement the setters, and the getters return the stored strings.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBindingBase extends ViewDataBinding {
    
    public final ConstraintLayout rootLayout;
    
    public final TextView subtitleView;
    
    public final TextView titleView;

    protected String subtitle;
    protected String title;

    /**
     * The title view comes first, then the root, then the subtitle. Swapping the two TextView
     * arguments would still compile.
     */
    protected TitleSubtitleBindingBase(Object obj, View root, int localFieldCount, TextView textView, ConstraintLayout constraintLayout, TextView textView2) {
        super(obj, root, localFieldCount);
        this.titleView = textView;
        this.rootLayout = constraintLayout;
        this.subtitleView = textView2;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
