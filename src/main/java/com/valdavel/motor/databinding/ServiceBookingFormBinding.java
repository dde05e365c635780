/*
 * Abstract binding for a booking form. It holds seven views, among them an EditText, a back and a
 * submit Button, and a loading FrameLayout with a ProgressBar. A subclass receives a
 * ServiceBookingViewModel through setVm, and getVm returns mServiceBookingItem.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

public abstract class ServiceBookingFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText bookingEditText;

  @NonNull
  public final ImageView couponIV;

  @NonNull
  public final TextView bookingTV;

  @NonNull
  public final Button backButton;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressBar progressBar;

  protected ServiceBookingViewModel mServiceBookingItem;

  protected ServiceBookingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView InstentIV, RelativeLayout bookingLayout, EditText bookingEditText,
      ImageView locationIV, TextView locationTV, ConstraintLayout locationLayout,
      TextView bookingHintTV, TextView bookingTV, Button backButton, FrameLayout loadingFrame,
      Button submitButton, ProgressBar progressBar, View topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingEditText = bookingEditText;
    // couponIV is filled from the locationIV argument, not from a parameter of its own name.
    this.couponIV = locationIV;
    this.bookingTV = bookingTV;
    this.backButton = backButton;
    this.loadingFrame = loadingFrame;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
  }

  public abstract void setVm(@Nullable ServiceBookingViewModel serviceBookingItem);

  /**
   * Returns the protected field directly. Nothing in this class assigns it, so it is null until a
   * subclass does.
   */
  public ServiceBookingViewModel getVm() { return mServiceBookingItem; }
}
