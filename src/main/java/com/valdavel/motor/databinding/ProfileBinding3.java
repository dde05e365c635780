/*
 * Base binding for a profile screen that exposes its form fields, car list, buttons, toolbar and
 * two empty states as public final views. It carries two variables: a ProfileViewModel for the
 * screen and a BackButtonListener for the toolbar. A concrete subclass passes the mapped views
 * into the constructor and implements both abstract setters. The getters only read back the stored
 * fields.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.profile.ProfileViewModel;
import com.hbb20.CountryCodePicker;

public abstract class ProfileBinding3 extends ViewDataBinding {
    // variables
    protected ProfileViewModel mViewModel;
    /**
     * Kept apart from mViewModel, so the toolbar's back action can be bound to a different object
     * than the screen's model.
     */
    protected BackButtonListener mToolbarViewModel;
    // views
    public final ImageView logoIcon;
    public final TextView headerText;
    public final LottieAnimationView loadingAnimation;
    public final CustomLoadingButton vwSaveButton;
    public final TextView nameLabel;
    public final RecyclerView rvCars;
    public final CountryCodePicker countryCodePicker;
    public final TextualCustomToolbar toolbar;
    public final EditText etPhone;
    /**
     * First name, last name and email are CustomFloatingLabel views while the phone number is a
     * plain EditText, so code that reads the form cannot handle etPhone the same way as the other
     * three.
     */
    public final CustomFloatingLabel etFirstName;
    public final CustomEmptyView emptyView;
    public final LinearLayout actionsLayout;
    public final CustomFloatingLabel etLastName;
    public final CustomFloatingLabel etEmail;
    /**
     * A second empty-state view, separate from emptyView, so the two empty states can be set up
     * independently.
     */
    public final CustomEmptyView inviteEmptyView;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     */
    public final Group notListedCar;
    public final ImageView avatarImage;
    public final ImageView editIcon;
    public final TextView roleText;
    public final ConstraintLayout vwMainLayout;
    public final TextView emailText;
    public final TextView phoneText;
    public final ImageView arrowIcon;
    public final CustomLoadingButton logoutButton;
    public final ImageView btnBack;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View switchCar;

    /**
     * Takes twenty-eight positional view arguments, and each field is assigned from the argument
     * of the same name. The order in which a subclass passes the arguments therefore decides which
     * view each field points at.
     */
    protected ProfileBinding3(Object bindingComponent, View root, int localFieldCount
        , ImageView logoIcon
        , TextView headerText
        , LottieAnimationView loadingAnimation
        , CustomLoadingButton vwSaveButton
        , TextView nameLabel
        , RecyclerView rvCars
        , CountryCodePicker countryCodePicker
        , TextualCustomToolbar toolbar
        , EditText etPhone
        , CustomFloatingLabel etFirstName
        , CustomEmptyView emptyView
        , LinearLayout actionsLayout
        , CustomFloatingLabel etLastName
        , CustomFloatingLabel etEmail
        , CustomEmptyView inviteEmptyView
        , Group notListedCar
        , ImageView avatarImage
        , ImageView editIcon
        , TextView roleText
        , ConstraintLayout vwMainLayout
        , TextView emailText
        , TextView phoneText
        , ImageView arrowIcon
        , CustomLoadingButton logoutButton
        , Guideline guideline
        , TextView footerText
        , ImageView btnBack
        , View switchCar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.logoIcon = logoIcon;
        this.headerText = headerText;
        this.loadingAnimation = loadingAnimation;
        this.vwSaveButton = vwSaveButton;
        this.nameLabel = nameLabel;
        this.rvCars = rvCars;
        this.countryCodePicker = countryCodePicker;
        this.toolbar = toolbar;
        this.etPhone = etPhone;
        this.etFirstName = etFirstName;
        this.emptyView = emptyView;
        this.actionsLayout = actionsLayout;
        this.etLastName = etLastName;
        this.etEmail = etEmail;
        this.inviteEmptyView = inviteEmptyView;
        this.notListedCar = notListedCar;
        this.avatarImage = avatarImage;
        this.editIcon = editIcon;
        this.roleText = roleText;
        this.vwMainLayout = vwMainLayout;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.arrowIcon = arrowIcon;
        this.logoutButton = logoutButton;
        this.btnBack = btnBack;
        this.switchCar = switchCar;
    }

    /**
     * Returns the stored screen model, which is null until one is assigned.
     */
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sets the toolbar variable; getToolbarViewModel returns whatever was stored in
     * mToolbarViewModel.
     */
    public abstract void setToolbarViewModel(BackButtonListener ToolbarViewModel);

    public abstract void setViewModel(ProfileViewModel ViewModel);

    public BackButtonListener getToolbarViewModel() {
        return mToolbarViewModel;
    }
}
