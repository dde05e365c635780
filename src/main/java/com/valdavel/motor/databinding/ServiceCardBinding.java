/*
 * Abstract binding for a service card layout that exposes its root ConstraintLayout and a
 * description TextView, with a protected String mLabel holding the bound label.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ServiceCardBinding extends ViewDataBinding {

    protected String mLabel;

    public final ConstraintLayout rootLayout;

    public final TextView descriptionText;

    /**
     * The descriptionText field is filled from the serviceDescription parameter, not from the
     * parameter named descriptionText.
     */
    protected ServiceCardBinding(Object localObject, View localView, int layoutId, TextView descriptionText, ImageView serviceIcon, ConstraintLayout rootLayout, TextView serviceDescription, MaterialCardView serviceCard) {
        super(localObject, localView, layoutId);
        this.rootLayout = rootLayout;
        this.descriptionText = serviceDescription;
    }

}
