/*
 * Abstract view holder for a personal-information form. Public final fields expose the layout's
 * country and nationality pickers, input fields, labels, containers and scroll view. Two nullable
 * variables, an AppUser and a PaymentFormViewModel, are declared for a subclass to bind through
 * the abstract setters. The getters return the protected fields as they stand, which are null
 * until assigned.
 */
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

public abstract class PersonalInfoFormBinding extends ViewDataBinding {
  // views
  public final CountryCodePicker countryCodePicker;

  public final EditText editTextCarrierNumber;

  public final CustomFloatingLabel emailET;

  public final TextView emirateIDValidationError;

  public final MaskedEditText emiratesIDET;

  public final TextView subtitleTextView;

  public final LinearLayout fieldsContainer;

  public final CustomFloatingLabel nameET;

  public final CustomLabeledDropdown nationalityDropDown;

  public final NationalityCodePicker nationalityPicker;

  public final ConstraintLayout parentCL;

  public final NestedScrollView scrollView;

  public final TextView errorTextView;

  public final TextView helperTextView;

  protected PersonalInfoFormBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CountryCodePicker countryCodePicker
      , EditText editTextCarrierNumber
      , CustomFloatingLabel emailET
      , TextView emirateIDValidationError
      , MaskedEditText emiratesIDET
      , TextView subtitleTextView
      , LinearLayout fieldsContainer
      , CustomFloatingLabel nameET
      , CustomLabeledDropdown nationalityDropDown
      , NationalityCodePicker nationalityPicker
      , ConstraintLayout parentCL
      , NestedScrollView scrollView
      , TextView errorTextView
      , TextView helperTextView
      , TextView textView
      ) {
    // Registers the root and the LiveData slot count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodePicker = countryCodePicker;
    this.editTextCarrierNumber = editTextCarrierNumber;
    this.emailET = emailET;
    this.emirateIDValidationError = emirateIDValidationError;
    this.emiratesIDET = emiratesIDET;
    this.subtitleTextView = subtitleTextView;
    this.fieldsContainer = fieldsContainer;
    this.nameET = nameET;
    this.nationalityDropDown = nationalityDropDown;
    this.nationalityPicker = nationalityPicker;
    this.parentCL = parentCL;
    this.scrollView = scrollView;
    this.errorTextView = errorTextView;
    // The final argument, textView, is not kept in a field.
    this.helperTextView = helperTextView;
  }

  /**
   * The getters return the protected fields directly, so a subclass setter must assign them for
   * the getters to see the new value.
   */
  public abstract void setPersonalInfo(@Nullable AppUser personalInfo);
  public abstract void setPaymentViewModel(@Nullable PaymentFormViewModel paymentViewModel);
  // variables
  @Nullable
  protected AppUser personalInfo;

  @Nullable
  protected PaymentFormViewModel paymentViewModel;

  public AppUser getPersonalInfo() { return personalInfo; }

  public PaymentFormViewModel getPaymentViewModel() { return paymentViewModel; }
}
