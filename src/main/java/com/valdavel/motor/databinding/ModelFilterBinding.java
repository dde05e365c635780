/*
 * Abstract binding for a filter screen with a toolbar, a filter RecyclerView, a clear label and an
 * apply button. Subclasses implement the two setters, while the two getters here read the
 * protected fields directly.
 */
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

public abstract class ModelFilterBinding extends ViewDataBinding {
  @NonNull
  public final CustomLoadingButton applyBTN;

  @NonNull
  public final TextView clearTV;

  @NonNull
  public final RecyclerView filterRV;

  @NonNull
  public final TextualCustomToolbar toolbar;

  protected BackButtonListener mFilterItem;

  protected BrandFilterViewModel mModelFilter;

  protected ModelFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLoadingButton applyBTN, TextView clearTV, RecyclerView filterRV,
      TextualCustomToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBTN = applyBTN;
    this.clearTV = clearTV;
    this.filterRV = filterRV;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarItem(@Nullable BackButtonListener toolbarItem);

  public abstract void setModelFilter(@Nullable BrandFilterViewModel modelFilter);

    /**
     * Returns mFilterItem, the field of the BackButtonListener type that setToolbarItem receives.
     * Nothing in this class assigns it.
     */
    public BackButtonListener getToolbarItem() {
        return mFilterItem;
    }

    /**
     * Returns mModelFilter, which is null until a subclass assigns it.
     */
    public BrandFilterViewModel getModelFilter() {
        return mModelFilter;
    }
}
