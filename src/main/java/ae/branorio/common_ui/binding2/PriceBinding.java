/*
 * Binds a Double price into the name TextView of a price row, formatted through
 * ViewBindings.setPriceDiffText. setPrice stores the value, sets dirty bit 0x1, announces the
 * change and requests a rebind, while invalidateAll sets 0x2. executeBindings clears the bits and
 * formats the price when either is set. The other views reach the superclass fields but are not
 * written here.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

public class PriceBinding extends AbstractPriceBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * viewIds gives six layout ids that have no binding tag fixed slots 2 to 7 in the array
     * mapBindings returns; slots 0 and 1 come from binding tags.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.leadingIcon, 2);
        viewIds.put(R.id.valueText, 3);
        viewIds.put(R.id.detailText, 4);
        viewIds.put(R.id.captionText, 5);
        viewIds.put(R.id.noteText, 6);
        viewIds.put(R.id.trailingIcon, 7);
    }

    private long mDirtyFlags = -1L;

    public PriceBinding(DataBindingComponent bindingComponent, View root) {
        // The array length of 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private PriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the AbstractPriceBinding constructor: slot 7, the view
        // with id trailingIcon, goes first and slot 0, the root layout, goes sixth.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[3]);

        // Only these two views carry binding tags to clear; the views found through viewIds never
        // had one.
        this.root.setTag(null);
        this.nameView.setTag(null);

        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, part of the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Checks if any bindings have pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setPrice(Double price) {
        this.price = price;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock keeps a setPrice call made during the
            // pass from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Double price = this.price;

        // Mask 0x3 is a price change or a full refresh; a null price is still passed to
        // setPriceDiffText.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setPriceDiffText(nameView, price);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-Double value for the price id throws ClassCastException; every other id returns
        // false.
        if (BR.price == variableId) setPrice((Double) variable);
        else return false;
        return true;
    }
}
