/*
 * Declares an abstract data-binding class for a brand-details screen that holds final references
 * to eleven views and five protected variable slots: model year, favourite flag, model name, a
 * BrandDetailsViewModel and a BackButtonListener. Subclasses must implement the five setters, and
 * the getters here only return the protected fields, so they report whatever an implementation
 * last stored.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BrandDetailsBinding extends ViewDataBinding {
  public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
  public final ae.branorio.common_ui.customs.CustomActionButton actionButtonOne;
  public final ae.branorio.common_ui.customs.CustomActionButton actionButtonTwo;
  public final ae.branorio.common_ui.customs.CustomActionButton actionButtonThree;
  public final ae.branorio.common_ui.customs.TextualCustomToolbar toolbar;
  public final android.widget.TextView titleText;
  public final androidx.recyclerview.widget.RecyclerView brandList;
  public final android.widget.TextView emptyTitleText;
  public final ae.branorio.common_ui.customs.CustomEmptyView emptyView;
  public final androidx.recyclerview.widget.RecyclerView modelList;
  public final android.widget.TextView footerText;
  /**
   * Each variable slot stays null until its setter assigns it, and favorite is a boxed Boolean, so
   * getFavorite can return null as well as true or false.
   */
  protected java.lang.String modelYear;
  protected java.lang.Boolean favorite;
  protected java.lang.String modelName;
  protected com.valdavel.motor.ui.branddetails.BrandDetailsViewModel brandDetails;
  protected ae.branorio.common_ui.customs.BackButtonListener clickHandler;

  /**
   * Passes the root view and local field count to ViewDataBinding, then keeps each view reference
   * exactly as given, so a null argument stays null in the matching public final field.
   */
  protected BrandDetailsBinding(Object bindingComponent, View root, int localFieldCount
    , com.airbnb.lottie.LottieAnimationView loadingAnimation
    , ae.branorio.common_ui.customs.CustomActionButton actionButtonOne
    , ae.branorio.common_ui.customs.CustomActionButton actionButtonTwo
    , ae.branorio.common_ui.customs.CustomActionButton actionButtonThree
    , ae.branorio.common_ui.customs.TextualCustomToolbar toolbar
    , android.widget.TextView titleText
    , androidx.recyclerview.widget.RecyclerView brandList
    , android.widget.TextView emptyTitleText
    , ae.branorio.common_ui.customs.CustomEmptyView emptyView
    , androidx.recyclerview.widget.RecyclerView modelList
    , android.widget.TextView footerText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.actionButtonOne = actionButtonOne;
    this.actionButtonTwo = actionButtonTwo;
    this.actionButtonThree = actionButtonThree;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.brandList = brandList;
    this.emptyTitleText = emptyTitleText;
    this.emptyView = emptyView;
    this.modelList = modelList;
    this.footerText = footerText;
  }

  /**
   * The setters are abstract, so the concrete binding decides how a new value is stored and when
   * the layout refreshes; nothing in this class writes the protected fields.
   */
  public abstract void setModelYear(java.lang.String ModelYear);
  public abstract void setFavorite(java.lang.Boolean Favorite);
  public abstract void setModelName(java.lang.String ModelName);
  public abstract void setBrandDetails(com.valdavel.motor.ui.branddetails.BrandDetailsViewModel BrandDetails);
  public abstract void setClickHandler(ae.branorio.common_ui.customs.BackButtonListener ClickHandler);

    /**
     * The getters return the stored field with no fallback, so each yields null before the
     * matching setter has run.
     */
    public com.valdavel.motor.ui.branddetails.BrandDetailsViewModel getBrandDetails() {
        return brandDetails;
    }

    public ae.branorio.common_ui.customs.BackButtonListener getClickHandler() {
        return clickHandler;
    }

    public java.lang.String getModelName() {
        return modelName;
    }

    public java.lang.String getModelYear() {
        return modelYear;
    }

    public java.lang.Boolean getFavorite() {
        return favorite;
    }
}
