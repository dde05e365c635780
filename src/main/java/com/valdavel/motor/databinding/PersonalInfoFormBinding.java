package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLabeledDropdown;
import com.valdavel.motor.ui.paymentform.PaymentFormViewModel;
import app.model.AppUser;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.nationality.NationalityCodePicker;
import com.yamin.inputmask.MaskedEditText;

/**
 * Abstract base for the personal info form. Subclasses implement the two setters and drive the
 * bindings, and the constructor sets every view field exactly once.
 */
public abstract class PersonalInfoFormBinding extends ViewDataBinding {
  // views
  public final CountryCodePicker countryCodePicker;

  public final EditText phoneEditText;

  public final CustomFloatingLabel nameLabel;

  public final TextView titleTextView;

  public final MaskedEditText maskedPhoneEditText;

  public final TextView subtitleTextView;

  public final LinearLayout fieldsContainer;

  public final CustomFloatingLabel emailLabel;

  public final CustomLabeledDropdown nationalityDropdown;

  public final NationalityCodePicker nationalityPicker;

  public final ConstraintLayout rootLayout;

  public final NestedScrollView scrollView;

  public final TextView errorTextView;

  public final TextView helperTextView;

  /**
   * Several arguments share a type, such as the runs of TextView. Passing them in a different
   * order still compiles but binds the wrong views to these fields.
   */
  protected PersonalInfoFormBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CountryCodePicker countryCodePicker
      , EditText phoneEditText
      , CustomFloatingLabel nameLabel
      , TextView titleTextView
      , MaskedEditText maskedPhoneEditText
      , TextView subtitleTextView
      , LinearLayout fieldsContainer
      , CustomFloatingLabel emailLabel
      , CustomLabeledDropdown nationalityDropdown
      , NationalityCodePicker nationalityPicker
      , ConstraintLayout rootLayout
      , NestedScrollView scrollView
      , TextView errorTextView
      , TextView helperTextView
      , TextView textView
      ) {
    // _localFieldCount sizes the observer slots that a subclass registers its observable fields
    // in.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodePicker = countryCodePicker;
    this.phoneEditText = phoneEditText;
    this.nameLabel = nameLabel;
    this.titleTextView = titleTextView;
    this.maskedPhoneEditText = maskedPhoneEditText;
    this.subtitleTextView = subtitleTextView;
    this.fieldsContainer = fieldsContainer;
    this.emailLabel = emailLabel;
    this.nationalityDropdown = nationalityDropdown;
    this.nationalityPicker = nationalityPicker;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.errorTextView = errorTextView;
    this.helperTextView = helperTextView;
  }

  /**
   * Both variables are nullable, so implementations must accept null, for example when the form is
   * cleared.
   */
  public abstract void setPersonalInfo(@Nullable AppUser personalInfo);
  public abstract void setPaymentViewModel(@Nullable PaymentFormViewModel paymentViewModel);
  // variables
  @Nullable
  protected AppUser personalInfo;

  @Nullable
  protected PaymentFormViewModel paymentViewModel;

}
