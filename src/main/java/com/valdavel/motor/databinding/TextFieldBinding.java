/*
 * Holds the root layout of a two-value text field and two String slots that subclasses fill
 * through the abstract setters.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextFieldBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  protected String secondValue;

  protected String firstValue;

  /**
   * The label argument is not stored; only rootLayout is kept.
   */
  protected TextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout label, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setSecondValue(String secondValue);

  public abstract void setFirstValue(String firstValue);
}
