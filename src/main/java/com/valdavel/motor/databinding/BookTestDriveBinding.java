package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CompletionListener;
import ae.branorio.common_ui.customs.CustomActionButton;

import app.model.AppUser;

import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormViewModel;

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
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the test-drive booking layout. It exposes the mapped views and holds the
 * variables that subclasses store through the setters below.
 */
public abstract class BookTestDriveBinding extends ViewDataBinding {
@NonNull
    public final ImageView iconImage;
@NonNull
    public final BookTestDriveFormBinding3 headerLayout;
@NonNull
    public final ImageFilterView logoImage;
@NonNull
    public final ProgressBar progressBar;
@NonNull
    public final TextView titleText;
@NonNull
    public final LinearLayout sendLayout;
@NonNull
    public final MotionLayout motionLayout;
@NonNull
    public final NestedScrollView scrollView;
@NonNull
    public final TextView detailsText;
@NonNull
    public final CustomActionButton actionButton;
    // variables
    protected CompletionListener serviceModel;
    protected AppUser dataViewModel;
    /**
     * position is a primitive int that defaults to 0, while loggedIn is a Boolean and may stay
     * null.
     */
    protected int position;
    protected Boolean loggedIn;
    protected BookTestDriveFormViewModel formViewModel;
    /**
     * Stores the views passed in by the subclass. localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected BookTestDriveBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , BookTestDriveFormBinding3 headerLayout
        , ImageFilterView logoImage
        , ProgressBar progressBar
        , TextView titleText
        , LinearLayout sendLayout
        , MotionLayout motionLayout
        , NestedScrollView scrollView
        , TextView detailsText
        , CustomActionButton actionButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.sendLayout = sendLayout;
        this.motionLayout = motionLayout;
        this.scrollView = scrollView;
        this.detailsText = detailsText;
        this.actionButton = actionButton;
    }
    public abstract void setServiceModel(@Nullable CompletionListener serviceModel);

    public abstract void setDataViewModel(@Nullable AppUser dataViewModel);

    /**
     * Takes a primitive, so a position cannot be cleared with null.
     */
    public abstract void setPosition(int position);

    public abstract void setLoggedIn(@Nullable Boolean loggedIn);

    public abstract void setFormViewModel(@Nullable BookTestDriveFormViewModel formViewModel);
}
