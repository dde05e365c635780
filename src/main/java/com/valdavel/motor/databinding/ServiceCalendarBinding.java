/*
 * Abstract binding for a service calendar screen. It holds a calendar view, two booking pick
 * items, a location select view, a scroll view and a continue button. A subclass receives the
 * services view model through setServiceCalendar.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomBookingPickItemView;
import ae.branorio.common_ui.customs.CustomBookingSelectView;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.applandeo.materialcalendarview.CalendarView;
import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;

public abstract class ServiceCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CustomBookingPickItemView timePickItem;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomBookingPickItemView advisorPickItem;

  @NonNull
  public final CustomBookingSelectView locationSelectView;

  @NonNull
  public final CustomLoadingButton continueButton;

  protected FerrariServicesViewModel mCalendarModel;

  /**
   * Views map by position. timePickItem and advisorPickItem share a type, so swapping those two
   * arguments compiles but wires each field to the other view.
   */
  protected ServiceCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, TextView dateTimeHeaderTV,
      CustomBookingPickItemView timePickItem, ScrollView scrollView,
      CustomBookingPickItemView advisorPickItem,
      CustomBookingSelectView locationSelectView, CustomLoadingButton continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.timePickItem = timePickItem;
    this.scrollView = scrollView;
    this.advisorPickItem = advisorPickItem;
    this.locationSelectView = locationSelectView;
    this.continueButton = continueButton;
  }

  public abstract void setServiceCalendar(@Nullable FerrariServicesViewModel serviceCalendar);

  /**
   * Returns mCalendarModel directly. Nothing here assigns it, so it stays null until a subclass
   * does.
   */
  public FerrariServicesViewModel getServiceCalendar() { return mCalendarModel; }
}
