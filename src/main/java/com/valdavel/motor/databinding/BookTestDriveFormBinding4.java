/*
 * Abstract data-binding base for a test-drive booking form. It holds final references to the
 * form's widgets: the name, email and address labels, the branch, brand and model dropdowns, the
 * contact and drive date texts with their error texts, a country code picker with a number field,
 * and two progress bars. It also declares setters for three bound variables. A subclass passes the
 * widgets in through the constructor and implements the setters; the protected m-fields are where
 * those variable values can be kept for its binding code.
 */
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

public abstract class BookTestDriveFormBinding4 extends ViewDataBinding {

    /**
     * Protected so a subclass's setter and binding code can read and write it; it is null until
     * assigned.
     */
    protected BookTestDriveFormViewModel mBookTestDriveViewModel;

    /**
     * Declared with its fully qualified type; like the other variable fields it starts as null.
     */
    protected app.model.AppUser mPickerModel;

    /**
     * Boxed Boolean rather than boolean, so it is null before setLoadingState runs and any binding
     * code reading it has to cope with null.
     */
    protected Boolean mLoadingState;

    public final CustomFloatingLabel nameET;
    public final CustomLabeledDropdown chooseBranchDropDown;
    public final CustomLabeledDropdown chooseBrandDropDown;
    public final TextView chooseLocationTV;
    public final CustomLabeledDropdown chooseModelDropDown;
    public final TextView contactDataErrorTV;
    public final TextView contactDateLabel;
    public final TextView editTextContactDate;
    public final CountryCodePicker countryCodePicker;
    public final TextView driveDateErrorTV;
    public final TextView driveDateLabel;
    public final TextView editTextDriveDate;
    public final EditText editTextCarrierNumber;
    public final CustomFloatingLabel emailET;
    public final LinearLayout container;
    public final CustomFloatingLabel addressDetailsET;
    public final TextView editTextCarrierInfo;
    public final ProgressBar loadingBar;
    public final ProgressBar progressBar;

    /**
     * Initialises ViewDataBinding with the first three arguments, then assigns each widget to its
     * final field in parameter order (firstNameField into nameET, lastNameField into emailET,
     * serviceDropdown into addressDetailsET, and so on). Because the fields are final, this is the
     * only place they can change.
     */
    protected BookTestDriveFormBinding4(Object localObject, View localView, int layoutId, CustomFloatingLabel firstNameField, CustomLabeledDropdown fromDropdown, CustomLabeledDropdown districtDropdown, TextView helperText, CustomLabeledDropdown districtDropdown2, TextView ayarsSubtitle, TextView phoneSubtitle, TextView imageIcon, CountryCodePicker phoneCodePicker, TextView buttonTitle, TextView titleText, TextView serviceButton, EditText phonePrefix, CustomFloatingLabel lastNameField, LinearLayout rootLayout, CustomFloatingLabel serviceDropdown, TextView accountSubtitle, ProgressBar loadingBar, ProgressBar progressBar) {
        super(localObject, localView, layoutId);
        this.nameET = firstNameField;
        this.chooseBranchDropDown = fromDropdown;
        this.chooseBrandDropDown = districtDropdown;
        this.chooseLocationTV = helperText;
        this.chooseModelDropDown = districtDropdown2;
        this.contactDataErrorTV = ayarsSubtitle;
        this.contactDateLabel = phoneSubtitle;
        this.editTextContactDate = imageIcon;
        this.countryCodePicker = phoneCodePicker;
        this.driveDateErrorTV = buttonTitle;
        this.driveDateLabel = titleText;
        this.editTextDriveDate = serviceButton;
        this.editTextCarrierNumber = phonePrefix;
        this.emailET = lastNameField;
        this.container = rootLayout;
        this.addressDetailsET = serviceDropdown;
        this.editTextCarrierInfo = accountSubtitle;
        this.loadingBar = loadingBar;
        this.progressBar = progressBar;
    }

    /**
     * Abstract: the subclass decides how the view model is stored and when the views are rebound.
     */
    public abstract void setBookTestDriveViewModel(BookTestDriveFormViewModel bookTestDriveViewModel);

    public abstract void setLoadingState(Boolean loadingState);

    /**
     * Takes an AppUser even though the variable is named as a picker model; the subclass defines
     * what it binds from it.
     */
    public abstract void setPickerModel(app.model.AppUser pickerModel);

}
