/*
 * Abstract binding for a contact form. The constructor stores the form's inputs, floating labels,
 * country code picker, message text and dropdown into public final fields. Subclasses implement
 * the setters for the editable flag, user profile, view model and logged-in state. The protected
 * fields hold values for the subclass binding code to read.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

import com.valdavel.motor.ui.contact.ContactActivityViewModel;

public abstract class ContactFormBinding2 extends ViewDataBinding {

    /**
     * All three fields are null by default. mEnabled is a Boolean object, so null is possible
     * beside true and false.
     */
    protected Boolean mEnabled;
    protected AppUser mAppUser;
    protected ContactActivityViewModel mViewModel;

    protected ContactFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.hbb20.CountryCodePicker countryCodePicker
        , android.widget.EditText fullNameInput
        , ae.branorio.common_ui.customs.CustomFloatingLabel fullNameLabel
        , android.widget.LinearLayout rootLayout
        , android.widget.EditText emailInput
        , android.widget.TextView titleText
        , ae.branorio.common_ui.customs.CustomFloatingLabel emailLabel
        , android.widget.TextView messageText
        , ae.branorio.common_ui.customs.CustomLabeledDropdown dropdown
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryCodePicker = countryCodePicker;
        this.fullNameInput = fullNameInput;
        this.fullNameLabel = fullNameLabel;
        this.rootLayout = rootLayout;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.messageText = messageText;
        this.dropdown = dropdown;
    }
    public abstract void setIsEditable(Boolean Enabled);
    public abstract void setUserProfile(AppUser AppUser);
    public abstract void setContactViewModel(ContactActivityViewModel ViewModel);
    /**
     * Final fields set once in the constructor, so they refer to the same views for the life of
     * the binding.
     */
    public final com.hbb20.CountryCodePicker countryCodePicker;
    public final android.widget.EditText fullNameInput;
    public final ae.branorio.common_ui.customs.CustomFloatingLabel fullNameLabel;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText emailInput;
    public final ae.branorio.common_ui.customs.CustomFloatingLabel emailLabel;
    public final android.widget.TextView messageText;
    public final ae.branorio.common_ui.customs.CustomLabeledDropdown dropdown;

    /**
     * The parameter is marked Nullable, so an implementation must accept null as a valid value,
     * separate from true and false.
     */
    public abstract void setLoggedIn(@androidx.annotation.Nullable Boolean loggedIn);
}
