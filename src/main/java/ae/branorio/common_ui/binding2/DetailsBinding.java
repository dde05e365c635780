/*
 * Abstract base for a details row with left and right images and title and subtitle text views,
 * holding icon, title and subtitle values that subclass setters write and getters return. The four
 * views are passed in by the subclass constructor and kept in public final fields.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final android.widget.ImageView rightImage;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    /**
     * Backing values for the abstract setters; each stays null until its setter runs.
     */
    protected Drawable icon;
    protected String title;
    protected String subtitle;

    protected DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView leftImage
            , android.widget.ImageView rightImage
            , android.widget.TextView titleView
            , android.widget.TextView subtitleView
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setIcon(@Nullable Drawable newIcon);

    public abstract void setTitle(@Nullable String newTitle);

    public abstract void setSubtitle(@Nullable String newSubtitle);

    public Drawable getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
