/*
 * Holds the views of a brand detail layout and a brand view model slot that a concrete subclass
 * fills through setBrandsViewModel. getBrandsViewModel returns that field, or null before it is
 * set.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomNestedScrollView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.brands.BrandsViewModel;

public abstract class BrandDetailsBinding2 extends ViewDataBinding {
  /**
   * The nested button-row binding, typed to its base class.
   */
  public final BrandsButtonsBinding actionsView;

  public final RecyclerView listView;

  public final LinearLayout header;

  public final ImageView arrowIcon;

  public final LinearLayout footer;

  public final MotionLayout motionLayout;

  protected BrandsViewModel brandsViewModel;

  /**
   * Six of the nine view arguments are stored. footImage, listParent and the TextView footer are
   * not kept, and the footer field takes the listContainer LinearLayout, which matches its type.
   */
  protected BrandDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BrandsButtonsBinding actionsView, ImageView footImage, RecyclerView listView,
      CustomNestedScrollView listParent, LinearLayout header, ImageView arrowIcon, TextView footer,
      LinearLayout listContainer, MotionLayout motionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsView = actionsView;
    this.listView = listView;
    this.header = header;
    this.arrowIcon = arrowIcon;
    this.footer = listContainer;
    this.motionLayout = motionLayout;
  }

  public abstract void setBrandsViewModel(BrandsViewModel brandsViewModel);

    public BrandsViewModel getBrandsViewModel() {
        return brandsViewModel;
    }
}
