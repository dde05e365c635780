/*
 * Abstract data-binding holder for a profile screen. It keeps six of the views passed to its
 * constructor as final public fields, plus a protected ProfileViewModel whose setter is left to a
 * concrete subclass.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.profile.ProfileViewModel;

public abstract class ProfileBinding4 extends ViewDataBinding {

    protected ProfileViewModel profileViewModel;

    public final Button editButton;
    public final Button positiveBtn;
    public final TextView nameText;
    public final TextView emailText;
    public final FrameLayout avatarFrame;
    public final ProgressBar progressBar;

    /**
     * Parameters are positional, and several share a type, such as the TextView and Button groups.
     * A caller must follow this order, or a field receives the wrong view without any compile
     * error.
     */
    protected ProfileBinding4(Object bindingComponent, View root, int localizeFieldCount,
                              TextView textView, ImageView imageView, ConstraintLayout headerLayout,
                              TextView labelText, Button editButton, FrameLayout avatarFrame,
                              TextView nameText, Button positiveBtn, ProgressBar progressBar,
                              TextView emailText, View separatorView) {
        // localizeFieldCount tells ViewDataBinding how many observable slots a subclass will
        // register.
        super(bindingComponent, root, localizeFieldCount);
        this.editButton = editButton;
        this.avatarFrame = avatarFrame;
        this.nameText = nameText;
        this.positiveBtn = positiveBtn;
        this.progressBar = progressBar;
        this.emailText = emailText;
    }

    public abstract void setProfileViewModel(ProfileViewModel profileViewModel);

    /**
     * Returns null until a subclass setter stores a view model in the protected field.
     */
    public ProfileViewModel getProfileViewModel() {
        return profileViewModel;
    }
}
