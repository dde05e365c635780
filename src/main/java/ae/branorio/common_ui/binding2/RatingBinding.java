/*
 * Declares the abstract binding base for a rating card with a label and a value view. It holds an
 * int count and a Double rating that subclasses supply through the two abstract setters.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class RatingBinding extends ViewDataBinding {

    public final MaterialCardView mCard;
    public final TextView mLabelView;
    public final TextView mValueView;
    protected int count;
    /**
     * Boxed, so it can be null; getRating returns the field as it stands.
     */
    protected Double rating;

    protected RatingBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialCardView card, TextView labelView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);

        this.mCard = card;

        this.mLabelView = labelView;

        this.mValueView = valueView;
    }

    public abstract void setCount(int Count);

    public abstract void setRating(Double Rating);

    public int getCount() {
        return count;
    }

    public Double getRating() {
        return rating;
    }
}
