/*
 * Exposes the views of an offers list screen and an OffersViewModel variable set through
 * setViewModel. The views are an empty-state icon and view, the offers RecyclerView, two texts and
 * a toolbar of binding type.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding2.ImageCardBinding;
import ae.branorio.common_ui.customs.CustomEmptyView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.offers.OffersViewModel;

public abstract class OffersListBinding extends ViewDataBinding {
  public final ImageView emptyIcon;

  public final CustomEmptyView emptyView;

  public final RecyclerView offersRV;

  public final TextView title;

  public final ImageCardBinding toolbar;

  public final TextView subtitle;

  protected OffersViewModel mViewModel;

  /**
   * By position, offersRV takes offersList, title takes titleText, toolbar takes titleBar and
   * subtitle takes toolbarProgress. backArrow and subtitleText are not stored, so they cannot be
   * reached from this binding.
   */
  protected OffersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyIcon, CustomEmptyView emptyView, ImageView backArrow,
      RecyclerView offersList, TextView titleText, TextView subtitleText,
      ImageCardBinding titleBar, TextView toolbarProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyView = emptyView;
    this.offersRV = offersList;
    this.title = titleText;
    this.toolbar = titleBar;
    this.subtitle = toolbarProgress;
  }

  public abstract void setViewModel(OffersViewModel viewModel);
}
