/*
 * Binds two text views and one flag. setHint (bit 0x1), setFlag (0x2) and setLabel (0x4) store a
 * value and request a rebind, and invalidateAll sets 0x8, which all three masks in executeBindings
 * include. executeBindings copies and clears the flags, then rewrites only the views whose mask
 * meets that copy.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;


import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailBinding extends LabelHintBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    // values
    private long mDirtyFlags = -1L;
    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots. Slot 0 is the root layout, and slots 2 and 1 go to the superclass
        // as its two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public void setLabel(String label) {
        // The label value goes into the field named hint. executeBindings reads that field back as
        // label and writes it to labelView under mask 0xc.
        this.hint = label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    public void setHint(String value) {
        // The hint value goes into the field named label, and it reaches hintView under mask 0x9.
        this.label = value;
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
        String hint = label;
        Boolean flagBool = this.flag;
        String label = this.hint;
        boolean flag = false;
        int flag1IndicatorValue = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            // Null unboxes to false. Example: flag=true makes labelView INVISIBLE, so it keeps its
            // space, while false or null leaves it VISIBLE.
            flag = ViewDataBinding.safeUnbox(flagBool);
            if ((dirtyFlags & 0xaL) != 0) {
                if (flag) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            flag1IndicatorValue = flag ? View.INVISIBLE : View.VISIBLE;
        }
        if ((0xcL & dirtyFlags) != 0) {
            // The text and the visibility of labelView have separate masks, so changing the label
            // alone does not touch its visibility, and changing the flag alone does not touch its
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.labelView.setVisibility(flag1IndicatorValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, hint);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.label == variableId) setLabel((String) variable);
        else if (BR.flag == variableId) setFlag((Boolean) variable);
        else if (BR.hint == variableId) setHint((String) variable);
        else return false;
        return true;
    }
}
