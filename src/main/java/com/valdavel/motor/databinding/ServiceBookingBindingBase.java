/*
 * Declares the shared shape of a booking-details binding: public final view references set once in
 * the constructor, protected fields for four bound variables, and abstract setters for subclasses
 * to implement. Only the car and the view model have concrete getters, and each returns its field
 * as stored. The constructor receives mapped views in a fixed positional order and keeps a subset
 * of them as fields.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLoadingButton;
import app.model.Car;
import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ServiceBookingBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView advisorTV;

  @NonNull
  public final CustomLoadingButton confirmButton;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView bookingRefIdTitleTV;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView footerNoteText;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final Button changeBookingButton;

  @NonNull
  public final TextView mileageText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final CustomLoadingButton closeButton;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView bookingRefIdValTV;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView checklistRV;

  /**
   * getBooking and getViewModel read mModel and mFerrariServicesViewModel directly, so they return
   * null until something assigns those fields.
   */
  protected Car mModel;

  protected String mTitle;

  protected FerrariServicesViewModel mFerrariServicesViewModel;

  protected Boolean mIsLoading;

  /**
   * Fields are filled by argument position, not by name, so payButton receives the footerText
   * argument and dateTV the detailText argument. A subclass must cast its mapped slots in exactly
   * this order.
   */
  protected ServiceBookingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advisorTV, LottieAnimationView loadingAnimation, TextView colorText, TextView bookingRefIdTitleTV,
      TextView dateText, CardView cardView, ImageView iconImage, RecyclerView checklistRV,
      TextView captionText, CustomLoadingButton confirmButton, TextView footerNoteText,
      TextView detailText, TextView footerText, TextView mileageText, ImageView arrowImage,
      CustomLoadingButton closeButton, Guideline guideline, TextView modelText, TextView infoText,
      NestedScrollView scrollView, TextView nameText, TextView noteText, TextView priceText,
      TextView subtitleText, TextView timeText, TextView titleText, TextView statusText,
      Button changeBookingButton, TextView yearText, TextView bookingRefIdValTV) {
    // _localFieldCount tells ViewDataBinding how many observable fields a subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.advisorTV = advisorTV;
    this.loadingAnimation = loadingAnimation;
    this.colorText = colorText;
    this.bookingRefIdTitleTV = bookingRefIdTitleTV;
    this.dateText = dateText;
    this.checklistRV = checklistRV;
    this.confirmButton = confirmButton;
    this.footerNoteText = footerNoteText;
    this.payButton = footerText;
    this.mileageText = mileageText;
    this.closeButton = closeButton;
    this.dateTV = detailText;
    this.modelText = modelText;
    this.nameText = nameText;
    this.noteText = noteText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.changeBookingButton = changeBookingButton;
    this.yearText = yearText;
    this.bookingRefIdValTV = bookingRefIdValTV;
  }

  public abstract void setBooking(@Nullable Car model);

  public Car getBooking() { return mModel; }

  public abstract void setBookingRefId(@Nullable String title);

  public abstract void setViewModel(@Nullable FerrariServicesViewModel ferrariServicesViewModel);

  public FerrariServicesViewModel getViewModel() { return mFerrariServicesViewModel; }

  /**
   * mTitle and mIsLoading have no getters here and are reached only from subclasses.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);
}
