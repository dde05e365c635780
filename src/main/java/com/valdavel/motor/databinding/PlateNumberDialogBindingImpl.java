/*
 * Binds a search dialog whose layout follows a SearchCriteria value: for INITIAL, NAME or PLATE it
 * shows the matching input and buttons and hides the others. setInputViewModel sets bit 0x1 and
 * invalidateAll sets 0x4, and executeBindings runs its single update block when either bit is
 * present. No LiveData is observed, so every change arrives through setInputViewModel or
 * setVariable.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.util.SearchCriteria;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavel.motor.R;

public class PlateNumberDialogBindingImpl extends InputFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 14 hold views that have ids but no expressions. The expression views in
        // slots 0 to 9 are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogParent, 10);
        sViewsWithIds.put(R.id.dialogImageIV, 11);
        sViewsWithIds.put(R.id.needHelpTV, 12);
        sViewsWithIds.put(R.id.verticalSeparator, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }

    private long mDirtyFlags = -1L;

    public PlateNumberDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indexes 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PlateNumberDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[11]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (Button) bindings[8]
            , (FrameLayout) bindings[0]
            , (EditText) bindings[7]
            , (Button) bindings[9]
            , (ProgressBar) bindings[14]
            , (EditText) bindings[5]
            , (View) bindings[13]
            );
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.backButton.setTag(null);
        this.userNameET.setTag(null);
        this.plateNumberET.setTag(null);
        this.positiveBtn.setTag(null);
        this.errorText.setTag(null);
        this.inputContainer.setTag(null);
        this.hintText.setTag(null);
        this.nameButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so a full invalidation runs the same block as a
                // new criteria.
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
    public void setInputText(@Nullable java.lang.String InputText) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.inputText = InputText;
    }
    @Override
    public void setInputViewModel(@Nullable SearchCriteria InputViewModel) {
        this.inputViewModel = InputViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 155 is the id that setVariable routes here.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because with zero local fields there is no slot to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String primary1EndText = null;
        SearchCriteria inputViewModel = this.inputViewModel;
        int initialVisibility = 0;
        int nameVisibility = 0;
        int plateVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // These are identity checks against the enum constants. A null criteria matches none
            // of them, so every visibility becomes GONE and the back button gets the cancel text.
            boolean isInitial = inputViewModel == SearchCriteria.INITIAL;
            boolean isName = inputViewModel == SearchCriteria.NAME;
            boolean isPlate = inputViewModel == SearchCriteria.PLATE;
            if ((dirtyFlags & 0x5L) != 0) {
                if (isInitial) {
                    dirtyFlags |= 0x10L | 0x100L;
                } else {
                    dirtyFlags |= 0x8L | 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isName ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isPlate ? 0x400L : 0x200L;
            }
            // For example, with PLATE, nameButton, userNameET and subtitleText are GONE, while
            // plateNumberET and errorText are VISIBLE.
            initialVisibility = isInitial ? View.VISIBLE : View.GONE;
            Resources resources = positiveBtn.getResources();
            // INITIAL gets its own label; every other state, including null, shows the cancel
            // string.
            primary1EndText = isInitial ? resources.getString(R.string.number_not_found_button1_alert) : resources.getString(R.string.cancel);
            nameVisibility = isName ? View.VISIBLE : View.GONE;
            plateVisibility = isPlate ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // errorText shares plateVisibility and subtitleText shares nameVisibility, so each
            // pair shows and hides together.
            this.nameButton.setVisibility(initialVisibility);
            // The title, button text and hint come from ViewBindings helpers that receive the raw
            // criteria, including null.
            ViewBindings.setSearchTitle(this.titleText, inputViewModel);
            ViewBindings.setSearchButtonText(this.positiveBtn, inputViewModel);
            this.userNameET.setVisibility(nameVisibility);
            this.plateNumberET.setVisibility(plateVisibility);
            TextViewBindingAdapter.setText(this.backButton, primary1EndText);
            this.errorText.setVisibility(plateVisibility);
            ViewBindings.setSearchSubtitle(this.hintText, inputViewModel);
            this.subtitleText.setVisibility(nameVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing.
        if (155 == variableId) setInputViewModel((SearchCriteria) variable);
        else return false;
        return true;
    }
}
