/*
 * Holds the root, icon, title, subtitle and footnote views of a finance option layout. It also has
 * two protected slots, a back-button listener and a finance view model, which concrete subclasses
 * fill through the abstract setters. No getters are declared, so the values are reachable only
 * from subclasses and from this package.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.finance.FinanceViewModel;

public abstract class FinanceOptionsBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public final TextView footnote;

  protected BackButtonListener screenState;

  protected FinanceViewModel financeViewModel;

  protected FinanceOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView icon, TextView title, TextView subtitle,
      TextView footnote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.footnote = footnote;
  }

  public abstract void setScreenState(BackButtonListener screenState);

  public abstract void setFinanceViewModel(FinanceViewModel financeViewModel);
}
