package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLabeledDropdown;
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

/**
 * Base binding for the test drive form with three variables; the subclass implements the setters
 * and the binding.
 */
public abstract class BookTestDriveFormBinding4 extends ViewDataBinding {

    protected BookTestDriveFormViewModel mBookTestDriveViewModel;

    protected app.model.AppUser mPickerModel;

    protected Boolean mLoadingState;

    public final CustomFloatingLabel nameField;
    public final CustomLabeledDropdown genderDropdown;
    public final CustomLabeledDropdown ageDropdown;
    public final TextView dateLabel;
    public final CustomLabeledDropdown modelDropdown;
    public final TextView modelLabel;
    public final TextView genderLabel;
    public final TextView ageLabel;
    public final CountryCodePicker phoneCodePicker;
    public final TextView addressLabel;
    public final TextView rfidLabel;
    public final TextView branchLabel;
    public final EditText addressInput;
    public final CustomFloatingLabel emailField;
    public final LinearLayout container;
    public final CustomFloatingLabel phoneField;
    public final TextView helperText;
    public final ProgressBar loadingBar;
    public final ProgressBar progressBar;

    /**
     * Fields are filled by position, not by name, and the argument names differ from the field
     * names. For example, fromDropdown becomes genderDropdown and phonePrefix becomes
     * addressInput. Many arguments share a type, so a swapped order still compiles; callers must
     * keep this exact order.
     */
    protected BookTestDriveFormBinding4(Object localObject, View localView, int layoutId, CustomFloatingLabel firstNameField, CustomLabeledDropdown fromDropdown, CustomLabeledDropdown districtDropdown, TextView helperText, CustomLabeledDropdown districtDropdown2, TextView ayarsSubtitle, TextView phoneSubtitle, TextView imageIcon, CountryCodePicker phoneCodePicker, TextView buttonTitle, TextView titleText, TextView serviceButton, EditText phonePrefix, CustomFloatingLabel lastNameField, LinearLayout rootLayout, CustomFloatingLabel serviceDropdown, TextView accountSubtitle, ProgressBar loadingBar, ProgressBar progressBar) {
        super(localObject, localView, layoutId);
        this.nameField = firstNameField;
        this.genderDropdown = fromDropdown;
        this.ageDropdown = districtDropdown;
        this.dateLabel = helperText;
        this.modelDropdown = districtDropdown2;
        this.modelLabel = ayarsSubtitle;
        this.genderLabel = phoneSubtitle;
        this.ageLabel = imageIcon;
        this.phoneCodePicker = phoneCodePicker;
        this.addressLabel = buttonTitle;
        this.rfidLabel = titleText;
        this.branchLabel = serviceButton;
        this.addressInput = phonePrefix;
        this.emailField = lastNameField;
        this.container = rootLayout;
        this.phoneField = serviceDropdown;
        this.helperText = accountSubtitle;
        this.loadingBar = loadingBar;
        this.progressBar = progressBar;
    }

    public abstract void setBookTestDriveViewModel(BookTestDriveFormViewModel bookTestDriveViewModel);

    public abstract void setLoadingState(Boolean loadingState);

    public abstract void setPickerModel(app.model.AppUser pickerModel);

}
