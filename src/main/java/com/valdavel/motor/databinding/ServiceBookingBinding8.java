/*
 * Holds the views of a service booking layout, among them several action buttons, a MotionLayout
 * and a scroll view, with an ExecutableCallback as the bound variable. A concrete subclass passes
 * the inflated views to the constructor and implements setViewModel. getViewModel returns whatever
 * mViewModel currently holds.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;
import ae.branorio.common_ui.customs.CustomNestedScrollView;
import ae.branorio.common_ui.customs.ExecutableCallback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceBookingBinding8 extends ViewDataBinding {
    public final LinearLayout container;

    public final CustomActionButton primaryButton;

    public final CustomActionButton secondaryButton;

    public final MotionLayout motionLayout;

    public final CustomActionButton submitButton;

    public final CustomActionButton cancelButton;

    public final CustomNestedScrollView scrollView;

    public final ImageView imageView;

    protected ExecutableCallback mViewModel;

    public final CustomActionButton continueButton;

    /**
     * Views are assigned by position, and five parameters share the CustomActionButton type, so a
     * subclass passing them in another order still compiles but wires the wrong buttons.
     */
    protected ServiceBookingBinding8(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, CustomActionButton primaryButton,
        CustomActionButton secondaryButton, MotionLayout motionLayout,
        CustomActionButton submitButton, CustomActionButton cancelButton, ImageView icon,
        CustomNestedScrollView scrollView, ImageView imageView, TextView textView5,
        CustomActionButton continueButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.motionLayout = motionLayout;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.continueButton = continueButton;
    }

    /**
     * Implementations receive the callback object bound to this layout.
     */
    public abstract void setViewModel(ExecutableCallback viewModel);

    public ExecutableCallback getViewModel() { return mViewModel; }
}
