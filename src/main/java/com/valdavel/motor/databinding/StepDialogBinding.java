/*
 * Shows or hides parts of a dialog layout according to a SearchType value set as its view model.
 * Nothing is observed, so only setViewModel and invalidateAll cause a rebind. INITIAL shows the
 * message and title, and NAME shows the input field, three buttons and the divider. Any other
 * value, null included, hides all seven.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.util.SearchType;

import com.valdavel.motor.R;

public class StepDialogBinding extends com.valdavel.motor.databinding.ConflictDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 13 hold views found by id and slots 0 to 7 hold tagged views, fourteen in
        // all.
        sViewsWithIds.put(R.id.dialogParent, 8);
        sViewsWithIds.put(R.id.dialogImageIV, 9);
        sViewsWithIds.put(R.id.dialogTitleTV, 10);
        sViewsWithIds.put(R.id.dialogMessageTV, 11);
        sViewsWithIds.put(R.id.needHelpTV, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }

    public StepDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StepDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.messageView.setTag(null);
        this.primaryButton.setTag(null);
        this.parentLayout.setTag(null);
        this.positiveBtn.setTag(null);
        this.tertiaryButton.setTag(null);
        this.titleView.setTag(null);
        this.inputField.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and the mask 0x5 in executeBindings includes it.
                mDirtyFlags = 0x4L;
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
    public void setViewModel(@Nullable ae.branorio.common_ui.util.SearchType ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks a new value. The visibility change waits until the scheduled rebind.
            mDirtyFlags |= 0x1L;
        }
        // 155 is the id that setVariable matches for this value.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setViewModel made during binding set a
            // new bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchType viewModel = this.viewModel;
        // Starts at 0 but is overwritten whenever the 0x5 branch runs. The views are only written
        // under that same mask, so the 0 never reaches them.
        int initialVisibility = 0;
        long viewModelDirtyFlags = dirtyFlags & 0x5L;
        int nameVisibility;

        if (viewModelDirtyFlags != 0) {
            // read viewModel == SearchType.INITIAL
            boolean viewModelINITIAL = viewModel == SearchType.INITIAL;
            // read viewModel == SearchType.NAME
            boolean viewModelNAME = viewModel == SearchType.NAME;
            if (viewModelDirtyFlags != 0) {
                if(viewModelINITIAL) {
                        // Records which branch each comparison took, in the local copy only.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelNAME) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read viewModel == SearchType.INITIAL ? View.VISIBLE : View.GONE
            initialVisibility = viewModelINITIAL ? View.VISIBLE : View.GONE;
            // read viewModel == SearchType.NAME ? View.VISIBLE : View.GONE
            nameVisibility = viewModelNAME ? View.VISIBLE : View.GONE;
        } else {
            nameVisibility = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: NAME gives GONE for the message and title and VISIBLE for the other five,
            // and INITIAL gives the reverse.
            this.messageView.setVisibility(initialVisibility);
            this.primaryButton.setVisibility(nameVisibility);
            this.positiveBtn.setVisibility(nameVisibility);
            this.tertiaryButton.setVisibility(nameVisibility);
            this.titleView.setVisibility(initialVisibility);
            this.inputField.setVisibility(nameVisibility);
            this.divider.setVisibility(nameVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of another type under id 155 fails the cast with ClassCastException. Other ids
        // return false.
        if (155 == variableId) setViewModel((ae.branorio.common_ui.util.SearchType) variable);
        else return false;
        return true;
    }
}
