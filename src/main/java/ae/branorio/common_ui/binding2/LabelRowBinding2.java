/*
 * Binds one title string into the text view of a constraint-layout row. setTitle stores the title,
 * marks bit 0x1 and requests a rebind, and executeBindings then copies the title into the text
 * view.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class LabelRowBinding2 extends TitleBinding3 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a title change and 0x2 a full rebind; executeBindings acts when either is set
     * (mask 0x3).
     */
    private long dirtyFlags = -1;

    public LabelRowBinding2(DataBindingComponent bindingComponent, View root) {

        // Two slots: index 0 is the root layout and index 1 the title text view, which is passed
        // up to TitleBinding3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private LabelRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingLocalFields) {

        super(bindingComponent, root, 0, (TextView) bindingLocalFields[1]);

        titleView.setTag(null);

        rootLayout = (ConstraintLayout) bindingLocalFields[0];
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void setTitle(String title) {

        this.title = title;

        synchronized (this) {

            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.title);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        String title;

        long localDirtyFlags = 0;

        synchronized (this) {

            // Copies and clears the mask under the lock that setTitle uses, so a title set during
            // binding schedules another pass.
            localDirtyFlags = dirtyFlags;

            dirtyFlags = 0x0L;
        }

        title = this.title;

        if ((localDirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so rebinding the same title leaves the view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.title is accepted; any other id returns false, and a non-String value throws
        // ClassCastException.
        if (BR.title == variableId) setTitle((String) variable);
        else return false;
        return true;
    }
}
