/*
 * Declares the abstract data-binding base for a card with a title and a value text view. It holds
 * the StockCar that a subclass binds through setItem.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model.StockCar;

public abstract class AmountCardBinding extends ViewDataBinding {
    public final TextView mTitleView;
    public final TextView mValueView;
    protected StockCar item;

    protected AmountCardBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView, MaterialCardView card, TextView valueView) {
        super(bindingComponent, root, localFieldCount);

        this.mTitleView = titleView;

        this.mValueView = valueView;
    }

    /**
     * getItem returns whatever the item field holds, so it stays null until an implementation of
     * setItem assigns it.
     */
    public abstract void setItem(StockCar item);

    public StockCar getItem() {
        return item;
    }
}
