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

/**
 * Abstract base for the home screen binding. A generated subclass implements the three setters and
 * runs the bindings; this class only holds view references and the bound variables.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding
{

	/**
	 * Views arrive already inflated and cast. _localFieldCount tells ViewDataBinding how many
	 * observable fields the subclass tracks. Every public view field is final and is assigned once
	 * here.
	 */
	protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
		TextView errorLabel, RecyclerView featuredList, RecyclerView interestedList, RecyclerView offersList,
		ConstraintLayout offersMainLayout, RecyclerView offersRv, CircleIndicator2 pageIndicator,
		TextView text1, TextView text2, ImageView textIcon, TextView title,
		LinearLayout titleViewParent, TextView more, TextView more2, ImageView offersIcon,
		ImageView offersIcon2, TextView offersTitle, NestedScrollView scrollView,
		TextView subtitle, AppCompatSeekBar seek, TextView seekText, ProgressBar progressBar,
		LinearLayout ll, TextView text, CustomLoadingButton actionButton, ImageView closeButton, QuadPanelBinding includedQuadPanel)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerViewTop = featuredList;
		this.recyclerViewMiddle = interestedList;
		this.recyclerViewBottom = offersList;
		this.recyclerViewExtra = offersRv;
		this.pageIndicator = pageIndicator;
		this.headerTitle = text1;
		this.headerSubtitle = text2;
		this.headerIcon = textIcon;
		this.sectionTitle = title;
		this.sectionContainer = titleViewParent;
		this.sectionAction = more;
		this.sectionLabel = more2;
		this.topIcon = offersIcon;
		this.bottomIcon = offersIcon2;
		this.promoText = offersTitle;
		this.contentScroll = scrollView;
		this.priceSeekBar  = seek;
		this.priceText = seekText;
		this.loadingProgress = progressBar;
		this.footerContainer = ll;
		this.footerText = text;
		this.actionButton = actionButton;
		this.closeIcon = closeButton;
		this.quadPanel = includedQuadPanel;
	}

	public final RecyclerView recyclerViewTop;
	public final RecyclerView recyclerViewMiddle;
	public final RecyclerView recyclerViewBottom;
	public final RecyclerView recyclerViewExtra;
	public final CircleIndicator2 pageIndicator;
	public final TextView headerTitle;
	public final TextView headerSubtitle;
	public final ImageView headerIcon;
	public final TextView sectionTitle;
	public final LinearLayout sectionContainer;
	public final TextView sectionAction;
	public final TextView sectionLabel;
	public final ImageView topIcon;
	public final ImageView bottomIcon;
	public final TextView promoText;
	public final NestedScrollView contentScroll;
	public final AppCompatSeekBar priceSeekBar;
	public final TextView priceText;
	public final ProgressBar loadingProgress;
	public final LinearLayout footerContainer;
	public final TextView footerText;
	public final CustomLoadingButton actionButton;
	public final ImageView closeIcon;
	public final QuadPanelBinding quadPanel;

	protected MainActivityViewModel mainViewModel;

	/**
	 * Boxed Boolean, so null is a distinct state from false. How null is shown is up to the
	 * subclass.
	 */
	protected Boolean isLoading;

	protected ExecutableCallback customViewModel;

	/**
	 * All three setters accept null. Each concrete subclass decides what a null variable means on
	 * screen.
	 */
	public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

	public abstract void setIsLoading(@Nullable Boolean isLoading);

	public abstract void setCustomViewModel(@Nullable ExecutableCallback customViewModel);

}
