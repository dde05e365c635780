/*
 * Exposes the views of the home screen layout and two binding variables with nullable getters. The
 * views are a loading animation, two RecyclerViews, a login empty view and a generic empty view, a
 * MotionLayout, header icons and texts, a NestedScrollView and a frame. The constructor stores
 * fourteen of its seventeen view arguments by position. Most of those fields are named differently
 * from the parameters that fill them.
 */
package com.valdavel.motor.databinding;

import androidx.annotation.Nullable;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.ExecutableCallback;
import ae.branorio.common_ui.customs.LoginEmptyView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.main.MainActivityViewModel;

public abstract class HomeBinding extends ViewDataBinding {
  public final LottieAnimationView loadingAnimation;

  public final RecyclerView cardsList;

  public final RecyclerView carsRecyclerView;

  public final LoginEmptyView loginEmptyView;

  public final ImageView logoIcon;

  public final CustomEmptyView emptyView;

  public final MotionLayout motionLayout;

  public final ImageView searchIcon;

  public final ImageView menuIcon;

  public final TextView headerText;

  public final NestedScrollView scrollView;

  public final FrameLayout sliderFrame;

  public final ImageView notificationIcon;

  public final TextView titleText;

  protected ExecutableCallback mStateViewModel;

  protected MainActivityViewModel mMainViewModel;

  /**
   * Mapping by position: cardsList takes exchangeView, carsRecyclerView takes jobBumper, logoIcon
   * takes bgLogo, searchIcon takes titlePic and menuIcon takes backImage. scrollView is the
   * NestedScrollView labelHeader, sliderFrame is mainTitle and notificationIcon is mutual. Both
   * guidelines and trailingIcon are dropped.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, RecyclerView exchangeView, RecyclerView jobBumper,
      LoginEmptyView loginEmptyView, Guideline guideLine, Guideline guideline25,
      ImageView bgLogo, CustomEmptyView fringeView, MotionLayout motionLayout,
      ImageView titlePic, ImageView backImage, TextView headerText, NestedScrollView labelHeader,
      FrameLayout mainTitle, ImageView trailingIcon, ImageView mutual, TextView sexyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.cardsList = exchangeView;
    this.carsRecyclerView = jobBumper;
    this.loginEmptyView = loginEmptyView;
    this.logoIcon = bgLogo;
    this.emptyView = fringeView;
    this.motionLayout = motionLayout;
    this.searchIcon = titlePic;
    this.menuIcon = backImage;
    this.headerText = headerText;
    this.scrollView = labelHeader;
    this.sliderFrame = mainTitle;
    this.notificationIcon = mutual;
    this.titleText = sexyText;
  }

  public abstract void setStateViewModel(ExecutableCallback stateViewModel);

  public abstract void setMainViewModel(MainActivityViewModel mainViewModel);

  @Nullable public ExecutableCallback getStateViewModel() { return mStateViewModel; }

  /**
   * Also null until a view model has been assigned to mMainViewModel.
   */
  @Nullable public MainActivityViewModel getMainViewModel() { return mMainViewModel; }
}
