/*
 * Binds a price card with a label, a title and an amount. The amount is formatted into a TextView
 * by setPriceText. Each setter sets one dirty bit and requests a rebind, and executeBindings
 * writes only the views whose bit or the full-invalidate bit 0x8 is set. The constructor maps five
 * slots, clears the tags of the bound views and calls invalidateAll, so the first pass binds all
 * three.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PriceCardBinding extends ae.branorio.common_ui.binding2.TripleTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The secondary text view is found by id and fills slot 4. It has no binding expression.
        sViewsWithIds.put(ae.branorio.common_ui.R.id.secondaryText, 4);
    }
    // views
    private final com.google.android.material.card.MaterialCardView card;

    public PriceCardBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        // Slot 0 is the card, 1 to 3 are the label, title and amount views, and 4 is the secondary
        // text.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }
    private PriceCardBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindings2) {
        // Zero observable local fields, so onFieldChange has no cases.
        super(bindings, root, 0
            , (android.widget.TextView) bindings2[1]
            , (android.widget.TextView) bindings2[2]
            , (android.widget.TextView) bindings2[3]
            , (android.widget.TextView) bindings2[4]
            );
        this.labelView.setTag(null);
        this.card = (com.google.android.material.card.MaterialCardView) bindings2[0];
        this.card.setTag(null);
        this.titleView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which is in every mask below, so the first pass writes all three
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x2 is title. It is tested through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.header);
        super.requestRebind();
    }

    @Override
    public void setLabel(java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.label);
        super.requestRebind();
    }

    @Override
    public void setAmount(java.lang.Double Amount) {
        this.amount = Amount;
        synchronized(this) {
            // Bit 0x4 is amount. The Double is boxed and may be null when passed on.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.price);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so bits set after this point stay for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String label = this.label;
        java.lang.Double amount = this.amount;
        if ((dirtyFlags & 0xaL) != 0) {

            // 0xa is title (0x2) plus 0x8. The title text is written into labelView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // 0x9 is label (0x1) plus 0x8. The label text is written into titleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is amount (0x4) plus 0x8. After only setAmount, dirtyFlags is 0x4, so only this
            // branch runs.
            ae.branorio.common_ui.binding.ViewBindings.setPriceText(this.amountView, amount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): title
        flag 2 (0x4L): amount
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare.
        if (BR.title == variableId) setTitle((java.lang.String) variable);
        else if (BR.label == variableId) setLabel((java.lang.String) variable);
        else if (BR.amount == variableId) setAmount((java.lang.Double) variable);
        else return false;
        return true;
    }
}
