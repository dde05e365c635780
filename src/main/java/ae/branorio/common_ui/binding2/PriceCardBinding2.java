/*
 * Binds a price card with two text values and a Double amount that ViewBindings.setPriceText
 * formats into amountView. Each setter stores its value, sets its dirty bit, notifies and requests
 * a rebind. executeBindings writes only the views whose bit, or the full-rebind bit 0x8, is set. A
 * fourth text view is mapped by id and never written here.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class PriceCardBinding2 extends TripleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // price_caption has no binding expression, so it is found by id and stored in slot 4.
        sViewsWithIds.put(R.id.price_caption, 4);
    }

    /**
     * Bit 0x1 is set by setLabel, 0x2 by setTitle, 0x4 by setAmount and 0x8 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    private final MaterialCardView cardView;

    public PriceCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PriceCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]
        );
        this.labelView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.amountView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String Title) {
        // The title is kept in the label field, and executeBindings writes that field into
        // labelView.
        this.label = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setLabel(String Label) {
        // The label is kept in the title field, and executeBindings writes that field into
        // titleView.
        this.title = Label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }

    @Override
    public void setAmount(Double Amount) {
        this.amount = Amount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The locals reverse the field names, so label holds the setLabel value and title holds
        // the setTitle value.
        String label = this.title;
        String title = this.label;
        Double amount = this.amount;

        // The mask 0xc combines the amount with a full rebind. For example, after only setAmount
        // the flags are 0x4, so only amountView is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setPriceText(this.amountView, amount);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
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
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A BR.amount value that is not a Double makes the cast throw.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.label == variableId) setLabel((String) variable);
        else if (BR.amount == variableId) setAmount((Double) variable);
        else return false;
        return true;
    }
}
