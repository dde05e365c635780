/*
 * Keeps the views of one layout and three binding variables: a SettingsViewModel, a
 * BackButtonListener and an AppUser named listener. Subclasses set them through the abstract
 * setters and callers read them through the nullable getters. The constructor forwards
 * bindingComponent, root and n to ViewDataBinding and stores six view arguments, dropping
 * textView, textView2 and textView3.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.splash.SettingsViewModel;

import app.model.AppUser;

public abstract class SplashBinding extends ViewDataBinding 
{

    /**
     * None of the three protected variables is assigned here; each stays null until its subclass
     * setter runs, so the getters may return null.
     */
    protected SettingsViewModel splashViewModel;
    protected BackButtonListener toolbarCallback;
    public final TextView titleText;
    public final SwitchCompat languageSwitch;
    public final TextView subtitleText;
    public final TextView versionText;
    public final ProgressBar progressBar;
    public final TextualCustomToolbar toolbar;
    /**
     * Typed as AppUser although it is named listener; setListener and getListener use the same
     * type.
     */
    protected AppUser listener;

    public abstract void setListener(@Nullable final AppUser listener);

    public abstract void setToolbarCallback(@Nullable final BackButtonListener toolbarCallback);

    public abstract void setSplashViewModel(@Nullable final SettingsViewModel splashViewModel);

    @Nullable public SettingsViewModel getSplashViewModel() { return splashViewModel; }

    @Nullable public BackButtonListener getToolbarCallback() { return toolbarCallback; }

    @Nullable public AppUser getListener() { return listener; }

    protected SplashBinding(final Object bindingComponent, final View root, final int n, final TextView titleText, final SwitchCompat languageSwitch, final TextView textView, final TextView subtitleText, final TextView versionText, final TextView textView2, final TextView textView3, final ProgressBar progressBar, final TextualCustomToolbar toolbar) {
        super(bindingComponent, root, n);
        this.titleText = titleText;
        this.languageSwitch = languageSwitch;
        this.subtitleText = subtitleText;
        this.versionText = versionText;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
