/*
 * Abstract binding base for a main screen layout. It holds final references to its views,
 * including two included bindings, a motion layout, a progress bar and two lists. It also declares
 * two nullable variables, a view model and an executable callback; subclasses implement the
 * setters, and the getters return the protected fields.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonsBinding actionsView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout content;

  @NonNull
  public final TwoLabelBinding bottomSection;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView secondaryList;

  @NonNull
  public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;

  @NonNull
  public final android.widget.ProgressBar loadingBar;

  @NonNull
  public final ae.branorio.common_ui.customs.CustomNestedScrollView scrollView;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * Protected so that a subclass's setViewModel can store the value that getViewModel returns; it
   * is null until set.
   */
  protected com.valdavel.motor.ui.main.MainActivityViewModel mViewModel;

  /**
   * Backing field for getListener, written by the subclass's setListener and null until then.
   */
  protected ae.branorio.common_ui.customs.ExecutableCallback mListener;

  /**
   * Arguments are matched by position, and several names differ from the fields they fill:
   * headerLayout goes into actionsView and actionsLayout goes into content.
   */
  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonsBinding headerLayout, com.airbnb.lottie.LottieAnimationView animationView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.LinearLayout actionsLayout, TwoLabelBinding bottomSection,
      android.widget.TextView titleText,
      android.widget.ImageView logo,
      androidx.recyclerview.widget.RecyclerView secondaryList,
      androidx.constraintlayout.motion.widget.MotionLayout motionLayout,
      android.widget.ProgressBar loadingBar,
      ae.branorio.common_ui.customs.CustomNestedScrollView scrollView,
      android.widget.ImageView iconView, android.widget.TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsView = headerLayout;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.content = actionsLayout;
    this.bottomSection = bottomSection;
    this.titleText = titleText;
    this.secondaryList = secondaryList;
    this.motionLayout = motionLayout;
    this.loadingBar = loadingBar;
    this.scrollView = scrollView;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(
      @Nullable com.valdavel.motor.ui.main.MainActivityViewModel viewModel);

  public abstract void setListener(@Nullable ae.branorio.common_ui.customs.ExecutableCallback listener);

  @Nullable public com.valdavel.motor.ui.main.MainActivityViewModel getViewModel() { return mViewModel; }

  @Nullable public ae.branorio.common_ui.customs.ExecutableCallback getListener() { return mListener; }
}
