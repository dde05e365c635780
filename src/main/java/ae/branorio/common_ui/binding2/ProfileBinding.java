/*
 * Declares an abstract binding for a profile-style layout backed by a StockCar model and two
 * nullable Boolean flags, visible and highlighted. Its text, image and container views are kept as
 * final public fields. Subclasses implement the three setters, which must store into the protected
 * fields for the getters to return them.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.StockCar;

public abstract class ProfileBinding extends ViewDataBinding {

    @Nullable
    protected StockCar stockCar;
    @Nullable
    protected Boolean visible;
    @Nullable
    protected Boolean highlighted;

    /**
     * The views arrive by position, and most of them are TextViews. Swapping two same-typed
     * arguments still compiles, but it would put each view in the other's field.
     */
    protected ProfileBinding(Object bindingComponent, View root, int localFieldCount
                            , ImageView iconView
                            , TextView nameView
                            , TextView phoneView
                            , ImageView imageView
                            , TextView statusView
                            , ConstraintLayout container
                            , TextView addressView
                            , TextView countView
                            , LinearLayout footerLayout
                            , TextView valueView
                            , TextView labelView
                            , TextView footerView
                            , TextView detailView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.imageView = imageView;
        this.statusView = statusView;
        this.container = container;
        this.addressView = addressView;
        this.countView = countView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.footerView = footerView;
        this.detailView = detailView;
    }
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView addressView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView detailView;

    public abstract void setStockCar(@Nullable StockCar stockCar);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setHighlighted(@Nullable Boolean highlighted);

    public StockCar getStockCar() {
        return stockCar;
    }

    /**
     * A boxed Boolean, so null, meaning never set, stays distinct from false.
     */
    public Boolean getVisible() {
        return visible;
    }

    public Boolean getHighlighted() {
        return highlighted;
    }
}
