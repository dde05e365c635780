/*
 * Declares a card layout binding that keeps a single view, the ConstraintLayout passed as
 * container, under the name actionButton.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout actionButton;


    /**
     * Six views are accepted in layout order; only the fourth, container, is stored, and the other
     * five are not kept.
     */
    protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView endIcon
        , ImageView icon
        , TextView label
        , ConstraintLayout container
        , TextView value
        , MaterialCardView cardRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = container;
    }

}
