/*
 * Binds two strings into the two TextViews of a ConstraintLayout row: the first as plain text, the
 * second through ViewBindings.setPhoneText. setFirst and setSecond store their value, set bit 0x1
 * or 0x2, announce the change and request a rebind. invalidateAll sets 0x4, which both masks
 * include. As a result executeBindings rewrites only the line that changed, or both lines after a
 * full refresh.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

public class TwoLineBinding extends AbstractPairBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The untagged statusIcon and trailingIcon views get fixed slots 3 and 4; slots 0 to 2 come
     * from binding tags.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.statusIcon, 3);
        viewIds.put(R.id.trailingIcon, 4);
    }

    /**
     * Holds the ConstraintLayout from slot 0; inside the constructor the name root also refers to
     * the View parameter, which is what setRootTag receives.
     */
    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public TwoLineBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private TwoLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed first and slot 3 second, then the text views from slots 1 and 2, in the
        // order the AbstractPairBinding constructor expects.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);

        this.firstView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.secondView.setTag(null);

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
            // 0x4 is in both the 0x5 and 0x6 masks, so the next pass rewrites both lines.
            mDirtyFlags = 0x4L;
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
    public void setFirst(String first) {
        this.first = first;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.first);
        super.requestRebind();
    }

    @Override
    public void setSecond(String second) {
        this.second = second;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.second);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setter called during the pass from being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String firstValue = this.first;
        String secondValue = this.second;

        // Mask 0x5 is a change to first or a full refresh. Example: setFirst("A") alone leaves the
        // bits at 0x1, so only the first view is rewritten, since 0x6 does not match.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(firstView, firstValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is a change to second or a full refresh; the string and two false flags go
            // to setPhoneText as they are.
            ViewBindings.setPhoneText(secondView, secondValue, false, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-String value throws ClassCastException at the cast, and ids other than first and
        // second return false.
        if (BR.first == variableId) setFirst((String) variable);
        else if (BR.second == variableId) setSecond((String) variable);
        else return false;
        return true;
    }
}
