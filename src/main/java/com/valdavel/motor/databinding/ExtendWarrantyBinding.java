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

/**
 * Base binding for the extend warranty screen. formView is itself a binding, so the form's inner
 * views are reached through it rather than through this class.
 */
public abstract class ExtendWarrantyBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView branLogo;
    @NonNull
    public final ExtendWarrantyFormBinding formView;
    @NonNull
    public final ImageFilterView imageView12;
    @NonNull
    public final ProgressBar pinLoading;
    @NonNull
    public final TextView requestLimitTitle;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CustomActionButton submitButton;
    @NonNull
    public final MotionLayout warrantyMotion;
    @NonNull
    public final NestedScrollView warrantyScroll;
    @NonNull
    public final TextView warrantyTitle;
    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots a
     * subclass may register.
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
        this.branLogo = branLogo;
        this.formView = formView;
        this.imageView12 = imageView12;
        this.pinLoading = pinLoading;
        this.requestLimitTitle = requestLimitTitle;
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.warrantyMotion = warrantyMotion;
        this.warrantyScroll = warrantyScroll;
        this.warrantyTitle = warrantyTitle;
    }

    @Nullable
    protected AppUser warrantyInfo;
    public abstract void setWarrantyInfo(@Nullable AppUser WarrantyInfo);
    /**
     * Because step is a primitive, it is 0 until setStep is called and can never be null, unlike
     * the other two variables.
     */
    protected int step;
    public abstract void setStep(int Step);
    @Nullable
    protected ExtendWarrantyViewModel viewModel;
    public abstract void setViewModel(@Nullable ExtendWarrantyViewModel ViewModel);

}
