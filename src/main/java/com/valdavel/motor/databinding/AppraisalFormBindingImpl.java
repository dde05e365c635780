/*
 * Binds the appraisal form screen by passing five variables on to the included field layout
 * (formFieldsLayout). Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then forwards only the values whose bits are set, in one pass. Bit 0x40,
 * set by invalidateAll, sends every value through again and also applies fixed content to
 * titleCard. The included binding shares this binding's lifecycle owner, invalidation and pending
 * state, and its own bindings run at the end of each pass, after it has received the new values.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.valdavel.motor.R;

public class AppraisalFormBindingImpl extends AppraisalFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots. The included layout_appraisal_fields sits inside the view
        // at slot 2 (scrollView) and its binding is stored at slot 3. Slots 4 to 9 are views found
        // by id, and slots 0 and 1 are the root and titleCard.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[] {"layout_appraisal_fields"}, new int[] {3}, new int[] {com.valdavel.motor.R.layout.layout_appraisal_fields});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdavel.motor.R.id.headerBackground, 4);
        sViewsWithIds.put(com.valdavel.motor.R.id.closeIV, 5);
        sViewsWithIds.put(com.valdavel.motor.R.id.appraisalTitleTV, 6);
        sViewsWithIds.put(com.valdavel.motor.R.id.sendTestDriveLL, 7);
        sViewsWithIds.put(com.valdavel.motor.R.id.sendTV, 8);
        sViewsWithIds.put(com.valdavel.motor.R.id.sendPB, 9);
    }

    public AppraisalFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppraisalFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 is the only field, and onFieldChange treats it as
        // the included header binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.valdavel.motor.databinding.AppraisalFormBinding3) bindings[3]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (ae.branorio.common_ui.customs.CustomActionButton) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views.
        this.appraisalParentML.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.formFieldsLayout);
        this.titleCard.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x40 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, but every mask in executeBindings includes 0x40, so each value
                // is passed on again; for example 0x40 & 0x48 is nonzero, so setSectionIndex runs.
                mDirtyFlags = 0x40L;
        }
        formFieldsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included layout has unapplied changes.
        if (formFieldsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.model.AppUser ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20, tested with mask 0x60, sends the user to the included layout's
            // setAppraisalItem.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.valdavel.motor.ui.upload.UploadImgViewModel Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 (mask 0x44) hands this value to the included layout's setFormViewModel.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x8 (mask 0x48): setPosition(3) reaches setSectionIndex(3) on the next pass,
            // while the titleCard block, which needs 0x40, is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setPageState(@Nullable ae.branorio.common_ui.customs.BitmapListener PageState) {
        this.mPageState = PageState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setAppraisalForm(@Nullable com.valdavel.motor.ui.apprairsalform.AppraisalFormViewModel AppraisalForm) {
        this.mAppraisalForm = AppraisalForm;
        synchronized(this) {
            // Bit 0x10 (mask 0x50) is forwarded as setAppraisalFormModel.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle.
        this.formFieldsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included header; any other id reports no change.
                return onChangeHeader((com.valdavel.motor.databinding.AppraisalFormBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.valdavel.motor.databinding.AppraisalFormBinding3 Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only property id 0 sets bit 0x1. Returning true lets the base class
                        // schedule a rebind, and hasPendingBindings reports true until the next
                        // pass clears the bit.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called while bindings run
            // sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so each pass uses one consistent set of values.
        com.valdavel.motor.ui.upload.UploadImgViewModel adapter = mAdapter;
        com.valdavel.motor.ui.apprairsalform.AppraisalFormViewModel appraisalForm = mAppraisalForm;
        ae.branorio.common_ui.customs.BitmapListener pageState = mPageState;
        int position = mPosition;
        app.model.AppUser viewModel = mViewModel;


        if ((dirtyFlags & 0x44L) != 0) {
            this.formFieldsLayout.setFormViewModel(adapter);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.formFieldsLayout.setAppraisalItem(viewModel);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.formFieldsLayout.setCheckboxItem(pageState);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.formFieldsLayout.setSectionIndex(position);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.formFieldsLayout.setAppraisalFormModel(appraisalForm);
        }
        // Fixed header content, applied only on the first bind and after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleCard.setActionText(this.titleCard.getResources().getString(R.string.appraisal_header_msg));
            this.titleCard.setIcon(AppCompatResources.getDrawable(this.titleCard.getContext(), R.drawable.ic_appraisal_grey));
            titleCard.setHighlighted(true);
            titleCard.setSecondaryVisible(false);
            titleCard.setSecondaryText("");
        }
        // Runs the included layout's own pending bindings now, after it has received the values
        // above.
        executeBindingsOn(this.formFieldsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches a generic variable id to its setter; an unknown id returns false and changes
        // nothing. A value of the wrong type fails with ClassCastException, and a null passed for
        // the position id fails when unboxed to int.
        if (10 == variableId) setViewModel((app.model.AppUser) variable);
        else if (74 == variableId) setAdapter((com.valdavel.motor.ui.upload.UploadImgViewModel) variable);
        else if (120 == variableId) setPosition((int) variable);
        else if (141 == variableId) setPageState((ae.branorio.common_ui.customs.BitmapListener) variable);
        else if (168 == variableId) setAppraisalForm((com.valdavel.motor.ui.apprairsalform.AppraisalFormViewModel) variable);
        else return false;
        return true;
    }
}
