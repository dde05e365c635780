/*
 * Abstract base for an image card exposing its image view and card view plus two bindable strings,
 * title and imageUrl. Subclasses implement the setters and write the fields; the getters just
 * return what was last stored, null until then.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ImageCardBinding extends ViewDataBinding {

    /**
     * Bindable fields get BR ids for change notification; the getters below read these fields
     * directly.
     */
    @Bindable
    protected String title;

    @Bindable
    protected String imageUrl;

    @NonNull
    public final ImageView imageView;


    @NonNull
    public final MaterialCardView cardView;


    protected ImageCardBinding(Object bindingComponent, View root, int localFieldCount, Guideline bottomGuide, ImageView imageView, MaterialCardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.cardView = cardView;
    }


    public abstract void setTitle(@Nullable String Title);

    public abstract void setImageUrl(@Nullable String Image);

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
