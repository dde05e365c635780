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

/**
 * Profile screen binding with two variables: the ProfileViewModel and a BackButtonListener for the
 * toolbar.
 */
public abstract class ProfileBinding3 extends ViewDataBinding {
    // variables
    protected ProfileViewModel mViewModel;
    protected BackButtonListener mToolbarViewModel;
    // views
    public final ImageView logoIcon;
    public final TextView headerText;
    public final LottieAnimationView loadingAnimation;
    public final CustomLoadingButton saveButton;
    public final TextView nameLabel;
    public final RecyclerView detailsList;
    public final CountryCodePicker countryCodePicker;
    public final TextualCustomToolbar toolbar;
    public final EditText phoneEditText;
    public final CustomFloatingLabel firstNameInput;
    /**
     * emptyView and inviteEmptyView are separate CustomEmptyView instances and are bound
     * independently.
     */
    public final CustomEmptyView emptyView;
    public final LinearLayout actionsLayout;
    public final CustomFloatingLabel lastNameInput;
    public final CustomFloatingLabel emailInput;
    public final CustomEmptyView inviteEmptyView;
    /**
     * A ConstraintLayout Group, so its visibility applies to all the views it references.
     */
    public final Group contentGroup;
    public final ImageView avatarImage;
    public final ImageView editIcon;
    public final TextView roleText;
    public final ConstraintLayout profileLayout;
    public final TextView emailText;
    public final TextView phoneText;
    public final ImageView arrowIcon;
    public final CustomLoadingButton logoutButton;

    /**
     * Views arrive by position. The order here must match the concrete subclass's call. guideline
     * and footerText are accepted but not stored, so the class keeps 24 of the 26 views.
     */
    protected ProfileBinding3(Object bindingComponent, View root, int localFieldCount
        , ImageView logoIcon
        , TextView headerText
        , LottieAnimationView loadingAnimation
        , CustomLoadingButton saveButton
        , TextView nameLabel
        , RecyclerView detailsList
        , CountryCodePicker countryCodePicker
        , TextualCustomToolbar toolbar
        , EditText phoneEditText
        , CustomFloatingLabel firstNameInput
        , CustomEmptyView emptyView
        , LinearLayout actionsLayout
        , CustomFloatingLabel lastNameInput
        , CustomFloatingLabel emailInput
        , CustomEmptyView inviteEmptyView
        , Group contentGroup
        , ImageView avatarImage
        , ImageView editIcon
        , TextView roleText
        , ConstraintLayout profileLayout
        , TextView emailText
        , TextView phoneText
        , ImageView arrowIcon
        , CustomLoadingButton logoutButton
        , Guideline guideline
        , TextView footerText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.logoIcon = logoIcon;
        this.headerText = headerText;
        this.loadingAnimation = loadingAnimation;
        this.saveButton = saveButton;
        this.nameLabel = nameLabel;
        this.detailsList = detailsList;
        this.countryCodePicker = countryCodePicker;
        this.toolbar = toolbar;
        this.phoneEditText = phoneEditText;
        this.firstNameInput = firstNameInput;
        this.emptyView = emptyView;
        this.actionsLayout = actionsLayout;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.inviteEmptyView = inviteEmptyView;
        this.contentGroup = contentGroup;
        this.avatarImage = avatarImage;
        this.editIcon = editIcon;
        this.roleText = roleText;
        this.profileLayout = profileLayout;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.arrowIcon = arrowIcon;
        this.logoutButton = logoutButton;
    }

    /**
     * Returns the last value passed to setViewModel, or null before any call. The toolbar variable
     * has no getter.
     */
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setToolbarViewModel(BackButtonListener ToolbarViewModel);

    public abstract void setViewModel(ProfileViewModel ViewModel);
}
