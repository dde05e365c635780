/*
 * Exposes two RecyclerViews, a ConstraintLayout and a loading button from a service booking
 * layout. It also holds a ServiceBookingViewModel variable with an abstract setter and a plain
 * getter.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

public abstract class ServiceBookingBinding5 extends ViewDataBinding {
  public final RecyclerView servicesList;

  public final RecyclerView locationsRecyclerView;

  public final ConstraintLayout contentLayout;

  public final CustomLoadingButton submitCLB;

  /**
   * Stays null until a subclass stores a view model in it.
   */
  protected ServiceBookingViewModel mServiceViewModel;

  /**
   * Fields follow position, not argument name: servicesList holds bottomDivider, locationsRecyclerView
   * holds mBannerList, contentLayout holds topDivider and submitCLB holds actionButton.
   */
  protected ServiceBookingBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomDivider, RecyclerView mBannerList, ConstraintLayout topDivider,
      CustomLoadingButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicesList = bottomDivider;
    this.locationsRecyclerView = mBannerList;
    this.contentLayout = topDivider;
    this.submitCLB = actionButton;
  }

  public abstract void setServiceViewModel(ServiceBookingViewModel serviceViewModel);

  /**
   * Returns the stored field as it is, so callers must handle null before a view model has been
   * set.
   */
  public ServiceBookingViewModel getServiceViewModel() { return mServiceViewModel; }
}
