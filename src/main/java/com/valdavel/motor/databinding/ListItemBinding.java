/*
 * Declares the views of a car list item, plus abstract setters for a Car model and a
 * CancelListener whose values go in protected fields for an implementing subclass.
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

import ae.branorio.common_ui.customs.CancelListener;

import app.model.Car;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout detailsPanel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView badgeText;

  protected Car model;

  protected CancelListener listItem;

  /**
   * Eight of the ten view arguments are kept. imageView holds accentDot rather than image,
   * subtitleText holds meta and descriptionText holds accent. image and imageCard are not stored.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView image, TextView title, ConstraintLayout detailsPanel,
      TextView meta, TextView price, TextView accent, MaterialCardView imageCard,
      ImageView accentDot, TextView accentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = title;
    this.detailsPanel = detailsPanel;
    this.subtitleText = meta;
    this.priceText = price;
    this.descriptionText = accent;
    this.imageView = accentDot;
    this.badgeText = accentText;
  }

  public abstract void setModel(@Nullable Car model);

  public abstract void setItem(@Nullable CancelListener listItem);
}
