/*
 * Base binding for a services screen. It holds a header image, a nested form binding, a send
 * progress bar, a title, a MotionLayout parent, a scroll view and an action button as final fields
 * assigned once in the constructor. The only abstract setter is setUser; a generated subclass
 * implements it to push an AppUser into the views.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CompletionListener;
import ae.branorio.common_ui.customs.CustomActionButton;
import app.model.AppUser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;

/**
 * Base for the services screen. formFieldsLayout is a nested binding for an included
 * layout, not a plain view, so it has its own bindings.
 */
public abstract class FerrariServicesBinding extends ViewDataBinding {
    public final ImageView headerImage;
    public final FerrariServiceBinding formFieldsLayout;
    public final ProgressBar sendPB;
    public final TextView titleText;
    public final MotionLayout testDriveParentML;
    public final NestedScrollView scrollView;
    public final CustomActionButton servicesViewServicesButton;
    /**
     * These four bound-variable fields are protected and have no getters here. stateIndex is an
     * int, so it starts at 0 until a subclass assigns it.
     */
    protected AppUser data;
    protected FerrariServicesViewModel ferrariServicesViewModel;
    protected CompletionListener uploadState;
    protected int stateIndex;


    /**
     * Only some of the views passed in become fields; the order of the parameters must match the
     * order the generated subclass uses.
     */
    protected FerrariServicesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headerImage, FerrariServiceBinding formFieldsLayout, ImageFilterView ferrariServicesLogoImage, ProgressBar sendPB, TextView titleText, LinearLayout ferrariServicesTitleLayout, MotionLayout testDriveParentML, NestedScrollView scrollView, TextView servicesTV, CustomActionButton servicesViewServicesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.formFieldsLayout = formFieldsLayout;
        this.sendPB = sendPB;
        this.titleText = titleText;
        this.testDriveParentML = testDriveParentML;
        this.scrollView = scrollView;
        this.servicesViewServicesButton = servicesViewServicesButton;
    }

    /**
     * The AppUser given here matches the type of the protected data field, which a subclass can
     * store it in before rebinding.
     */
    public abstract void setUser(AppUser data);
}
