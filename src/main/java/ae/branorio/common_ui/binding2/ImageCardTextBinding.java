package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for a card layout with title, subtitle, image and caption. Subclasses implement the setters
 * and the rebinding.
 */
public abstract class ImageCardTextBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView imageView;

    public final TextView captionView;


    protected String title;


    protected String subtitle;


    protected String caption;


    /**
     * The public imageView field is set from imageView2, not from the first ImageView parameter.
     */
    protected ImageCardTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView, TextView subtitleView, ImageView imageView2, MaterialCardView cardView, TextView captionView) {

        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView2;
        this.captionView = captionView;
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
