/*
 * Binds the phone-verification screen's title and toolbar to a BackButtonListener and an
 * OnBoardingViewModel. Both setters and the single LiveData callback set bits in dirtyFlags and
 * request a rebind; executeBindings takes and clears the bits and touches only the views whose
 * mask matches. The title follows the model's screen state, the toolbar's back listener follows
 * the dialog model, and the toolbar's icon, title and color are set once per full invalidate.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.TextualCustomToolbar;
import ae.branorio.common_ui.util.PinFlowStatus;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.onboarding.OnBoardingViewModel;
import com.jkb.vcedittext.VerificationCodeEditText;

/**
 * Layout binding for verify phone screen.
 */
public class VerifyPhoneBinding extends OnboardingVerificationBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // No included layouts; slots 3 to 8 are found by id, while slots 0 to 2 are located by
        // binding tag, and the constructor clears the tags on the root layout, titleText and
        // toolbar.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.horizontal20, 3);
        viewsWithIds.put(R.id.titleTV, 4);
        viewsWithIds.put(R.id.subtitleTV, 5);
        viewsWithIds.put(R.id.verificationCodeET, 6);
        viewsWithIds.put(R.id.tapForHelpTV, 7);
        viewsWithIds.put(R.id.resendCodeRB, 8);
    }

    private final ConstraintLayout rootConstraint;
    /**
     * Bits: 1 for the screen-state LiveData, 2 for the dialog model, 4 for the onboarding model, 8
     * for a full invalidate.
     */
    private long dirtyFlags;

    public VerifyPhoneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private VerifyPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        // The localFieldCount of 1 matches the single LiveData slot registered in executeBindings,
        // while 9 in mapBindings is the number of view slots.
        super(bindingComponent, root, 1, (TextView) os[2], (Guideline) os[3], (TextualCustomToolbar) os[1], (TextView) os[8], (TextView) os[5], (TextView) os[7], (TextView) os[4], (VerificationCodeEditText) os[6]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.rootConstraint = (ConstraintLayout) os[0];
        this.rootConstraint.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 suffices for a full rebind because bit 8 lies in every mask
            // executeBindings tests: 13, 10 and 8.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<PinFlowStatus>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<PinFlowStatus> modelState, int fieldId) {
        // Only fieldId BR._all marks bit 1 and returns true; anything else returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialogModel(BackButtonListener dialogModel) {
        this.mDialogModel = dialogModel;
        synchronized (this) {
            // Bit 2 is in mask 10 but not 13, so a new listener reaches the toolbar without
            // re-reading the screen state.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setOnboardingViewModel(OnBoardingViewModel onboardingViewModel) {
        this.mOnboardingViewModel = onboardingViewModel;
        synchronized (this) {
            // Bit 4 is in mask 13, so the next pass re-registers slot 0 on the new model's screen
            // state; a null model unregisters it and yields the edit-number title.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BackButtonListener backListener = this.mDialogModel;
        OnBoardingViewModel viewModel = this.mOnboardingViewModel;
        String titleValue = null;
        // 13 is 8 | 4 | 1: the title is recomputed on a full invalidate, a new model or a
        // screen-state change.
        if ((localDirtyFlags & 13L) != 0L) {
            LiveData<PinFlowStatus> stateLiveData = null;
            if (viewModel != null) {
                stateLiveData = viewModel.getScreenState();
            }
            updateLiveDataRegistration(0, stateLiveData);
            PinFlowStatus stateValue = stateLiveData == null ? null : stateLiveData.getValue();
            // Only RESET_PIN_PROFILE selects the return-to-profile string; any other state, or
            // null from a missing model or value, selects the edit-number string.
            boolean isProfile = stateValue == PinFlowStatus.RESET_PIN_PROFILE;
            if ((localDirtyFlags & 13L) != 0L) {
                localDirtyFlags |= isProfile ? 32L : 16L;
            }
            titleValue = this.titleText.getResources().getString(isProfile ? R.string.verify_phone_return_to_profile : R.string.verify_phone_number_edit);
        }
        if ((localDirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((localDirtyFlags & 10L) != 0L) {
            this.toolbar.setBackButtonListener(backListener);
        }
        // Runs only when bit 8 is set, that is on the first pass and after invalidateAll.
        if ((localDirtyFlags & 8L) != 0L) {
            TextualCustomToolbar toolbarView = this.toolbar;
            toolbarView.setIconStart(AppCompatResources.getDrawable(toolbarView.getContext(), R.drawable.ic_back_arrow_black));
            TextualCustomToolbar toolbarView2 = this.toolbar;
            toolbarView2.setToolbarTitle(toolbarView2.getResources().getString(R.string.verify_phone_number_nav));
            TextualCustomToolbar toolbarView3 = this.toolbar;
            toolbarView3.setTitleColor(ViewDataBinding.getColorFromResource(toolbarView3, R.color.black));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) setDialogModel((BackButtonListener) variable);
        else if (168 == variableId) setOnboardingViewModel((OnBoardingViewModel) variable);
        else return false;
        return true;
    }
}
