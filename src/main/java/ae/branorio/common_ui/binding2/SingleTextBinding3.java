/*
 * Binds one title string to a single text view that is also the layout root. setTitle stores the
 * string, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * takes and clears the bits under the lock and sets the text when either bit falls in mask 3.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class SingleTextBinding3 extends BaseTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.TextView valueView;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SingleTextBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root view itself is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.valueView = (android.widget.TextView) bindings[0];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // Example: after setTitle the flags are 0x1, and 0x1 & 3 is 1, so the text is set. A pass
        // with no setter call since the last one reads 0 and leaves the view alone.
        long titleDirty = dirtyFlags & 3;

        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.valueView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the title id is accepted; any other id returns false.
        if (BR.title == variableId) setTitle((String) variable);
        else return false;
        return true;
    }
}
