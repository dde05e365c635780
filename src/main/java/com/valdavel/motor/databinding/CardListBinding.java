/*
 * Abstract binding for a card list layout. It keeps six views in public final fields, among them a
 * RecyclerView, a MaterialCardView and three ConstraintLayout sections. It declares setCardList so
 * that a concrete subclass can take a Car; mCardModel is the protected slot of that type.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Car;

import com.google.android.material.card.MaterialCardView;

public abstract class CardListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final RecyclerView cardsRV;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MaterialCardView cardView;

  protected Car mCardModel;

  /**
   * Arguments map by position: header fills headerLayout, content fills contentLayout and footer
   * fills footerLayout. Swapping neighbours of the same type, such as iconIV and image, compiles
   * but stores a different view.
   */
  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIV, ImageView image, RecyclerView cardsRV, ConstraintLayout header,
      ImageView icon, ConstraintLayout content, TextView label, ConstraintLayout footer,
      TextView message, ImageView bookIcon, TextView buttonLabel, TextView modifyTV, View divider,
      MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIV = iconIV;
    this.cardsRV = cardsRV;
    this.headerLayout = header;
    this.contentLayout = content;
    this.footerLayout = footer;
    this.cardView = cardView;
  }

  public abstract void setCardList(@Nullable Car cardList);
}
