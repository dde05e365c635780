/*
 * Abstract binding for a verification-code screen with a toolbar, a title, a subtitle, a help text
 * and a VerificationCodeEditText. It has two variables, an OnBoardingViewModel and a
 * BackButtonListener, whose setters a subclass implements.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.TextualCustomToolbar;
import com.valdavel.motor.ui.onboarding.OnBoardingViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.jkb.vcedittext.VerificationCodeEditText;

public abstract class OnboardingVerificationBinding extends ViewDataBinding {

    protected OnBoardingViewModel mOnboardingViewModel;
    protected BackButtonListener mDialogModel;

    public final TextView titleText;
    public final TextualCustomToolbar toolbar;
    public final TextView subtitleText;
    public final TextView tapForHelpTV;
    public final VerificationCodeEditText verificationCodeET;

    /**
     * tapForHelpTV is filled from the errorText parameter and verificationCodeET from codeInput;
     * the fields are final and are set only here.
     */
    protected OnboardingVerificationBinding(
            Object localObject, View localView, int layoutId, TextView titleText, Guideline guidelineStart, TextualCustomToolbar toolbar, TextView subtitleText, TextView disclaimerText, TextView errorText, TextView logoText, VerificationCodeEditText codeInput) {
        super(localObject, localView, layoutId);
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.tapForHelpTV = errorText;
        this.verificationCodeET = codeInput;
    }

    /**
     * Abstract: getOnboardingViewModel only reflects the value if the subclass writes it to
     * mOnboardingViewModel.
     */
    public abstract void setOnboardingViewModel(OnBoardingViewModel onboardingViewModel);

    public abstract void setDialogModel(BackButtonListener dialogModel);

    /**
     * Both getters return the protected fields as stored, which are null until assigned.
     */
    public OnBoardingViewModel getOnboardingViewModel() { return mOnboardingViewModel; }

    public BackButtonListener getDialogModel() { return mDialogModel; }

}
