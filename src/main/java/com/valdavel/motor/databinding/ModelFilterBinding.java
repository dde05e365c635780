package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.modelfilter.BrandFilterViewModel;

/**
 * Abstract holder for the model filter screen: apply button, title, filter list and toolbar.
 */
public abstract class ModelFilterBinding extends ViewDataBinding {
  @NonNull
  public final CustomLoadingButton applyButton;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final RecyclerView filterRV;

  @NonNull
  public final TextualCustomToolbar toolbar;

  protected BackButtonListener mFilterItem;

  protected BrandFilterViewModel mModelFilter;

  /**
   * The arguments are positional. Their types all differ, so a wrong order fails to compile.
   */
  protected ModelFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLoadingButton applyButton, TextView titleTV, RecyclerView filterRV,
      TextualCustomToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.titleTV = titleTV;
    this.filterRV = filterRV;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null. The value is a BackButtonListener.
   */
  public abstract void setToolbarItem(@Nullable BackButtonListener toolbarItem);

  /**
   * Accepts null.
   */
  public abstract void setModelFilter(@Nullable BrandFilterViewModel modelFilter);
}
