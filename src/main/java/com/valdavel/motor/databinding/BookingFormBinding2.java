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

    public final CustomLabeledDropdown countryDropdown;
    public final CustomLabeledDropdown cityDropdown;
    public final CustomFloatingLabel nameField;
    public final CustomLabeledDropdown typeDropdown;
    public final CountryCodePicker countryPicker;
    public final TextView label1View;
    public final TextView label2View;
    public final TextView label3View;
    public final EditText phoneEdit;
    public final CustomFloatingLabel phoneField;
    public final ImageView iconView;
    public final TextView errorText;
    public final CustomFloatingLabel emailField;
    public final CustomFloatingLabel addressField;
    public final CustomFloatingLabel notesField;
    public final TextView hintText;
    public final ProgressBar progressBar;
    protected BookingViewModel viewModel;
    /**
     * Arguments are positional and many neighbours share a type: three dropdowns, several floating
     * labels and three label TextViews. A reordered call compiles but wires fields to the wrong
     * views, so the order must match the caller exactly.
     */
    protected BookingFormBinding2(Object bindingComponent, View root, int localFieldCount, CustomLabeledDropdown countryDropdown, CustomLabeledDropdown cityDropdown, CustomFloatingLabel nameField, CustomLabeledDropdown typeDropdown, CountryCodePicker countryPicker, TextView label1View, TextView label2View, TextView label3View, EditText phoneEdit, CustomFloatingLabel phoneField, LinearLayout contentLayout, ImageView iconView, Group groupView, TextView errorText, CustomFloatingLabel emailField, CustomFloatingLabel addressField, CustomFloatingLabel notesField, TextView hintText, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.countryDropdown = countryDropdown;
        this.cityDropdown = cityDropdown;
        this.nameField = nameField;
        this.typeDropdown = typeDropdown;
        this.countryPicker = countryPicker;
        this.label1View = label1View;
        this.label2View = label2View;
        this.label3View = label3View;
        this.phoneEdit = phoneEdit;
        this.phoneField = phoneField;
        this.iconView = iconView;
        this.errorText = errorText;
        this.emailField = emailField;
        this.addressField = addressField;
        this.notesField = notesField;
        this.hintText = hintText;
        this.progressBar = progressBar;
    }

    /**
     * This is abstract. How the view model reaches the form's views is left to the subclass.
     */
    public abstract void setViewModel(BookingViewModel viewModel);
}
