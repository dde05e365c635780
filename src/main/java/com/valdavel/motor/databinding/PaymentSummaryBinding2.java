/*
 * Declares an abstract binding that holds two buttons and three text views, plus amount,
 * paid-state and booking-detail variables. A subclass must implement their setters.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.model.ModelDetails;

public abstract class PaymentSummaryBinding2 extends ViewDataBinding {

    public final Button seeBrochureCB;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button buyOnlineCB;
    public final TextView footerText;
    /**
     * These variables stay null until the subclass setters store them. Any subclass reading them
     * has to handle null.
     */
    protected Double mAmount;
    protected Boolean mIsPaid;
    protected ModelDetails mBookingInfo;

    /**
     * Parameters are stored by position. The value passed as confirmButton lands in seeBrochureCB
     * and cancelButton lands in buyOnlineCB, so callers must keep this order.
     */
    protected PaymentSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button confirmButton, TextView titleText, TextView subtitleText,
                                     Button cancelButton, TextView footerText, Guideline bottomGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seeBrochureCB = confirmButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.buyOnlineCB = cancelButton;
        this.footerText = footerText;
    }

    /**
     * The three setters are abstract. Storing each value and refreshing the views is left to the
     * subclass.
     */
    public abstract void setAmount(Double amount);

    public abstract void setIsPaid(Boolean isPaid);

    public abstract void setBookingInfo(ModelDetails bookingInfo);
}
