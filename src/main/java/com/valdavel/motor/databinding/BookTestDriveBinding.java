/*
 * Declares an abstract binding with final references to ten views, one of them a nested form
 * binding, plus five bound variables whose setters are abstract and left to a concrete subclass.
 * Callers read views straight from the public fields and set variables through the abstract
 * setters. The getters return the protected fields as they stand, so they give null, or 0 for
 * position, until something has written them.
 */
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

public abstract class BookTestDriveBinding extends ViewDataBinding {
@NonNull
    public final ImageView backButton;
@NonNull
    public final BookTestDriveFormBinding3 formFieldsLayout;
@NonNull
    public final ImageFilterView headerBackground;
@NonNull
    public final ProgressBar sendPB;
@NonNull
    public final TextView submitTV;
@NonNull
    public final LinearLayout sendTestDriveLL;
@NonNull
    public final MotionLayout testDriveParentML;
@NonNull
    public final NestedScrollView scrollView;
@NonNull
    public final TextView toolbarLayout;
@NonNull
    public final CustomActionButton titleCard;
    // variables
    protected CompletionListener serviceModel;
    protected AppUser dataViewModel;
    protected int position;
    protected Boolean loggedIn;
    protected BookTestDriveFormViewModel formViewModel;
    /**
     * The first three arguments go straight to ViewDataBinding. The view arguments are stored in
     * the same order as the fields, so a subclass must pass them in exactly this order or the
     * fields will point at the wrong views.
     */
    protected BookTestDriveBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , BookTestDriveFormBinding3 formFieldsLayout
        , ImageFilterView headerBackground
        , ProgressBar sendPB
        , TextView submitTV
        , LinearLayout sendTestDriveLL
        , MotionLayout testDriveParentML
        , NestedScrollView scrollView
        , TextView toolbarLayout
        , CustomActionButton titleCard
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.formFieldsLayout = formFieldsLayout;
        this.headerBackground = headerBackground;
        this.sendPB = sendPB;
        this.submitTV = submitTV;
        this.sendTestDriveLL = sendTestDriveLL;
        this.testDriveParentML = testDriveParentML;
        this.scrollView = scrollView;
        this.toolbarLayout = toolbarLayout;
        this.titleCard = titleCard;
    }
    /**
     * These setters are abstract, so marking state dirty and requesting a rebind is up to each
     * subclass. loggedIn is a boxed Boolean and may be null, unlike position.
     */
    public abstract void setServiceModel(@Nullable CompletionListener serviceModel);

    public abstract void setDataViewModel(@Nullable AppUser dataViewModel);

    public abstract void setPosition(int position);

    public abstract void setLoggedIn(@Nullable Boolean loggedIn);

    public abstract void setFormViewModel(@Nullable BookTestDriveFormViewModel formViewModel);

    public BookTestDriveFormViewModel getFormViewModel() {
        return formViewModel;
    }

    public Boolean getLoggedIn() {
        return loggedIn;
    }

    public CompletionListener getServiceModel() {
        return serviceModel;
    }

    public AppUser getDataViewModel() {
        return dataViewModel;
    }

    public int getPosition() {
        return position;
    }
}
