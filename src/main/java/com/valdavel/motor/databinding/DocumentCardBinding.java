/*
 * Abstract binding for a document card. It stores the card's layouts, badge, text views and button
 * views into public final fields. It leaves two setters to a subclass: one takes a cancel listener
 * and one takes a Car.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CancelListener;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Car;

public abstract class DocumentCardBinding extends ViewDataBinding {

    /**
     * Values for the subclass binding code. Both are null by default.
     */
    protected CancelListener mCancelListener;
    protected Car mCar;

    protected DocumentCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView badgeView
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , com.google.android.material.card.MaterialCardView card
        , android.widget.TextView subtitleView
        , android.widget.TextView detailView
        , android.widget.ImageView buttonPlayRtl
        , android.widget.TextView buttonText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both layouts are ConstraintLayouts kept as fields, so callers can reach the whole card
        // and its footer section without a lookup.
        this.rootLayout = rootLayout;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.buttonPlayRtl = buttonPlayRtl;
        this.buttonText = buttonText;
    }
    /**
     * Declared only; how the card reacts to these values lives in the concrete subclass.
     */
    public abstract void setActionHandler(CancelListener CancelListener);
    public abstract void setBookingViewModel(Car Car);
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView badgeView;
    public final android.widget.TextView titleView;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView detailView;
    public final android.widget.ImageView buttonPlayRtl;
    public final android.widget.TextView buttonText;
}
