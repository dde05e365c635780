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

/**
 * Abstract holder for the phone form's views. A subclass supplies the views and implements the two
 * setters below.
 */
public abstract class PhoneFormBinding extends ViewDataBinding {
  @NonNull
  public final CustomLabeledDropdown cityDropdown;

  @NonNull
  public final CustomLabeledDropdown areaDropdown;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneHintTV;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextView errorTV;

  @NonNull
  public final TextView helperTV;

  @NonNull
  public final TextView noticeTV;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final CustomFloatingLabel phoneLabelLayout;

  @NonNull
  public final CustomFloatingLabel emailLabelLayout;

  @NonNull
  public final CustomLabeledDropdown emailDropdown;

  @NonNull
  public final TextView submitHintTV;

  @NonNull
  public final TextView submitTV;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CustomFloatingLabel nameLabelLayout;

  /**
   * Kept for subclasses to read while binding. It is null until a model is assigned.
   */
  protected AppUser mViewModel;

  /**
   * Views arrive by position. cityDropdown, areaDropdown and emailDropdown share one type, as do
   * most TextViews, so swapping two of them still compiles but wires the wrong view.
   */
  protected PhoneFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLabeledDropdown cityDropdown, CustomLabeledDropdown areaDropdown,
      TextView countryLabel, TextView phoneLabel, TextView phoneHintTV,
      CountryCodePicker countryCodePicker, TextView errorTV, TextView helperTV, TextView noticeTV,
      EditText phoneEditText, CustomFloatingLabel phoneLabelLayout,
      LinearLayout formContainer, CustomFloatingLabel emailLabelLayout,
      CustomLabeledDropdown emailDropdown, TextView submitHintTV, TextView submitTV,
      View dividerView, CustomFloatingLabel nameLabelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityDropdown = cityDropdown;
    this.areaDropdown = areaDropdown;
    this.countryLabel = countryLabel;
    this.phoneLabel = phoneLabel;
    this.phoneHintTV = phoneHintTV;
    this.countryCodePicker = countryCodePicker;
    this.errorTV = errorTV;
    this.helperTV = helperTV;
    this.noticeTV = noticeTV;
    this.phoneEditText = phoneEditText;
    this.phoneLabelLayout = phoneLabelLayout;
    this.emailLabelLayout = emailLabelLayout;
    this.emailDropdown = emailDropdown;
    this.submitHintTV = submitHintTV;
    this.submitTV = submitTV;
    this.dividerView = dividerView;
    this.nameLabelLayout = nameLabelLayout;
  }

  /**
   * Null is part of the contract, so an implementation must be able to bind with no form model.
   */
  public abstract void setFormModel(@Nullable AppUser formModel);

  /**
   * The same null contract applies here. The service selection is a separate variable from the
   * form model.
   */
  public abstract void setServiceSelection(@Nullable FerrariServicesViewModel serviceSelection);
}
