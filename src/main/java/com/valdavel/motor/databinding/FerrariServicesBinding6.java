/*
 * Keeps the views of one layout and a FerrariServicesViewModel variable for a subclass that
 * implements the setter. The constructor hands bindingComponent, root and n to ViewDataBinding and
 * stores five view arguments, dropping customNestedScrollView.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.CustomNestedScrollView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;

public abstract class FerrariServicesBinding6 extends ViewDataBinding 
{

    /**
     * Written only by a subclass's setFerrariViewModel; getFerrariViewModel returns whatever was
     * last stored, or null before that.
     */
    protected FerrariServicesViewModel viewModel;
    public final TextView titleText;
    public final ConstraintLayout firstCard;
    public final ConstraintLayout secondCard;
    public final BrandCardBinding includedFooter;
    public final CustomLoadingButton submitCLB;

    public abstract void setFerrariViewModel(@Nullable final FerrariServicesViewModel viewModel);

    public FerrariServicesViewModel getFerrariViewModel() { return viewModel; }

    /**
     * n is passed through as the base class's count of observable local fields.
     */
    protected FerrariServicesBinding6(final Object bindingComponent, final View root, final int n, final CustomNestedScrollView customNestedScrollView, final TextView titleText, final ConstraintLayout firstCard, final ConstraintLayout secondCard, final BrandCardBinding includedFooter, final CustomLoadingButton submitCLB) {
        super(bindingComponent, root, n);
        this.titleText = titleText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.includedFooter = includedFooter;
        this.submitCLB = submitCLB;
    }
}
