/*
 * Abstract base for a listing detail card that exposes its icon, three ConstraintLayout sections
 * and the card view. It declares no bindable variables or setters, so a subclass only has to map
 * views; the constructor keeps five of the view references it is passed.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ListingDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final MaterialCardView cardView;


    protected ListingDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView brandImage, ImageView logo, ConstraintLayout headerLayout, ImageView label, ConstraintLayout bodyLayout, TextView priceView, ConstraintLayout footerLayout, ImageView detailIcon, TextView yearView, TextView mileageView, View footerGap, MaterialCardView cardView) {
        super(bindingComponent, root, localFieldCount);
        // iconView is taken from the brandImage argument, not from logo or detailIcon.
        this.iconView = brandImage;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
    }
}
