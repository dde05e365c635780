package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.BookingType;
import app.model.StockCar;

/**
 * Base class for layouts with a loading submit button and three text views. The views are final
 * and fixed at construction. Subclasses implement the two setters and decide how each variable
 * marks views for rebinding.
 */
public abstract class LoadingButtonBinding extends ViewDataBinding  {

    // views
    public final ConstraintLayout container;
    public final CustomLoadingButton submitButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    // variables
    protected StockCar billing;
    protected BookingType checkout;

    protected LoadingButtonBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, CustomLoadingButton submitButton, TextView titleText, TextView subtitleText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public abstract void setCheckout(BookingType checkout);

    public abstract void setBilling(StockCar billing);
}
