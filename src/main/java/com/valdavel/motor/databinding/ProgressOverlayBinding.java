/*
 * Abstract binding that stores a dialog's two buttons, its container and its progress bar into
 * public final fields. It declares no bound variables and no setters.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressOverlayBinding extends ViewDataBinding {

    protected ProgressOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView confirmationDialogIcon
        , android.widget.TextView confirmationDialogMessage
        , androidx.constraintlayout.widget.ConstraintLayout scheduleDialog
        , android.widget.TextView confirmationDialogTitle
        , android.widget.Button confirmationDialogNegativeBTN
        , android.widget.FrameLayout container
        , android.widget.Button confirmationDialogPositiveBTN
        , android.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Buttons are exposed under shorter names: confirmationDialogNegativeBTN becomes
        // negativeBtn and confirmationDialogPositiveBTN becomes positiveBtn.
        this.negativeBtn = confirmationDialogNegativeBTN;
        this.container = container;
        this.positiveBtn = confirmationDialogPositiveBTN;
        this.progressBar = progressBar;
    }
    /**
     * Final fields set once in the constructor, so callers can hold on to these references.
     */
    public final android.widget.Button negativeBtn;
    public final android.widget.FrameLayout container;
    public final android.widget.Button positiveBtn;
    public final android.widget.ProgressBar progressBar;
}
