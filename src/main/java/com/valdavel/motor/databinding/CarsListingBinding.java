/*
 * Holds final references to the car-listing screen's views, filled once by the constructor. It
 * also holds a bindable CarsListingViewModel that subclasses set through setViewModel and callers
 * read back through getViewModel.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomEmptyView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.carslisting.CarsListingViewModel;

public abstract class CarsListingBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView clearFiltersTV;

  @NonNull
  public final ImageView filterIV;

  @NonNull
  public final RecyclerView carsList;

  @NonNull
  public final CustomEmptyView emptyView;

  @NonNull
  public final View searchBoxLL;

  @NonNull
  public final TextView sortTV;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View footerDivider;

  @Bindable
  protected CarsListingViewModel mViewModel;

  /**
   * Arguments are stored by position, not by name. The argument named carsList becomes
   * loadingAnimation, recyclerView becomes carsList, divider becomes searchBoxLL and subtitleText
   * becomes sortTV, so callers must pass views in exactly this order.
   */
  protected CarsListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView carsList, ImageView logoImage, TextView titleText, ImageView backImage,
      RecyclerView recyclerView, CustomEmptyView emptyView, View divider, TextView headerDescription,
      TextView subtitleText, MotionLayout motionLayout, RecyclerView filtersList,
      TextView countText, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = carsList;
    this.backBtn = logoImage;
    this.clearFiltersTV = titleText;
    this.filterIV = backImage;
    this.carsList = recyclerView;
    this.emptyView = emptyView;
    this.searchBoxLL = divider;
    this.sortTV = subtitleText;
    this.motionLayout = motionLayout;
    this.filtersList = filtersList;
    this.countText = countText;
    this.footerDivider = footerDivider;
  }

  public abstract void setViewModel(@Nullable CarsListingViewModel viewModel);

    /**
     * Returns the stored model as is, which is null until it is set.
     */
    public CarsListingViewModel getViewModel() {
        return mViewModel;
    }
}
