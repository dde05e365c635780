package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLabeledCheckbox;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

import com.valdavel.motor.ui.vehiclecustomizationform.VehicleCustomizationFormViewModel;

/**
 * Layout binding for the vehicle customization form. It has two variables: the view model and the
 * AppUser form data.
 */
public abstract class VehicleCustomizationFormBinding extends ViewDataBinding {
    // variables
    protected VehicleCustomizationFormViewModel mViewModel;
    protected AppUser mFormData;
    // views
    public final CustomLabeledCheckbox termsCheckbox;
    /**
     * An included layout's binding, not a plain view.
     */
    public final PhoneInputBinding formLayout;
    public final EditText nameInput;
    public final CustomLabeledCheckbox optionCheckbox;
    public final CustomLabeledCheckbox extraCheckbox;
    public final ImageView iconView;
    public final TextView labelView;

    /**
     * The error views and the name title view are accepted but not stored.
     */
    protected VehicleCustomizationFormBinding(Object bindingComponent, View root, int localFieldCount
        , CustomLabeledCheckbox termsCheckbox
        , PhoneInputBinding formLayout
        , TextView formErrorView
        , TextView nameErrorView
        , EditText nameInput
        , TextView nameTitleView
        , CustomLabeledCheckbox optionCheckbox
        , CustomLabeledCheckbox extraCheckbox
        , ImageView iconView
        , TextView labelView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.termsCheckbox = termsCheckbox;
        this.formLayout = formLayout;
        this.nameInput = nameInput;
        this.optionCheckbox = optionCheckbox;
        this.extraCheckbox = extraCheckbox;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setFormData(AppUser FormData);

    /**
     * A layout variable setter. ViewDataBinding is not a View, so this does not override
     * View.setVisibility.
     */
    public abstract void setPosition(int Visibility);

    public abstract void setViewModel(VehicleCustomizationFormViewModel ViewModel);
}
