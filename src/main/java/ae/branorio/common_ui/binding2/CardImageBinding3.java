/*
 * Abstract base for a card layout holding a thumbnail and a title, bound to one StockCar item. The
 * constructor only stores the views; a subclass implements setItem and decides how the item
 * reaches them, while getItem returns whatever that subclass stored, or null before any call.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.StockCar;

import com.google.android.material.card.MaterialCardView;

public abstract class CardImageBinding3 extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView thumbnail;


    @NonNull
    public final TextView titleView;

    @Bindable
    protected StockCar item;

    protected CardImageBinding3(Object bindingComponent, View root, int localFieldCount, Guideline bottomGuide,
                                @NonNull ImageView thumbnail, @NonNull MaterialCardView card, @NonNull TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.card = card;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable StockCar Item);

    public StockCar getItem() {
        return item;
    }
}
