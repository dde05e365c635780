/*
 * Declares a toolbar, a nested ThreeOptionBinding content layout and a loading submit button, plus
 * two BackButtonListener slots. The constructor forwards the first three arguments to
 * ViewDataBinding and stores three of the five views, with submitButton kept as submitCLB. Both
 * listeners are set through abstract setters that subclasses implement, and each getter returns
 * its stored field, which is null until set.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingToolbarBase extends ViewDataBinding {

    protected ViewBindingToolbarBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout footerLayout, ae.branorio.common_ui.customs.TextualCustomToolbar toolbar, android.widget.TextView captionView, com.valdavel.motor.databinding.ThreeOptionBinding contentLayout, ae.branorio.common_ui.customs.CustomLoadingButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.submitCLB = submitButton;
    }
    public final TextualCustomToolbar toolbar;
    public final ThreeOptionBinding contentLayout;
    public final CustomLoadingButton submitCLB;
    /**
     * Subclasses set this through setBackButtonListener, and it is typed as a BackButtonListener.
     */
    protected BackButtonListener viewModel;
    public abstract void setBackButtonListener(BackButtonListener viewModel);

    public BackButtonListener getBackButtonListener() { return viewModel; }

    /**
     * A second listener of the same type, kept apart from viewModel; subclasses set it through
     * setSubmitListener.
     */
    protected BackButtonListener submitListener;

    public abstract void setSubmitListener(BackButtonListener submitListener);

    public BackButtonListener getSubmitListener() { return submitListener; }

}
