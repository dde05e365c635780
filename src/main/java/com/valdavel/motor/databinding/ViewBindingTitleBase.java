/*
 * Holds the title, action and description views of a title-card binding. The constructor passes
 * the first three arguments to ViewDataBinding, then stores titleView as title, contentLayout as
 * actionButton and subtitleView as description. The arrow, icon and card arguments are not kept.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingTitleBase extends ViewDataBinding {

    protected ViewBindingTitleBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView arrow, android.widget.ImageView icon, android.widget.TextView titleView, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.TextView subtitleView, com.google.android.material.card.MaterialCardView rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = titleView;
        this.actionButton = contentLayout;
        this.description = subtitleView;
    }
    public final TextView title;
    public final ConstraintLayout actionButton;
    public final TextView description;

}
