/*
 * Abstract text card binding that keeps two of its views: the titleText argument as actionLabel
 * and the contentLayout argument as actionButton.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardTextBinding extends ViewDataBinding {
  public final TextView actionLabel;

  public final ConstraintLayout actionButton;

  /**
   * The icon, subtitle and card view arguments are accepted but not stored, so callers can reach
   * only the two fields above.
   */
  protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconEnd, ImageView iconStart, TextView titleText, ConstraintLayout contentLayout,
      TextView subtitleText, MaterialCardView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLabel = titleText;
    this.actionButton = contentLayout;
  }
}
