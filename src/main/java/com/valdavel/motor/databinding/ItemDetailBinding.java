package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.PurchaseInfo;

/**
 * Base for a title and value row. The views are set once, and state is kept for subclasses.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

    protected PurchaseInfo state;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final TextView valueText;

    protected ItemDetailBinding(Object bindingComponent, View view, int i, TextView textView, ConstraintLayout constraintLayout, TextView textView2) {
        super(bindingComponent, view, i);

        this.titleText = textView;
        this.rootLayout = constraintLayout;
        this.valueText = textView2;
    }
}
