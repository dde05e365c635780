/*
 * Abstract card binding that keeps only its root ConstraintLayout, exposed as the public field
 * actionButton.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardContainerBinding extends ViewDataBinding {
  public final ConstraintLayout actionButton;

  /**
   * Subclasses pass every view of the card, but only the argument rootLayout is assigned; the rest
   * are not kept.
   */
  protected CardContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconEnd, ImageView iconStart, TextView contentText, ConstraintLayout rootLayout,
      TextView titleView, MaterialCardView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = rootLayout;
  }
}
