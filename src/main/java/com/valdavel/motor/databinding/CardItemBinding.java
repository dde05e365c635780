/*
 * Keeps a single view reference from its constructor: the ConstraintLayout passed as
 * contentLayout, exposed as actionButton.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionButton;

    /**
     * Only contentLayout is kept, under the name actionButton, so reach any other view through the
     * root.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView nextImage, ImageView iconImage, ConstraintLayout contentLayout, TextView titleText, MaterialCardView cardContentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = contentLayout;
    }

}
