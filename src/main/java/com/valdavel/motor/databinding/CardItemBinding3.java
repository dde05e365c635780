/*
 * Abstract holder for a card item layout that keeps cardView, iconView and rootLayout as public
 * fields, plus a nullable cardState variable for a subclass to bind. The other views passed to the
 * constructor are not stored.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding3 extends ViewDataBinding {
  // views
  public final MaterialCardView cardView;

  public final ImageView iconView;

  public final ConstraintLayout rootLayout;

  protected CardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView nextActionTV
      , MaterialCardView cardView
      , ImageView iconView
      , TextView titleTV
      , ConstraintLayout rootLayout
      , TextView licenseTV
      , TextView vinTV
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
  }

  // variables
  @Nullable
  protected Boolean cardState;

}
