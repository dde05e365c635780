/*
 * Keeps two Buttons and a FrameLayout container from its constructor as public fields, and
 * declares no bindable variables.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Button secondaryButton;

    /**
     * Only primaryButton, container and secondaryButton are stored, each under its own name, so
     * reach the other views through the root.
     */
    protected DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView titleText, ConstraintLayout rootLayout, TextView subtitleText, Button primaryButton, FrameLayout container, Button secondaryButton, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.container = container;
        this.secondaryButton = secondaryButton;
    }

}
