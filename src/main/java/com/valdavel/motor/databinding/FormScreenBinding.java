/*
 * Abstract data-binding base that holds four views, a CustomFloatingLabel, two Buttons and a
 * FrameLayout, plus a bindable Car field for subclasses to read and write; the constructor passes
 * the binding component, root and local field count straight to ViewDataBinding.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomFloatingLabel;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.Car;

public abstract class FormScreenBinding extends ViewDataBinding {
  @NonNull
  public final CustomFloatingLabel floatingLabel;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Button secondaryButton;

  @Bindable
  protected Car mViewModel;

  /**
   * Nine views are passed in, but only floatingLabel, actionButton, contentFrame and
   * secondaryButton are stored in fields; the remaining views can be reached only through the root
   * view.
   */
  protected FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFloatingLabel floatingLabel, TextView floatingVehicleModel, ConstraintLayout mainLayout,
      TextView rootLayout, Button actionButton, FrameLayout contentFrame, Button secondaryButton,
      ScrollView horizontal20, View horizontal21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingLabel = floatingLabel;
    this.actionButton = actionButton;
    this.contentFrame = contentFrame;
    this.secondaryButton = secondaryButton;
  }
}
