/*
 * Base binding for a form of floating-label fields, a car dropdown, a country-code picker with its
 * number EditText, and an info text. Ten views are fixed at construction. mViewModel and
 * mIsLoading are @Bindable fields, and setFormState is a third abstract setter with no backing
 * field in this class. No getters are declared.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import app.model.AppUser;

import com.valdavel.motor.ui.extendwarrantyform.ExtendWarrantyViewModel;

public abstract class PhoneInputFormBinding extends ViewDataBinding {
    @NonNull
    public final CustomFloatingLabel brandField;
    @NonNull
    public final CustomLabeledDropdown chooseCarDropDown;
    /**
     * Holds the CountryCodePicker, while the EditText for the number itself is
     * editTextCarrierNumber.
     */
    @NonNull
    public final CountryCodePicker phoneField;
    @NonNull
    public final EditText editTextCarrierNumber;
    @NonNull
    public final CustomFloatingLabel emailET;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final CustomFloatingLabel mileageET;
    @NonNull
    public final CustomFloatingLabel modelField;
    @NonNull
    public final CustomFloatingLabel nameET;
    @NonNull
    public final TextView phoneInfoText;
    @Bindable
    protected AppUser mViewModel;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean mIsLoading;

    /**
     * Arguments are stored by position: nameLabel fills brandField, dropdownField fills
     * chooseCarDropDown, countryCodePicker fills phoneField, phoneField fills
     * editTextCarrierNumber, secondLabel fills emailET, thirdLabel fills mileageET, fourthLabel
     * fills modelField, fifthLabel fills nameET and errorText fills phoneInfoText.
     */
    protected PhoneInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFloatingLabel nameLabel, CustomLabeledDropdown dropdownField, CountryCodePicker countryCodePicker, EditText phoneField, CustomFloatingLabel secondLabel, LinearLayout detailsLayout, CustomFloatingLabel thirdLabel, CustomFloatingLabel fourthLabel, CustomFloatingLabel fifthLabel, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandField = nameLabel;
        this.chooseCarDropDown = dropdownField;
        this.phoneField = countryCodePicker;
        this.editTextCarrierNumber = phoneField;
        this.emailET = secondLabel;
        this.detailsLayout = detailsLayout;
        this.mileageET = thirdLabel;
        this.modelField = fourthLabel;
        this.nameET = fifthLabel;
        this.phoneInfoText = errorText;
    }


    public abstract void setViewModel(@Nullable AppUser viewModel);


    public abstract void setIsLoading(@Nullable Boolean isLoading);


    /**
     * No field for the form state is declared here, so where the value is kept depends on the
     * implementation.
     */
    public abstract void setFormState(@Nullable ExtendWarrantyViewModel formState);

}
