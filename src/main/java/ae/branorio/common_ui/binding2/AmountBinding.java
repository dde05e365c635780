package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.AttrIndexes;
import ae.branorio.common_ui.binding.ViewBindingsKt;

/**
 * Binds a count and a rating to two text views inside a card. Bit 0 is the count, bit 1 the rating
 * and bit 2 an invalidate.
 */
public class AmountBinding extends RatingBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public AmountBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three tagged slots and no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private AmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mCardView.setTag(null);
        this.mLabelView.setTag(null);
        this.mValueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public void setCount(int Count) {
        // count is a primitive, so unlike the rating it has no null case.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIndexes.COUNT);
        super.requestRebind();
    }
    @Override
    public void setRating(Double Rating) {
        // The rating is a boxed Double and may be null. It is stored and forwarded unchanged.
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIndexes.RATING);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Count = this.mCount;
        Double Rating = this.mRating;
        // 0x6 is rating or invalidate. A change to the count alone leaves the label untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingsKt.setQuarterPriceText(this.mLabelView, Rating);
        }
        // 0x5 is count or invalidate. For example, after setRating alone dirtyFlags is 0x2, so
        // this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setDateAfterMonths(this.mValueView, Count);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
