/*
 * Declares three views of a selectable card and a Boolean checked variable whose setter an
 * implementing subclass supplies.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SelectableCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Declared for subclasses and never assigned here.
   */
  protected Boolean checked;

  /**
   * Three of the seven view arguments are kept: the icon field holds checkIcon, not icon, and
   * card, icon, desc and badge are not stored.
   */
  protected SelectableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ImageView icon, ImageView checkIcon, TextView title,
      ConstraintLayout container, TextView desc, TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = checkIcon;
    this.title = title;
    this.container = container;
  }

  public abstract void setChecked(@Nullable Boolean checked);
}
