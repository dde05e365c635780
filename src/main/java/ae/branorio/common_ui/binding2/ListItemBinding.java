/*
 * Binds a list item whose title shows a name and whose container is filled with timeslot entries.
 * Setters store a value, set a bit (name 0x1, options 0x2, selection 0x4, option 0x8) and request
 * a rebind, and invalidateAll sets 0x10. executeBindings copies and clears the flags. It then
 * rebuilds the timeslots through ViewBindings.populateTimeslots when any list input changed, and
 * sets the title when the name changed.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.viewholders.TimeSliceHolder.TimeSliceListener;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Timeslot;

import java.util.List;

public class ListItemBinding extends SelectionListBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout2;
    // values
    private long mDirtyFlags = -1L;
    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots. Slot 0 is the outer ConstraintLayout, kept here as rootLayout2,
        // and slots 2 and 1 go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        rootLayout2.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public void setSelection(TimeSliceListener selection) {
        // The listener is passed on to populateTimeslots together with the list and the current
        // option.
        this.selection = selection;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selection);
        super.requestRebind();
    }

    @Override
    public void setOption(Timeslot option) {
        this.option = option;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setOptions(List<Timeslot> options) {
        this.options = options;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.options);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        // Only the title depends on this value, through mask 0x11.
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String option = name;
        List<Timeslot> options = this.options;
        TimeSliceListener selection = this.selection;
        Timeslot option2 = this.option;
        if ((dirtyFlags & 0x1eL) != 0) {
            // Mask 0x1e covers options, selection, option and a full rebind. A change to any one
            // of them repopulates the container with all three current values, while a name change
            // alone skips this step.
            ViewBindings.populateTimeslots(this.rootLayout, options, selection, option2);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, option);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The cast to List<Timeslot> is unchecked because of erasure, so a List with any element
        // type gets through this line.
        if (BR.selection == variableId) setSelection((TimeSliceListener) variable);
        else if (BR.option == variableId) setOption((Timeslot) variable);
        else if (BR.options == variableId) setOptions((List<Timeslot>) variable);
        else if (BR.name == variableId) setName((String) variable);
        else return false;
        return true;
    }
}
