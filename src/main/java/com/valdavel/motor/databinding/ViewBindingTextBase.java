/*
 * Declares the root layout, the title view and the description text shared by text-card bindings.
 * Of the six views the constructor receives, it keeps only rootLayout and titleView, after passing
 * the binding component, root and local field count to ViewDataBinding. Subclasses implement
 * setDescription.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract  class ViewBindingTextBase extends ViewDataBinding {

    protected ViewBindingTextBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subtitleView, android.widget.TextView labelView, android.widget.ImageView icon, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView titleView, com.google.android.material.card.MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    /**
     * Subclasses set this through setDescription.
     */
    protected String mainText;
    public abstract void setDescription(String mainText);

}
