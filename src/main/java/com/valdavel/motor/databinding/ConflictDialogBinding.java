/*
 * Abstract binding for a one-time code layout: it holds ten view references under its own field
 * names and one bindable SearchType value. A subclass passes the views to the constructor in its
 * fixed order and implements setViewModel. getViewModel reads the protected field directly, with
 * no binding work.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ae.branorio.common_ui.util.SearchType;

/**
 * Base binding for the one-time code form, with code entry, the confirm, get-code and register
 * buttons, and a progress bar.
 */
public abstract class ConflictDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView dialogImageIV;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final FrameLayout parentLayout;
    @NonNull
    public final Button positiveBtn;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button tertiaryButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final View divider;
    /**
     * Arguments are matched by position, and several land in fields with other names: codeSentTv
     * becomes messageView, getCodeButton becomes positiveBtn and loginSMSEditText becomes
     * inputField. A subclass that swaps two arguments of the same type therefore wires the wrong
     * views without any error.
     */
    protected ConflictDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionTitle
        , ImageView alphaLogo
        , TextView authErrorTv
        , ConstraintLayout buttonsLayout
        , TextView codeHelpTv
        , TextView codeSentTv
        , TextView codeTv
        , Button confirmButton
        , FrameLayout containerLayout
        , Button getCodeButton
        , ProgressBar loginProgress
        , Button loginRegister
        , EditText loginSMSEditText
        , View view
    ) {
        // _localFieldCount goes to ViewDataBinding as its count of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = actionTitle;
        this.dialogImageIV = alphaLogo;
        this.messageView = codeSentTv;
        this.primaryButton = confirmButton;
        this.parentLayout = containerLayout;
        this.positiveBtn = getCodeButton;
        this.progressBar = loginProgress;
        this.tertiaryButton = loginRegister;
        this.inputField = loginSMSEditText;
        this.divider = view;
    }

    /**
     * viewModel is typed SearchType and starts as null until setViewModel replaces it.
     */
    @Nullable
    protected SearchType viewModel;
    /**
     * Abstract, so the subclass implementation decides what a new SearchType does to the views.
     */
    public abstract void setViewModel(@Nullable SearchType ViewModel);

    @Nullable public SearchType getViewModel() { return viewModel; }

}
