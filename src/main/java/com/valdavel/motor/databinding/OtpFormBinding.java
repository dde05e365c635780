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
public abstract class OtpFormBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView actionTitle;
    @NonNull
    public final ImageView alphaLogo;
    @NonNull
    public final TextView codeSentTv;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final Button getCodeButton;
    @NonNull
    public final ProgressBar loginProgress;
    @NonNull
    public final Button loginRegister;
    @NonNull
    public final EditText loginSMSEditText;
    @NonNull
    public final View view;
    protected OtpFormBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTitle = actionTitle;
        this.alphaLogo = alphaLogo;
        this.codeSentTv = codeSentTv;
        this.confirmButton = confirmButton;
        this.containerLayout = containerLayout;
        this.getCodeButton = getCodeButton;
        this.loginProgress = loginProgress;
        this.loginRegister = loginRegister;
        this.loginSMSEditText = loginSMSEditText;
        this.view = view;
    }

    /**
     * viewModel is typed SearchType and starts as null until setViewModel replaces it.
     */
    @Nullable
    protected SearchType viewModel;
    public abstract void setViewModel(@Nullable SearchType ViewModel);

}
