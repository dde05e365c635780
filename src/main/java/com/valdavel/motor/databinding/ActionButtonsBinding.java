package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.main.MainActivityViewModel;

/**
 * Base for the eight-button action row. Each button reference is final and set once in the
 * constructor, so views must already be resolved when a subclass calls it.
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {

    public final CustomActionButton actionButton1;
    public final CustomActionButton actionButton2;
    public final CustomActionButton actionButton3;
    public final CustomActionButton actionButton4;
    public final CustomActionButton actionButton5;
    public final CustomActionButton actionButton6;
    public final CustomActionButton actionButton7;
    public final CustomActionButton actionButton8;
    protected MainActivityViewModel mMainViewModel;

    protected ActionButtonsBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, CustomActionButton actionButton1, CustomActionButton actionButton2,
                                   CustomActionButton actionButton3, CustomActionButton actionButton4,
                                   CustomActionButton actionButton5, CustomActionButton actionButton6,
                                   CustomActionButton actionButton7, CustomActionButton actionButton8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.actionButton3 = actionButton3;
        this.actionButton4 = actionButton4;
        this.actionButton5 = actionButton5;
        this.actionButton6 = actionButton6;
        this.actionButton7 = actionButton7;
        this.actionButton8 = actionButton8;
    }

    /**
     * Subclasses store the view model and schedule a rebind. The buttons themselves stay fixed.
     */
    public abstract void setMainViewModel(MainActivityViewModel mainViewModel);
}
