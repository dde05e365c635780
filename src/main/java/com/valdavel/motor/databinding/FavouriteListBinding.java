/*
 * Declares the binding contract for the favourites list screen. It holds references to the loading
 * animation, toolbar, empty view, root layout and recycler list, plus two variables: the view
 * model and the back handler. A concrete subclass implements both setters and the rebinding. The
 * getters return only what those setters last stored.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.buyonlinefavourite.BuyOnlineFavouriteListingViewModel;

public abstract class FavouriteListBinding extends ViewDataBinding {

        public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
        public final TextualCustomToolbar toolbar;
        public final CustomEmptyView emptyView;
        public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        public final androidx.recyclerview.widget.RecyclerView favouritesList;

  /**
   * Both variables are null until a subclass setter stores a value, so either getter can return
   * null before binding starts.
   */
  protected BuyOnlineFavouriteListingViewModel mViewModel;
  protected BackButtonListener mHandler;

  protected FavouriteListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.airbnb.lottie.LottieAnimationView loadingAnimation
      , TextualCustomToolbar toolbar
      , androidx.core.widget.NestedScrollView financeScrollView
      , CustomEmptyView emptyView
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , androidx.recyclerview.widget.RecyclerView favouritesList
      ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.rootLayout = rootLayout;
        this.favouritesList = favouritesList;
  }
  public abstract void setViewModel(BuyOnlineFavouriteListingViewModel viewModel);
  public abstract void setHandler(BackButtonListener handler);

    public BuyOnlineFavouriteListingViewModel getViewModel() {
        return mViewModel;
    }

    public BackButtonListener getHandler() {
        return mHandler;
    }
}
