/*
 * Declares the views and the view-model accessor for a payment form binding. A concrete subclass
 * passes the inflated views to the constructor and implements setViewModel. getViewModel returns
 * mViewModel as it was last stored.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLabeledDropdown;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.paymentform.PaymentFormViewModel;

public abstract class PaymentFormBinding extends ViewDataBinding {
  public final CustomFloatingLabel firstLabel;

  public final CustomFloatingLabel secondLabel;

  public final CustomLabeledDropdown emirateDropDown;

  public final ConstraintLayout parentCL;

  protected PaymentFormViewModel mViewModel;

  /**
   * Passes the local field count to ViewDataBinding and stores the views; the ConstraintLayout
   * argument named root is kept as parentCL.
   */
  protected PaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFloatingLabel firstLabel, CustomFloatingLabel secondLabel,
      CustomLabeledDropdown emirateDropDown, ConstraintLayout root, NestedScrollView scrollView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.emirateDropDown = emirateDropDown;
    this.parentCL = root;
  }

  public abstract void setViewModel(PaymentFormViewModel viewModel);

  public PaymentFormViewModel getViewModel() { return mViewModel; }
}
