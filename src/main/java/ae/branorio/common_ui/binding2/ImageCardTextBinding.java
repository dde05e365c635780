/*
 * Abstract binding for a card with an image and three text views. It keeps four view references
 * and declares abstract setters for title, subtitle and caption, which plain getters read back.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ImageCardTextBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView captionView;

    public final ImageView imageView;

    public final TextView subtitleView;


    protected String title;


    protected String subtitle;


    protected String caption;


    /**
     * Of the two ImageView arguments, only the second, imageView2, is kept as imageView. The first
     * ImageView and the card view are accepted but not stored.
     */
    protected ImageCardTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView, TextView captionView, ImageView imageView2, MaterialCardView cardView, TextView subtitleView) {

        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.captionView = captionView;
        this.imageView = imageView2;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);


    public abstract void setSubtitle(String subtitle);

    public abstract void setCaption(String caption);

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCaption() {
        return caption;
    }
}
