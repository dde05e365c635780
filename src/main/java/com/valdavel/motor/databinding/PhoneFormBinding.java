/*
 * Abstract binding for a contact form layout that holds seventeen views in public final fields.
 * Among them are three labelled dropdowns, three floating-label fields, a country-code picker, a
 * phone EditText and several TextViews for labels, hints and error messages. Two abstract setters
 * let a concrete subclass receive an AppUser form model and a second view model. mViewModel is the
 * protected field kept here.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLabeledDropdown;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;
import com.hbb20.CountryCodePicker;

public abstract class PhoneFormBinding extends ViewDataBinding {
  @NonNull
  public final CustomLabeledDropdown chooseBranchDropDown;

  @NonNull
  public final CustomLabeledDropdown chooseBrandDropDown;

  @NonNull
  public final TextView contactDataErrorTV;

  @NonNull
  public final TextView contactDateLabel;

  @NonNull
  public final TextView phoneHintTV;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextView driveDateErrorTV;

  @NonNull
  public final TextView driveDateLabel;

  @NonNull
  public final TextView noticeTV;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final CustomFloatingLabel phoneLabelLayout;

  @NonNull
  public final CustomFloatingLabel ferrariDropOffOptionTextFieldET;

  @NonNull
  public final CustomLabeledDropdown ferrariDropOffOptionsDropDown;

  @NonNull
  public final TextView ferrariDropOffOptionsErrorTV;

  @NonNull
  public final TextView ferrariDropOffOptionsTextFieldErrorTV;

  /**
   * dividerView is typed as a plain View, so any view at that position satisfies the constructor.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final CustomFloatingLabel nameLabelLayout;

  /**
   * Despite its name, this field has type AppUser, the same type that setFormModel takes. Nothing
   * in this class assigns it.
   */
  protected AppUser mViewModel;

  /**
   * Views arrive by position. chooseBranchDropDown, chooseBrandDropDown and ferrariDropOffOptionsDropDown share one type, as do
   * most TextViews, so swapping two of them still compiles but wires the wrong view.
   */
  protected PhoneFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLabeledDropdown chooseBranchDropDown, CustomLabeledDropdown chooseBrandDropDown,
      TextView contactDataErrorTV, TextView contactDateLabel, TextView phoneHintTV,
      CountryCodePicker countryCodePicker, TextView driveDateErrorTV, TextView driveDateLabel, TextView noticeTV,
      EditText phoneEditText, CustomFloatingLabel phoneLabelLayout,
      LinearLayout formContainer, CustomFloatingLabel ferrariDropOffOptionTextFieldET,
      CustomLabeledDropdown ferrariDropOffOptionsDropDown, TextView ferrariDropOffOptionsErrorTV, TextView ferrariDropOffOptionsTextFieldErrorTV,
      View dividerView, CustomFloatingLabel nameLabelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseBranchDropDown = chooseBranchDropDown;
    this.chooseBrandDropDown = chooseBrandDropDown;
    this.contactDataErrorTV = contactDataErrorTV;
    this.contactDateLabel = contactDateLabel;
    this.phoneHintTV = phoneHintTV;
    this.countryCodePicker = countryCodePicker;
    this.driveDateErrorTV = driveDateErrorTV;
    this.driveDateLabel = driveDateLabel;
    this.noticeTV = noticeTV;
    this.phoneEditText = phoneEditText;
    this.phoneLabelLayout = phoneLabelLayout;
    this.ferrariDropOffOptionTextFieldET = ferrariDropOffOptionTextFieldET;
    this.ferrariDropOffOptionsDropDown = ferrariDropOffOptionsDropDown;
    this.ferrariDropOffOptionsErrorTV = ferrariDropOffOptionsErrorTV;
    this.ferrariDropOffOptionsTextFieldErrorTV = ferrariDropOffOptionsTextFieldErrorTV;
    this.dividerView = dividerView;
    this.nameLabelLayout = nameLabelLayout;
  }

  public abstract void setFormModel(@Nullable AppUser formModel);

  /**
   * This class has no field of this setter's parameter type, so where the value is kept is up to
   * the subclass.
   */
  public abstract void setServiceSelection(@Nullable FerrariServicesViewModel serviceSelection);
}
