/*
 * Declares an abstract binding that holds eight CustomActionButton views and a protected
 * MainActivityViewModel. A concrete subclass passes the buttons to the constructor and supplies
 * setMainViewModel. Each view field is final and is set once, in the order of the constructor's
 * parameters.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.main.MainActivityViewModel;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    public final CustomActionButton fifthSlideLayout;
    public final CustomActionButton secondSlideLayout;
    public final CustomActionButton brandsBtn;
    public final CustomActionButton buyOnlineActionBtn;
    public final CustomActionButton contactSupportBTN;
    public final CustomActionButton firstSlideLayout;
    public final CustomActionButton ncrBtn;
    public final CustomActionButton fourthSlideLayout;
    /**
     * Holds the view model for the concrete subclass. Only that subclass's setMainViewModel writes
     * it, since the field is protected and no setter here assigns it.
     */
    protected MainActivityViewModel mMainViewModel;

    /**
     * Parameters map to fields by position, not by name. For example, actionButton1 becomes
     * fifthSlideLayout and actionButton6 becomes firstSlideLayout, so reordering views in a caller
     * silently swaps buttons.
     */
    protected ActionButtonsBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, CustomActionButton actionButton1, CustomActionButton actionButton2,
                                   CustomActionButton actionButton3, CustomActionButton actionButton4,
                                   CustomActionButton actionButton5, CustomActionButton actionButton6,
                                   CustomActionButton actionButton7, CustomActionButton actionButton8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fifthSlideLayout = actionButton1;
        this.secondSlideLayout = actionButton2;
        this.brandsBtn = actionButton3;
        this.buyOnlineActionBtn = actionButton4;
        this.contactSupportBTN = actionButton5;
        this.firstSlideLayout = actionButton6;
        this.ncrBtn = actionButton7;
        this.fourthSlideLayout = actionButton8;
    }

    public abstract void setMainViewModel(MainActivityViewModel mainViewModel);
}
