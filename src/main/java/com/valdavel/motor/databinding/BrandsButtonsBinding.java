/*
 * Holds the four action buttons of a brands screen as final public fields, filled once by the
 * constructor, and leaves binding the brands view model to a subclass through setBrands.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.brands.BrandsViewModel;

public abstract class BrandsButtonsBinding extends ViewDataBinding {

    public final CustomActionButton bookTestDriveBtn;

    public final CustomActionButton buyOnlineBtn;

    public final CustomActionButton carAppraisalBtn;

    public final CustomActionButton carFinanceInsuranceBtn;

    protected BrandsButtonsBinding(Object obj, View view, int i, CustomActionButton customActionButton, CustomActionButton customActionButton2, CustomActionButton customActionButton3, CustomActionButton customActionButton4) {
        super(obj, view, i);
        this.bookTestDriveBtn = customActionButton;
        this.buyOnlineBtn = customActionButton2;
        this.carAppraisalBtn = customActionButton3;
        this.carFinanceInsuranceBtn = customActionButton4;
    }

    /**
     * Implemented by the subclass, which decides how the view model reaches the buttons; null is
     * accepted.
     */
    public abstract void setBrands(@Nullable BrandsViewModel brandsViewModel);
}
