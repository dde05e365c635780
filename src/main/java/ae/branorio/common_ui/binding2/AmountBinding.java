/*
 * Binds a card's two text views from a count and a rating, and records which inputs changed in a
 * bit mask so that only the affected views are updated. The setters and invalidateAll set bits
 * under the object's lock and ask for a rebind. executeBindings then takes the mask and clears it
 * in one step. It passes the rating to setQuarterPriceText and the count to setDateAfterMonths.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.binding.ViewBindings;

public class AmountBinding extends RatingBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public AmountBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped from the root. The private constructor casts slot 0 to the card
        // and slots 1 and 2 to text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private AmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mCard.setTag(null);
        this.mLabelView.setTag(null);
        this.mValueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 (0x4) marks a full refresh. It falls inside both masks tested in
            // executeBindings, so both views are rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the count and sets bit 0. It then announces the change under BR.count before asking
     * for a rebind.
     */
    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Override
    public void setRating(Double Rating) {
        this.rating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Count = this.count;
        Double Rating = this.rating;
        // Example: after only setCount the mask is 0x1. Since 0x1 & 0x6 is 0, the label is
        // skipped, while 0x1 & 0x5 is nonzero and updates the value view.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setQuarterPriceText(this.mLabelView, Rating);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.setDateAfterMonths(this.mValueView, Count);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Routes a variable id to its setter and returns false for unknown ids. The count must not be
     * null, because it is unboxed to int.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.count == variableId) setCount((Integer) variable);
        else if (BR.rating == variableId) setRating((Double) variable);
        else return false;
        return true;
    }
}
