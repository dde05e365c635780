/*
 * Exposes four views of a car-search filter layout: the price range seekbar, a divider, and the
 * close and reset icons. It also holds a BuyCarViewModel variable that a concrete binding supplies
 * through setFilterViewModel.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.buycar.BuyCarViewModel;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public abstract class BuyCarFilterBinding extends ViewDataBinding {
  public final CrystalRangeSeekbar priceSeekbar;

  public final View divider;

  public final ImageView closeIcon;

  public final ImageView resetIcon;

  protected BuyCarViewModel mFilterViewModel;

  /**
   * Only four of the twelve view arguments are kept. The text labels and arrow images are dropped,
   * so they cannot be reached through this binding.
   */
  protected BuyCarFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CrystalRangeSeekbar priceSeekbar, TextView priceText, View divider, TextView typeText,
      ImageView closeIcon, ImageView priceNextImg, TextView bodyTypeText,
      ImageView emirateNextImg, TextView emirateText, ImageView resetIcon,
      ImageView brandPrevImg, TextView doorsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceSeekbar = priceSeekbar;
    this.divider = divider;
    this.closeIcon = closeIcon;
    this.resetIcon = resetIcon;
  }

  public abstract void setFilterViewModel(BuyCarViewModel filterViewModel);
}
