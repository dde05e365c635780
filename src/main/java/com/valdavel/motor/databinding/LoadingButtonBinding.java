/*
 * Holds the views of a footer with a loading payment button and price, title and VAT texts, plus
 * two bound variables whose setters subclasses supply.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.BookingType;
import app.model.StockCar;

public abstract class LoadingButtonBinding extends ViewDataBinding  {

    // views
    public final ConstraintLayout footerContentCL;
    public final CustomLoadingButton goToPaymentCB;
    public final TextView priceTV;
    public final TextView titleTV;
    public final TextView vatTV;
    // variables
    protected StockCar billing;
    protected BookingType checkout;

    /**
     * Stores the views as passed and hands localFieldCount to ViewDataBinding, which sizes its
     * table of observed fields by it.
     */
    protected LoadingButtonBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout footerContentCL, CustomLoadingButton goToPaymentCB, TextView priceTV, TextView titleTV, TextView vatTV) {
        super(bindingComponent, root, localFieldCount);
        this.footerContentCL = footerContentCL;
        this.goToPaymentCB = goToPaymentCB;
        this.priceTV = priceTV;
        this.titleTV = titleTV;
        this.vatTV = vatTV;
    }

    /**
     * Both setters are abstract, so only a concrete subclass can push these variables into the
     * views.
     */
    public abstract void setCheckout(BookingType checkout);

    public abstract void setBilling(StockCar billing);
}
