/*
 * Holds typed references to the views of one screen layout, including a nested form binding. It
 * also declares three variables, a user record, a step number and a view model, whose setters a
 * generated subclass implements. The constructor receives each view under its layout parameter
 * name and stores it under a different field name. The getters return the stored variables.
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

import app.model.AppUser;
import com.valdavel.motor.ui.extendwarrantyform.ExtendWarrantyViewModel;

public abstract class ExtendWarrantyBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView logoView;
    /**
     * This is a binding rather than a view, so the form's own views and variables are reached
     * through it.
     */
    @NonNull
    public final ExtendWarrantyFormBinding formFieldsLayout;
    @NonNull
    public final ImageFilterView backgroundImage;
    @NonNull
    public final ProgressBar sendPB;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout sendWarrantyLL;
    @NonNull
    public final CustomActionButton titleCard;
    @NonNull
    public final MotionLayout warrantyParentML;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView footerText;
    /**
     * Parameter names differ from the fields. submitButton is stored as titleCard, warrantyTitle
     * as footerText, requestLimitTitle as titleView, pinLoading as sendPB, rootView as
     * sendWarrantyLL and imageView12 as backgroundImage, so find a view through its assignment
     * here.
     */
    protected ExtendWarrantyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView branLogo
        , ExtendWarrantyFormBinding formView
        , ImageFilterView imageView12
        , ProgressBar pinLoading
        , TextView requestLimitTitle
        , LinearLayout rootView
        , CustomActionButton submitButton
        , MotionLayout warrantyMotion
        , NestedScrollView warrantyScroll
        , TextView warrantyTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = branLogo;
        this.formFieldsLayout = formView;
        this.backgroundImage = imageView12;
        this.sendPB = pinLoading;
        this.titleView = requestLimitTitle;
        this.sendWarrantyLL = rootView;
        this.titleCard = submitButton;
        this.warrantyParentML = warrantyMotion;
        this.scrollView = warrantyScroll;
        this.footerText = warrantyTitle;
    }

    @Nullable
    protected AppUser warrantyInfo;
    public abstract void setWarrantyInfo(@Nullable AppUser WarrantyInfo);
    /**
     * A primitive, so unlike the other two variables it cannot be null and starts at 0 before any
     * value is stored.
     */
    protected int step;
    public abstract void setStep(int Step);
    @Nullable
    protected ExtendWarrantyViewModel viewModel;
    public abstract void setViewModel(@Nullable ExtendWarrantyViewModel ViewModel);

    /**
     * The getters return the protected fields directly. Until the subclass stores values they give
     * null, or 0 for step.
     */
    public int getStep() {
        return step;
    }

    public ExtendWarrantyViewModel getViewModel() {
        return viewModel;
    }

    public AppUser getWarrantyInfo() {
        return warrantyInfo;
    }
}
