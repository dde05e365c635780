/*
 * Abstract data-binding base for a form screen: it keeps public final references to the form's
 * text inputs, dropdowns, country picker, phone field, image list and two progress bars, and
 * declares setters for six bound variables that a concrete subclass must implement. The subclass
 * hands the inflated views to the constructor once, after which callers reach them directly
 * through the fields. The variable values themselves live in the protected m-prefixed fields that
 * those setters fill.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BitmapListener;
import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLabeledDropdown;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppUser;

import com.valdavel.motor.ui.apprairsalform.AppraisalFormViewModel;
import com.valdavel.motor.ui.upload.UploadImgViewModel;
import com.hbb20.CountryCodePicker;

public abstract class AppraisalFormBinding4 extends ViewDataBinding {
    public final CustomFloatingLabel emailET;
    public final CustomFloatingLabel yearET;
    public final LinearLayout contentLayout;
    public final CountryCodePicker countryCodePicker;
    public final TextView phoneInfoTV;
    public final CustomLabeledDropdown chooseCarDropDown;
    public final CustomFloatingLabel mileageET;
    public final CustomLabeledDropdown chooseLocationDropDown;
    public final CustomFloatingLabel brandInput;
    public final CustomFloatingLabel nameET;
    public final EditText editTextCarrierNumber;
    public final CustomFloatingLabel modelInput;
    public final RecyclerView carImagesRV;
    public final CustomLabeledDropdown intendedBrandDropDown;
    public final CustomFloatingLabel colorET;
    /**
     * These protected variable slots back the abstract setters below. Java leaves them null until
     * the matching setter runs, so subclass code that reads them during binding has to allow for
     * null.
     */
    protected Boolean mLoading;
    protected AppraisalFormViewModel mAppraisalForm;
    protected BitmapListener mListener;
    protected AppUser mVehicle;
    protected UploadImgViewModel mViewModel;
    public final ProgressBar loadingBar;
    public final ProgressBar progressBar;
    public final CustomLabeledDropdown conditionDropDown;

    /**
     * Arguments are copied into fields by position, not by matching names. For example, colorLabel
     * becomes yearET, notesLabel becomes nameET, priceLabel becomes modelInput and regionDropdown
     * becomes intendedBrandDropDown. A caller therefore has to follow the parameter order rather
     * than the parameter labels.
     */
    protected AppraisalFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                    CustomFloatingLabel addressLabel, CustomLabeledDropdown makeDropdown,
                                    CustomLabeledDropdown modelDropdown, CustomFloatingLabel colorLabel,
                                    CustomLabeledDropdown regionDropdown, CountryCodePicker countryCodePicker,
                                    EditText phoneEditText, CustomFloatingLabel mileageLabel, LinearLayout contentLayout,
                                    RecyclerView resultsList, CustomLabeledDropdown trimDropdown,
                                    CustomFloatingLabel nameLabel, CustomFloatingLabel notesLabel,
                                    CustomFloatingLabel priceLabel, TextView errorText, ProgressBar loadingBar,
                                    ProgressBar progressBar, TextView uploadButton, TextView uploadTnc,
                                    CustomFloatingLabel yearLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailET = addressLabel;
        this.yearET = colorLabel;
        this.contentLayout = contentLayout;
        this.countryCodePicker = countryCodePicker;
        this.phoneInfoTV = errorText;
        this.chooseCarDropDown = makeDropdown;
        this.mileageET = mileageLabel;
        this.chooseLocationDropDown = modelDropdown;
        this.brandInput = nameLabel;
        this.nameET = notesLabel;
        this.editTextCarrierNumber = phoneEditText;
        this.modelInput = priceLabel;
        this.carImagesRV = resultsList;
        this.intendedBrandDropDown = regionDropdown;
        this.colorET = yearLabel;
        this.loadingBar = loadingBar;
        this.progressBar = progressBar;
        this.conditionDropDown = trimDropdown;
    }

    /**
     * Only the declarations are fixed here; each body comes from the concrete subclass, so callers
     * can set variables through this type without knowing that subclass.
     */
    public abstract void setLoading(Boolean loading);

    public abstract void setAppraisalForm(AppraisalFormViewModel appraisalForm);

    public abstract void setListener(BitmapListener listener);

    public abstract void setVehicle(AppUser vehicle);

    /**
     * Unlike the other five setters, this one takes a plain int rather than an object, and no
     * m-prefixed field backs it in this class.
     */
    public abstract void setVisibility(int visibility);

    public abstract void setViewModel(UploadImgViewModel viewModel);
}
