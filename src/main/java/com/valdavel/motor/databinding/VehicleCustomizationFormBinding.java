/*
 * Base binding for a form layout with a nested PhoneInputBinding, a message field, three labeled
 * checkboxes and a terms icon and text. Its variables are a VehicleCustomizationFormViewModel and
 * an AppUser, plus an int passed through setPosition, all handled by a concrete subclass.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLabeledCheckbox;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

import com.valdavel.motor.ui.vehiclecustomizationform.VehicleCustomizationFormViewModel;

public abstract class VehicleCustomizationFormBinding extends ViewDataBinding {
    // variables
    protected VehicleCustomizationFormViewModel mViewModel;
    protected AppUser mFormData;
    // views
    public final CustomLabeledCheckbox emailContactButton;
    public final PhoneInputBinding fullInfoLayout;
    public final EditText messageET;
    public final CustomLabeledCheckbox phoneContactButton;
    public final CustomLabeledCheckbox smsContactButton;
    public final ImageView termsCheckbox;
    public final TextView termsTextView;

    /**
     * Field and parameter names differ: emailContactButton takes termsCheckbox, messageET takes
     * nameInput, the termsCheckbox field takes the ImageView iconView, and termsTextView takes
     * labelView. Views must therefore be passed by position.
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
        this.emailContactButton = termsCheckbox;
        this.fullInfoLayout = formLayout;
        this.messageET = nameInput;
        this.phoneContactButton = optionCheckbox;
        this.smsContactButton = extraCheckbox;
        this.termsCheckbox = iconView;
        this.termsTextView = labelView;
    }

    public abstract void setFormData(AppUser FormData);

    /**
     * Takes a single int; how it is applied to the views is up to the concrete binding.
     */
    public abstract void setPosition(int Visibility);

    public abstract void setViewModel(VehicleCustomizationFormViewModel ViewModel);
}
