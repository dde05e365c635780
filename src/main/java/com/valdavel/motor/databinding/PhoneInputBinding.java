/*
 * Holds the phone, email and name inputs of a personal-info form, together with a validity flag
 * and a user record. It declares four setters that concrete subclasses implement. Only valid and
 * model have backing fields here; the vehicle model and logged-in setters have no field in this
 * class.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomFloatingLabel;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

import com.hbb20.CountryCodePicker;
import com.valdavel.motor.ui.vehiclecustomizationform.VehicleCustomizationFormViewModel;

public abstract class PhoneInputBinding extends ViewDataBinding {
  public final CountryCodePicker ccp;

  public final EditText editTextCarrierNumber;

  public final CustomFloatingLabel emailET;

  public final LinearLayout phoneContainer;

  public final CustomFloatingLabel nameET;

  public final TextView phoneInfoText;

  protected Boolean valid;

  protected AppUser model;

  /**
   * The parameter names differ from the fields: codePicker becomes ccp, phoneInput becomes
   * editTextCarrierNumber, phoneLabel becomes emailET, validationLabel becomes nameET and
   * errorText becomes phoneInfoText.
   */
  protected PhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker codePicker, EditText phoneInput, CustomFloatingLabel phoneLabel,
      LinearLayout phoneContainer, CustomFloatingLabel validationLabel, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = codePicker;
    this.editTextCarrierNumber = phoneInput;
    this.emailET = phoneLabel;
    this.phoneContainer = phoneContainer;
    this.nameET = validationLabel;
    this.phoneInfoText = errorText;
  }

  public abstract void setValid(Boolean valid);

  public abstract void setPersonalInfo(AppUser model);

  public abstract void setVehicleModel(VehicleCustomizationFormViewModel vehicleModel);

    public abstract void setLoggedIn(@androidx.annotation.Nullable Boolean loggedIn);
}
