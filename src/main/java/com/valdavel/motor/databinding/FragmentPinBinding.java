/*
 * A concrete subclass resolves the views and passes them by position, and the constructor copies a
 * subset into public final fields. The two variables reach onboardingViewModel and customViewModel
 * only through the subclass's setters. getOnboardingViewModel and getCustomViewModel read them
 * back and return null before then.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.onboarding.OnBoardingViewModel;

/**
 * Abstract base for the onboarding toolbar layout. It exposes seven views and two variables whose
 * setters a subclass supplies.
 */
public abstract class FragmentPinBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTV;

  @NonNull
  public final DialogButtonsBinding keyboard;

  @NonNull
  public final TextView subtitleTV;

  @NonNull
  public final TextualCustomToolbar toolbar;

  @NonNull
  public final TextView headerTV;

  @NonNull
  public final TextView bodyTV;

  @NonNull
  public final TextView footerTV;

  protected OnBoardingViewModel onboardingViewModel;

  /**
   * Typed as BackButtonListener despite its name, so anything set here must implement that
   * interface.
   */
  protected BackButtonListener customViewModel;

  /**
   * Six TextView parameters share one type, so a change in their order still compiles and binds
   * the wrong text views.
   */
  protected FragmentPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTV, TextView descriptionTV, Guideline guideline2, DialogButtonsBinding includedToolbar,
      TextView subtitleTV, TextualCustomToolbar toolbar, TextView headerTV, TextView bodyTV,
      TextView footerTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTV = titleTV;
    // The DialogButtonsBinding comes in as includedToolbar but is stored as keyboard; toolbar
    // itself is the separate TextualCustomToolbar argument.
    this.keyboard = includedToolbar;
    this.subtitleTV = subtitleTV;
    this.toolbar = toolbar;
    this.headerTV = headerTV;
    this.bodyTV = bodyTV;
    this.footerTV = footerTV;
  }

  public abstract void setOnboardingViewModel(@Nullable OnBoardingViewModel onboardingViewModel);

  public abstract void setCustomViewModel(@Nullable BackButtonListener customViewModel);

  @Nullable public OnBoardingViewModel getOnboardingViewModel() { return onboardingViewModel; }

  @Nullable public BackButtonListener getCustomViewModel() { return customViewModel; }
}
