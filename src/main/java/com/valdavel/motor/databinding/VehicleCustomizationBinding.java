/*
 * Base binding for a form screen with a MotionLayout root, a nested scroll area, a nested
 * VehicleCustomizationFormBinding and a footer row with a progress bar and an action button. Ten
 * views are fixed at construction. Three @Bindable variables, a form view model, an AppUser and an
 * int position, each have an abstract setter and a getter that returns the protected field.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

import com.valdavel.motor.ui.vehiclecustomizationform.VehicleCustomizationFormViewModel;

public abstract class VehicleCustomizationBinding extends ViewDataBinding {
    @NonNull
    public final MotionLayout motionRoot;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView backButton;
    /**
     * This is a nested binding object, not a View, so reach the form's views through it.
     */
    @NonNull
    public final VehicleCustomizationFormBinding header;
    @NonNull
    public final ImageFilterView avatarImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final CustomActionButton actionButton;
    @Bindable
    protected VehicleCustomizationFormViewModel mForm;
    @Bindable
    protected AppUser mViewModel;
    /**
     * A primitive int, so getPosition returns 0 until a value is stored and can never be null.
     */
    @Bindable
    protected int mPosition;

    /**
     * Each argument goes to the field of the same name, except iconImage, which fills backButton.
     */
    protected VehicleCustomizationBinding(Object _bindingComponent, View _root, int _localFieldCount, MotionLayout motionRoot, NestedScrollView scrollView, TextView titleText, ImageView iconImage, VehicleCustomizationFormBinding header, ImageFilterView avatarImage, ProgressBar progressBar, TextView footerText, LinearLayout footerLayout, CustomActionButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.motionRoot = motionRoot;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.backButton = iconImage;
        this.header = header;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
    }


    public abstract void setViewModel(@Nullable AppUser viewModel);


    public abstract void setPosition(int position);


    /**
     * Abstract, and null is allowed; getForm only reads mForm, so it reflects whatever an
     * implementation stores there.
     */
    public abstract void setForm(@Nullable VehicleCustomizationFormViewModel form);

    /**
     * Returns mForm as it stands, which is null until it is assigned.
     */
    public VehicleCustomizationFormViewModel getForm() {
        return mForm;
    }

    public AppUser getViewModel() {
        return mViewModel;
    }

    public int getPosition() {
        return mPosition;
    }
}
