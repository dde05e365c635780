/*
 * Abstract base for a card header binding. It keeps the title, subtitle, footer, icon and card
 * views handed in by a subclass constructor, plus protected fields behind five bindable values.
 * Subclasses implement the setters, and the getters return the protected fields directly, so each
 * is null until a subclass setter has stored a value.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends ViewDataBinding {

    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView footerView;
    public final android.widget.ImageView iconView;
    public final androidx.cardview.widget.CardView cardView;
    protected Boolean mSelected;
    protected String mTitle;
    protected String mSubtitle;
    protected String mFooter;
    protected String mCaption;

    protected CardHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView imageView
            , androidx.constraintlayout.widget.Barrier barrier
            , android.widget.TextView titleView
            , android.widget.TextView subtitleView
            , android.widget.TextView footerView
            , android.widget.ImageView iconView
            , androidx.cardview.widget.CardView cardView) {
        // localFieldCount is passed on to ViewDataBinding as the number of observable fields the
        // subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.iconView = iconView;
        this.cardView = cardView;
    }

    public abstract void setSelected(@Nullable Boolean Selected);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setFooter(@Nullable String Footer);

    public abstract void setCaption(@Nullable String Caption);

    /**
     * Returns the boxed value, which may be null; unboxing it straight into a boolean would throw.
     */
    public Boolean getSelected() {
        return mSelected;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getFooter() {
        return mFooter;
    }

    public String getCaption() {
        return mCaption;
    }
}
