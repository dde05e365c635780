/*
 * Holds the root ConstraintLayout and the brand RecyclerView of a brand list layout. It also keeps
 * a view model and a loading flag, which concrete subclasses store through the abstract setters
 * and callers read back through the getters.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.brands.BrandsViewModel;

public abstract class BrandListBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView brandList;

  protected BrandsViewModel brandsViewModel;

  protected Boolean loading;

  /**
   * The loading TextView argument is not kept. The loading field is a separate Boolean state, not
   * this view.
   */
  protected BrandListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView brandList, TextView loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.brandList = brandList;
  }

  public abstract void setBrandsViewModel(BrandsViewModel brandsViewModel);

  public abstract void setLoading(Boolean loading);

    public BrandsViewModel getBrandsViewModel() {
        return brandsViewModel;
    }

    public Boolean getLoading() {
        return loading;
    }
}
