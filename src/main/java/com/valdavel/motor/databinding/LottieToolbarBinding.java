/*
 * Holds a toolbar layout with two animation views, a text toolbar, a divider, a content
 * placeholder and a title. It also keeps a back-button listener and a services view model.
 * Concrete subclasses store those two values through the abstract setters, and the getters return
 * whatever was last stored, or null before any setter runs.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;

public abstract class LottieToolbarBinding extends ViewDataBinding {
  public final LottieAnimationView topAnimation;

  public final LottieAnimationView bottomAnimation;

  public final TextualCustomToolbar toolbar;

  public final View divider;

  public final View contentView;

  public final TextView titleText;

  public final ConstraintLayout rootLayout;

  protected BackButtonListener toolbarState;

  protected FerrariServicesViewModel ferrariViewModel;

  /**
   * All seven view arguments are kept in fields of the same names, and nothing here checks them
   * for null.
   */
  protected LottieToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView topAnimation, LottieAnimationView bottomAnimation,
      TextualCustomToolbar toolbar, View divider, View contentView, TextView titleText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topAnimation = topAnimation;
    this.bottomAnimation = bottomAnimation;
    this.toolbar = toolbar;
    this.divider = divider;
    this.contentView = contentView;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setToolbarState(BackButtonListener toolbarState);

  public abstract void setFerrariViewModel(FerrariServicesViewModel ferrariViewModel);

  /**
   * Returns the field directly, without copying or observing it.
   */
  public FerrariServicesViewModel getFerrariViewModel() { return ferrariViewModel; }

  public BackButtonListener getToolbarState() { return toolbarState; }
}
