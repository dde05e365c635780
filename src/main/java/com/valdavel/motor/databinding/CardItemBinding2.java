/*
 * Abstract data-binding base for a card item layout. Of the six views its constructor receives,
 * only the ConstraintLayout is kept, as the public field actionButton, after the base class has
 * taken the component, root and local field count.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding2 extends ViewDataBinding {
    public final ConstraintLayout actionButton;

    protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout, TextView textView2, MaterialCardView materialCardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = constraintLayout;
    }
}
