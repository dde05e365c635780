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
 * implements setPresenter.
 */
public abstract class OnboardingBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final CircleIndicator2 pageIndicator;

    public final CountryCodePicker countryCodePicker;

    public final EditText phoneInput;

    public final Button nextButton;

    public final CustomLoadingButton submitButton;

    public final RecyclerView recyclerView;

    public final ImageView helpIcon;

    /**
     * Kept for subclasses; nothing in this class assigns it.
     */
    protected OnBoardingViewModel mViewModel;

    protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage,
                                CircleIndicator2 pageIndicator, ImageView logoImage, CountryCodePicker countryCodePicker,
                                EditText phoneInput, LinearLayout inputLayout, Guideline horizontalStartCL,
                                Guideline topCL,
                                Guideline verticalEndCL, CustomLoadingButton submitButton, RecyclerView recyclerView,
                                ImageView helpIcon,
                                Button nextButton,
                                Guideline horizontalEndCL,
                                Guideline centerCL) {
        // _localFieldCount goes straight to ViewDataBinding as the number of observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.logoImage = logoImage;
        this.countryCodePicker = countryCodePicker;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
        this.recyclerView = recyclerView;
        this.helpIcon = helpIcon;
        this.nextButton = nextButton;
    }

    /**
     * This is the only abstract member. Its parameter type matches the protected mViewModel field.
     */
    public abstract void setPresenter(OnBoardingViewModel viewModel);
}
