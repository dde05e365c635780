/*
 * Abstract binding that keeps five view references from a service card layout: an icon, the
 * content, header and body layouts, and the card itself. Subclasses pass every view through the
 * constructor, which stores those five.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ServiceCardBinding3 extends ViewDataBinding {

        public final android.widget.ImageView iconView;
        public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
        public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
        public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
        public final com.google.android.material.card.MaterialCardView cardView;

  protected ServiceCardBinding3(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView actionIcon
      , android.widget.ImageView descriptionIcon
      , androidx.constraintlayout.widget.ConstraintLayout descriptionLayout
      , android.widget.ImageView expandIcon
      , androidx.constraintlayout.widget.ConstraintLayout headerLayout
      , android.widget.TextView descriptionText
      , androidx.constraintlayout.widget.ConstraintLayout bodyLayout
      , android.widget.ImageView collapsedTitleIcon
      , android.widget.TextView servicingText
      , android.widget.TextView collapsedDescriptionText
      , android.view.View dividerView
      , com.google.android.material.card.MaterialCardView cardView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from parameter names here: iconView receives actionIcon and
        // contentLayout receives descriptionLayout. Callers must pass views in parameter order,
        // not field order.
        this.iconView = actionIcon;
        this.contentLayout = descriptionLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.cardView = cardView;
  }

}
