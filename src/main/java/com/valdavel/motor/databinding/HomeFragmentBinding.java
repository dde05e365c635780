/*
 * An abstract binding base for a home screen layout. A subclass passes the inflated views to the
 * protected constructor, which stores them in public final fields that callers reach directly.
 * Three bound variables, mainViewModel, isLoading and customViewModel, have abstract setters, so
 * the subclass decides how each change is flagged and rebound. The listener setter is concrete and
 * only stores its argument.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding2.QuadPanelBinding;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.ExecutableCallback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.main.MainActivityViewModel;

import me.relex.circleindicator.CircleIndicator2;

public abstract class HomeFragmentBinding extends ViewDataBinding
{

	protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
		TextView errorLabel, RecyclerView featuredList, RecyclerView interestedList, RecyclerView offersList,
		ConstraintLayout offersMainLayout, RecyclerView offersRv, CircleIndicator2 pageIndicator,
		TextView text1, TextView text2, ImageView textIcon, TextView title,
		LinearLayout titleViewParent, TextView more, TextView more2, ImageView offersIcon,
		ImageView offersIcon2, TextView offersTitle, NestedScrollView scrollView,
		TextView subtitle, AppCompatSeekBar seek, TextView seekText, ProgressBar progressBar,
		LinearLayout ll, TextView text, CustomLoadingButton actionButton, ImageView closeButton, QuadPanelBinding includedQuadPanel)
	{
		// _localFieldCount tells ViewDataBinding how many observable slots the subclass will
		// register.
		super(_bindingComponent, _root, _localFieldCount);
		// Fields take their values by position from differently named parameters: featuredList
		// becomes bodyTypesRV, offersRv becomes stockCarsRV and titleViewParent becomes filterLL.
		// The order of arguments therefore decides which view each field holds.
		this.bodyTypesRV = featuredList;
		this.brandsRV = interestedList;
		this.tabCarouselRV = offersList;
		this.stockCarsRV = offersRv;
		this.tabCarouselIndicator = pageIndicator;
		this.exploreStockLabelTV = text1;
		this.favoritesTV = text2;
		this.headerIcon = textIcon;
		this.sectionTitle = title;
		this.filterLL = titleViewParent;
		this.sectionAction = more;
		this.sectionLabel = more2;
		this.ivBrandsLeftScroll = offersIcon;
		this.ivBrandsRightScroll = offersIcon2;
		this.moreFiltersTV = offersTitle;
		this.scrollView = scrollView;
		this.priceSeekBar  = seek;
		this.priceText = seekText;
		this.loadingProgress = progressBar;
		this.searchBoxLL = ll;
		this.showAllTV = text;
		this.showStockCLB = actionButton;
		this.closeIcon = closeButton;
		// quadPanel is the binding of an included layout, kept so callers can reach its views.
		this.quadPanel = includedQuadPanel;
	}

	public final RecyclerView bodyTypesRV;
	public final RecyclerView brandsRV;
	public final RecyclerView tabCarouselRV;
	public final RecyclerView stockCarsRV;
	public final CircleIndicator2 tabCarouselIndicator;
	public final TextView exploreStockLabelTV;
	public final TextView favoritesTV;
	public final ImageView headerIcon;
	public final TextView sectionTitle;
	public final LinearLayout filterLL;
	public final TextView sectionAction;
	public final TextView sectionLabel;
	public final ImageView ivBrandsLeftScroll;
	public final ImageView ivBrandsRightScroll;
	public final TextView moreFiltersTV;
	public final NestedScrollView scrollView;
	public final AppCompatSeekBar priceSeekBar;
	public final TextView priceText;
	public final ProgressBar loadingProgress;
	public final LinearLayout searchBoxLL;
	public final TextView showAllTV;
	public final CustomLoadingButton showStockCLB;
	public final ImageView closeIcon;
	public final QuadPanelBinding quadPanel;

	/**
	 * Only the subclass's setMainViewModel writes this field. getMainViewModel returns it, and it
	 * is null until set.
	 */
	protected MainActivityViewModel mainViewModel;

	/**
	 * There is no getter for this field here, so only subclasses read it.
	 */
	protected Boolean isLoading;

	protected ExecutableCallback customViewModel;

	public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

	public abstract void setIsLoading(@Nullable Boolean isLoading);

	public abstract void setCustomViewModel(@Nullable ExecutableCallback customViewModel);

	protected ae.branorio.common_ui.viewholders.StringViewHolder2.Listener mListener;

	/**
	 * Only stores the listener: no dirty bit is set and no rebind is requested, so a new listener
	 * is picked up only on a later binding pass.
	 */
	public void setListener(@Nullable ae.branorio.common_ui.viewholders.StringViewHolder2.Listener listener) { this.mListener = listener; }

	@Nullable public MainActivityViewModel getMainViewModel() { return mainViewModel; }

	@Nullable public ExecutableCallback getCustomViewModel() { return customViewModel; }

}
