/*
 * Holds public references to the onboarding screen's views, which the constructor assigns once
 * from the views a subclass passes in. It also holds a view model reference that subclasses fill
 * through setViewModel and that getViewModel exposes.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.onboarding.OnBoardingViewModel;

import com.hbb20.CountryCodePicker;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Abstract holder for the onboarding screen's views. A concrete binding supplies the views and
 * implements setViewModel.
 */
public abstract class OnboardingBinding extends ViewDataBinding {
    /**
     * These fields are public and final, so callers reach the views directly; the constructor
     * assigns each of them exactly once.
     */
    public final ImageView closedKeyboardLogo;
    public final CircleIndicator2 circleIndicator;

    public final CountryCodePicker countryCodePicker;

    public final EditText editTextCarrierNumber;

    public final Button skipCLB;

    public final CustomLoadingButton onboardingCLB;

    public final RecyclerView onboardingRV;

    public final ImageView openedKeyboardLogo;

    /**
     * Stays null until a subclass assigns it, and getViewModel returns it as it is.
     */
    protected OnBoardingViewModel mViewModel;

    /**
     * The parameter names differ from the fields they fill: pageIndicator fills circleIndicator,
     * logoImage fills closedKeyboardLogo, helpIcon fills openedKeyboardLogo and nextButton fills
     * skipCLB.
     */
    protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage,
                                CircleIndicator2 pageIndicator, ImageView logoImage, CountryCodePicker countryCodePicker,
                                EditText phoneInput, LinearLayout inputLayout, Guideline horizontalStartCL,
                                Guideline topCL,
                                Guideline verticalEndCL, CustomLoadingButton submitButton, RecyclerView recyclerView,
                                ImageView helpIcon,
                                Button nextButton,
                                Guideline horizontalEndCL,
                                Guideline centerCL) {
        // ViewDataBinding sizes its observer tracking from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleIndicator = pageIndicator;
        this.closedKeyboardLogo = logoImage;
        this.countryCodePicker = countryCodePicker;
        this.editTextCarrierNumber = phoneInput;
        this.onboardingCLB = submitButton;
        this.onboardingRV = recyclerView;
        this.openedKeyboardLogo = helpIcon;
        this.skipCLB = nextButton;
    }

    public abstract void setViewModel(OnBoardingViewModel viewModel);

    public OnBoardingViewModel getViewModel() { return mViewModel; }
}
