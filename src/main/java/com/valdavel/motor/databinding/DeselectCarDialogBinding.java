/*
 * Abstract binding that stores eight views of a dialog layout, which a subclass supplies through
 * the constructor; it has no bound data of its own.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Has no variables, only view references for the dialog layout.
 */
public abstract class DeselectCarDialogBinding extends ViewDataBinding {
    /**
     * The fields are public and final, so callers reach the views straight from the binding once
     * it is constructed.
     */
    public final TextView dialogMessageTV;
    public final Button primaryButton;
    public final FrameLayout frame;
    public final Button secondaryButton;
    public final TextView messageText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final EditText inputField;

    /**
     * Arguments are matched by position. imageView, constraintLayout, textView, relativeLayout and
     * view2 are not assigned, so subclasses must keep this exact parameter order.
     */
    protected DeselectCarDialogBinding(final Object bindingComponent, final View root, final int n, final ImageView imageView, final TextView titleText, final ConstraintLayout constraintLayout, final TextView textView, final Button primaryButton, final FrameLayout frame, final Button secondaryButton, final TextView messageText, final TextView subtitleText, final TextView footerText, final EditText inputField, final RelativeLayout relativeLayout, final View view2) {
        // n goes to ViewDataBinding as its count of observable local fields.
        super(bindingComponent, root, n);
        // The titleText argument is stored as dialogMessageTV, so the field name differs from the
        // name of the view passed in.
        this.dialogMessageTV = titleText;
        this.primaryButton = primaryButton;
        this.frame = frame;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.inputField = inputField;
    }
}
