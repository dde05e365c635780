/*
 * Binds a single title string into a TextView inside a ConstraintLayout root. setTitle stores the
 * value on TitleBinding4, sets bit 1, notifies observers and requests a rebind. invalidateAll sets
 * bit 2, and executeBindings writes the text when either bit is set.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class TextConstraintBinding extends TitleBinding4 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = null;

    private long dirtyFlags = -1;

    public TextConstraintBinding(DataBindingComponent component, View view) {
        // There is no id map: mapBindings fills two slots from binding tags, with the root at 0
        // and the title view at 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includes, viewIdsMap));
    }

    private TextConstraintBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0
                , (TextView) objects[1]
                , (ConstraintLayout) objects[0]);
        titleView.setTag(null);
        container.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything and is what the constructor leaves pending, so the
            // first pass always writes the title.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        super.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, so a setTitle that arrives during
            // binding sets its bit afresh and is applied on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String title = super.mTitle;


        // Both bits lead to the same write. For example, flags 2 from the constructor bind a
        // still-null title, and flags 1 after setTitle bind the new one.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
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
        // Only BR.title is accepted, and any other id returns false with no state changed.
        if (BR.title == variableId) setTitle((String) variable);
        else return false;
        return true;
    }
}
