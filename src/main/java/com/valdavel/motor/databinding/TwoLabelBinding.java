/*
 * Abstract binding for a layout with two TextViews and a bindable AppUser; it stores the two views
 * and leaves setViewModel to subclasses.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

public abstract class TwoLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView drawerBtn;

  @NonNull
  public final TextView menuBtn;

  @Bindable
  protected AppUser mViewModel;

  /**
   * primaryLabel is stored as drawerBtn and secondaryLabel as menuBtn.
   */
  protected TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryLabel, TextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerBtn = primaryLabel;
    this.menuBtn = secondaryLabel;
  }

  public abstract void setViewModel(@Nullable AppUser viewModel);
}
