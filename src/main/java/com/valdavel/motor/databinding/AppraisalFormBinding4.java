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

/**
 * Abstract binding for the appraisal form layout. It only keeps the view references given to its
 * constructor, and a subclass implements the variable setters.
 */
public abstract class AppraisalFormBinding4 extends ViewDataBinding {
    public final CustomFloatingLabel addressLabel;
    public final CustomFloatingLabel colorLabel;
    public final LinearLayout contentLayout;
    public final CountryCodePicker countryCodePicker;
    public final TextView errorText;
    public final CustomLabeledDropdown makeDropdown;
    public final CustomFloatingLabel mileageLabel;
    public final CustomLabeledDropdown modelDropdown;
    public final CustomFloatingLabel nameLabel;
    public final CustomFloatingLabel notesLabel;
    public final EditText phoneEditText;
    public final CustomFloatingLabel priceLabel;
    public final RecyclerView resultsList;
    public final CustomLabeledDropdown regionDropdown;
    public final CustomFloatingLabel yearLabel;
    /**
     * Storage for the layout variables behind the abstract setters below. Nothing in this class
     * writes these fields.
     */
    protected Boolean mLoading;
    protected AppraisalFormViewModel mAppraisalForm;
    protected BitmapListener mListener;
    protected AppUser mVehicle;
    protected UploadImgViewModel mViewModel;
    public final ProgressBar loadingBar;
    public final ProgressBar progressBar;
    public final CustomLabeledDropdown trimDropdown;

    /**
     * Views are matched by position, not by type. Several neighbouring parameters share a type, so
     * passing them in the wrong order still compiles but wires the wrong view.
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
        // ViewDataBinding sizes its observer slots from _localFieldCount, so the count must cover
        // every observable the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLabel = addressLabel;
        this.colorLabel = colorLabel;
        this.contentLayout = contentLayout;
        this.countryCodePicker = countryCodePicker;
        this.errorText = errorText;
        this.makeDropdown = makeDropdown;
        this.mileageLabel = mileageLabel;
        this.modelDropdown = modelDropdown;
        this.nameLabel = nameLabel;
        this.notesLabel = notesLabel;
        this.phoneEditText = phoneEditText;
        this.priceLabel = priceLabel;
        this.resultsList = resultsList;
        this.regionDropdown = regionDropdown;
        this.yearLabel = yearLabel;
        this.loadingBar = loadingBar;
        this.progressBar = progressBar;
        this.trimDropdown = trimDropdown;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setAppraisalForm(AppraisalFormViewModel appraisalForm);

    public abstract void setListener(BitmapListener listener);

    public abstract void setVehicle(AppUser vehicle);

    /**
     * This is a layout variable setter. ViewDataBinding is not a View, so this is a different
     * method from View.setVisibility.
     */
    public abstract void setVisibility(int visibility);

    public abstract void setViewModel(UploadImgViewModel viewModel);
}
