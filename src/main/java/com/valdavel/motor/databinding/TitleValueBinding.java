/*
 * Binds two text views to two strings, firstValue and secondValue. setFirstValue sets dirty bit
 * 0x1, setSecondValue sets 0x2 and invalidateAll sets 0x4. executeBindings then writes each string
 * to its own TextView only when that string's bit or the full-refresh bit is set.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class TitleValueBinding extends TextFieldBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // constraintLayout is found by id and stored at index 3 because no expression binds it.
        sViewsWithIds.put(R.id.constraintLayout, 3);
    }
    // views
    private final TextView mFirstText;
    private final TextView mSecondText;

    public TitleValueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects 4 views; indexes 1 and 2 become the two text views, while 0 and 3 go to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleValueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.mFirstText = (android.widget.TextView) bindings[1];
        this.mFirstText.setTag(null);
        this.mSecondText = (android.widget.TextView) bindings[2];
        this.mSecondText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies in both the 0x5 and 0x6 masks, so the first pass writes both texts,
                // even when they are null.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // setters
    @Override
    public void setFirstValue(String firstValue) {
        // Bit 0x1 falls only in the 0x5 mask, so the second text is not rewritten.
        this.firstValue = firstValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls only in the 0x6 mask; 165 is the id that setVariable routes here.
     */
    @Override
    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter called during this pass schedule a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstValue = this.firstValue;
        java.lang.String secondValue = this.secondValue;
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is the secondValue bit or a full refresh, so mSecondText changes only with
            // secondValue. Likewise 0x5 ties mFirstText to firstValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSecondText, secondValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFirstText, firstValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 115 and 165 route to the setters; any other id returns false.
        if (115 == variableId) setFirstValue((String) variable);
        else if (165 == variableId) setSecondValue((String) variable);
        else return false;
        return true;
    }
}
