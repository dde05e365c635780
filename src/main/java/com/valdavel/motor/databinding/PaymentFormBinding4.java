/*
 * Declares the views of a payment form layout and a PaymentFormViewModel variable, and leaves
 * setViewModel to an implementing subclass. Three fields hold included bindings, two
 * MaterialCardBinding2 and one AmountCardBinding, and four hold RatingBinding rows; the rest are
 * plain views.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.binding2.AmountCardBinding;
import ae.branorio.common_ui.binding2.MaterialCardBinding2;
import ae.branorio.common_ui.binding2.RatingBinding;

import com.valdavel.motor.ui.paymentform.PaymentFormViewModel;

public abstract class PaymentFormBinding4 extends ViewDataBinding {
  @NonNull
  public final MaterialCardBinding2 includeHeader;

  @NonNull
  public final AmountCardBinding includeSearch;

  @NonNull
  public final MaterialCardBinding2 includeMap;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ScrollView resultsScroll;

  @NonNull
  public final ConstraintLayout paymentOptionsConstLay;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout summaryPanel;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final ConstraintLayout filterPanel;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final RatingBinding chipFirst;

  @NonNull
  public final RatingBinding chipSecond;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout tabbyInstallmentLL;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RatingBinding chipThird;

  @NonNull
  public final RatingBinding chipFourth;

  /**
   * Declared for subclasses; this class never assigns it.
   */
  protected PaymentFormViewModel viewModel;

  /**
   * Takes 24 views and bindings but stores 20; image, title, subtitle and footnote are not kept.
   */
  protected PaymentFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardBinding2 includeHeader, AmountCardBinding includeSearch,
      MaterialCardBinding2 includeMap, TextView confirmButton, TextView emptyText,
      ScrollView resultsScroll, ConstraintLayout bottomPanel, TextView priceText,
      ConstraintLayout summaryPanel, TextView selectedText, RadioButton radioFirst,
      ConstraintLayout filterPanel, TextView clearText, RatingBinding chipFirst,
      RatingBinding chipSecond, ImageView image, ImageView iconImage, LinearLayout footerLayout,
      RadioButton radioSecond, RatingBinding chipThird, RatingBinding chipFourth,
      TextView title, TextView subtitle, TextView footnote) {
    // _localFieldCount goes unchanged to ViewDataBinding as the number of observed fields the
    // subclass will use.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    this.includeSearch = includeSearch;
    this.includeMap = includeMap;
    this.confirmButton = confirmButton;
    this.emptyText = emptyText;
    this.resultsScroll = resultsScroll;
    // Stored from the bottomPanel argument.
    this.paymentOptionsConstLay = bottomPanel;
    this.priceText = priceText;
    this.summaryPanel = summaryPanel;
    this.selectedText = selectedText;
    this.radioFirst = radioFirst;
    this.filterPanel = filterPanel;
    this.clearText = clearText;
    // The four RatingBinding rows are stored in argument order, chipFirst to chipFourth, with
    // chipThird and chipFourth set further down.
    this.chipFirst = chipFirst;
    this.chipSecond = chipSecond;
    this.iconImage = iconImage;
    // Stored from the footerLayout argument.
    this.tabbyInstallmentLL = footerLayout;
    this.radioSecond = radioSecond;
    this.chipThird = chipThird;
    this.chipFourth = chipFourth;
  }

  public abstract void setViewModel(@Nullable PaymentFormViewModel viewModel);
}
