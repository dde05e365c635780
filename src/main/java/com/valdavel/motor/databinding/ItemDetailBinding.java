/*
 * Declares the abstract base for a row that shows a title and a value, with a protected
 * PurchaseInfo that a subclass binds.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.PurchaseInfo;

public abstract class ItemDetailBinding extends ViewDataBinding {

    protected PurchaseInfo state;
    public final TextView valueText;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    /**
     * The two TextView arguments are positional: the first becomes valueText and the second
     * becomes titleText.
     */
    protected ItemDetailBinding(Object bindingComponent, View view, int i, TextView textView, ConstraintLayout constraintLayout, TextView textView2) {
        super(bindingComponent, view, i);

        this.valueText = textView;
        this.rootLayout = constraintLayout;
        this.titleText = textView2;
    }
}
