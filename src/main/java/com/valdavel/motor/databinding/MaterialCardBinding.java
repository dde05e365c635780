/*
 * Abstract data-binding base for a card layout. The constructor passes the binding bookkeeping to
 * ViewDataBinding and keeps only the MaterialCardView, as a public final field for subclasses and
 * callers.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends ViewDataBinding {


    public final MaterialCardView card;

    protected MaterialCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView cardImage, ImageView imageView
            , android.widget.TextView cardTitle, TextView cardExpiry
            , android.widget.TextView cardStatus, MaterialCardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }

}
