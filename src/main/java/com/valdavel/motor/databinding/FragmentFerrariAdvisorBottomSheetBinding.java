/*
 * Keeps typed references to the root layout and the RecyclerView that a subclass resolves and
 * passes to the constructor. It also holds a slot for the view model that the subclass's setter
 * fills.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;

/**
 * Binding for the services list: a RecyclerView inside a root ConstraintLayout. The
 * FerrariServicesViewModel is not a constructor argument and arrives later through
 * setFerrariViewModel.
 */
public abstract class FragmentFerrariAdvisorBottomSheetBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView servicesList;

  /**
   * Null at construction; getFerrariViewModel only returns what the subclass's setFerrariViewModel
   * stored here.
   */
  protected FerrariServicesViewModel ferrariViewModel;

  /**
   * The root layout and the list are taken by position and stored under the same names they arrive
   * with.
   */
  protected FragmentFerrariAdvisorBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView servicesList, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.servicesList = servicesList;
  }

  public abstract void setFerrariViewModel(FerrariServicesViewModel ferrariViewModel);

  public FerrariServicesViewModel getFerrariViewModel() { return ferrariViewModel; }
}
