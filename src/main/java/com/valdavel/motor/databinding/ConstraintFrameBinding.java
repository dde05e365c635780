/*
 * Base binding type that exposes the layout's ConstraintLayout as rootLayout, received from
 * subclasses through the constructor together with the observed-field count.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintFrameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected ConstraintFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout authFrame, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
