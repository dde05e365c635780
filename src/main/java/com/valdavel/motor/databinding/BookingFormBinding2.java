/*
 * Gives typed, public access to the booking form's dropdowns, floating-label fields, phone input,
 * labels, icon and progress bar, as an abstract ViewDataBinding that also carries a
 * BookingViewModel variable. The constructor passes the binding component, root and local field
 * count to ViewDataBinding, then copies each view it receives into a final field, so those
 * references never change for the binding's life; setting the model is left to the subclass.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLabeledDropdown;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.booking.BookingViewModel;
import com.hbb20.CountryCodePicker;

/**
 * Layout binding for booking form screen.
 */
public abstract class BookingFormBinding2 extends ViewDataBinding {

    public final CustomLabeledDropdown chooseBrandDropDown;
    public final CustomLabeledDropdown chooseLocationDropDown;
    public final CustomFloatingLabel chooseModelET;
    public final CustomLabeledDropdown chooseOfferDropDown;
    public final CountryCodePicker countryPicker;
    public final TextView dataErrorTV;
    public final TextView dateLabel;
    public final TextView label3View;
    public final EditText editTextCarrierNumber;
    public final CustomFloatingLabel plateNumberET;
    public final ImageView iconView;
    public final TextView errorText;
    public final CustomFloatingLabel emailET;
    public final CustomFloatingLabel mileageET;
    public final CustomFloatingLabel nameET;
    public final TextView hintText;
    public final ProgressBar progressBar;
    /**
     * Bound model, null until assigned; it is protected so only subclasses write it, and no getter
     * is declared here.
     */
    protected BookingViewModel viewModel;
    /**
     * Fields are filled by argument position, not by name: countryDropdown becomes
     * chooseBrandDropDown, phoneField becomes plateNumberET and notesField becomes nameET, so
     * callers must pass views in exactly this order and any reordering silently swaps which view a
     * field holds.
     */
    protected BookingFormBinding2(Object bindingComponent, View root, int localFieldCount, CustomLabeledDropdown countryDropdown, CustomLabeledDropdown cityDropdown, CustomFloatingLabel nameField, CustomLabeledDropdown typeDropdown, CountryCodePicker countryPicker, TextView label1View, TextView label2View, TextView label3View, EditText phoneEdit, CustomFloatingLabel phoneField, LinearLayout contentLayout, ImageView iconView, Group groupView, TextView errorText, CustomFloatingLabel emailField, CustomFloatingLabel addressField, CustomFloatingLabel notesField, TextView hintText, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.chooseBrandDropDown = countryDropdown;
        this.chooseLocationDropDown = cityDropdown;
        this.chooseModelET = nameField;
        this.chooseOfferDropDown = typeDropdown;
        this.countryPicker = countryPicker;
        this.dataErrorTV = label1View;
        this.dateLabel = label2View;
        this.label3View = label3View;
        this.editTextCarrierNumber = phoneEdit;
        this.plateNumberET = phoneField;
        this.iconView = iconView;
        this.errorText = errorText;
        this.emailET = emailField;
        this.mileageET = addressField;
        this.nameET = notesField;
        this.hintText = hintText;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(BookingViewModel viewModel);
}
