/*
 * Base binding for a card list item whose data variable is a FerrariServiceInfo. The constructor
 * receives the mapped views and keeps five of them as public fields, and setViewModel is left to a
 * concrete subclass.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model.FerrariServiceInfo;

public abstract class CardListItemBinding extends ViewDataBinding {
    // variables
    protected FerrariServiceInfo mViewModel;
    // views
    public final ConstraintLayout contentLayout;

    public final ConstraintLayout outerLayout;
    /**
     * Holds the innerLayout argument, not the rootView passed to ViewDataBinding; use getRoot() to
     * get the whole inflated view.
     */
    public final ConstraintLayout root;
    public final TextView titleText;
    public final MaterialCardView cardView;

    protected CardListItemBinding(Object bindingComponent, View rootView, int localFieldCount
        , ImageView contentLeftIcon
        , ImageView contentRightIcon
        , ConstraintLayout outerLayout
        , ConstraintLayout contentLayout
        , ImageView footerIcon
        , TextView footerLabel
        , ConstraintLayout innerLayout
        , TextView titleText
        , MaterialCardView cardView
        , TextView subtitleText
        , TextView footerTime
        , TextView footerDate
        , MaterialCardView footerIconCardView
        ) {
        super(bindingComponent, rootView, localFieldCount);
        this.contentLayout = contentLayout;
        this.outerLayout = outerLayout;
        this.root = innerLayout;
        this.titleText = titleText;
        this.cardView = cardView;
    }

    /**
     * Abstract, so each concrete item binding decides how the FerrariServiceInfo reaches its
     * views.
     */
    public abstract void setViewModel(FerrariServiceInfo ViewModel);
}
