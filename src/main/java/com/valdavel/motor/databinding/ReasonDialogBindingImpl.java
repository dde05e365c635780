/*
 * Binds a dialog layout that has no data expressions. The static id table maps twelve views to
 * slots 1 to 12, slot 0 is the root frame, and the constructor casts each slot into the superclass
 * fields. With no variables and no observed fields, setVariable reports every id as unknown and
 * executeBindings only clears the dirty flag.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class ReasonDialogBindingImpl extends DeselectCarDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers here must match the casts in the private constructor; a mismatch fails
        // with ClassCastException when the binding is built.
        sViewsWithIds.put(R.id.dialogParent, 1);
        sViewsWithIds.put(R.id.dialogTitleTV, 2);
        sViewsWithIds.put(R.id.dialogMessageTV, 3);
        sViewsWithIds.put(R.id.reasonSold, 4);
        sViewsWithIds.put(R.id.reasonNotInUse, 5);
        sViewsWithIds.put(R.id.reasonOther, 6);
        sViewsWithIds.put(R.id.negativeBtn, 7);
        sViewsWithIds.put(R.id.userMessageRL, 8);
        sViewsWithIds.put(R.id.causeIV, 9);
        sViewsWithIds.put(R.id.userMessage, 10);
        sViewsWithIds.put(R.id.verticalSeparator, 11);
        sViewsWithIds.put(R.id.positiveBtn, 12);
    }

    public ReasonDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve id-mapped views. sIncludes is null because the layout
        // includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ReasonDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots, which is why onFieldChange
        // simply returns false. Arguments follow the superclass parameter order, not slot order;
        // for example, the image view from slot 9 comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[11]
            );
        // Only the root frame is cleared here; the other views were found by id through
        // sViewsWithIds.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single catch-all flag. It keeps hasPendingBindings true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, since there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
