/*
 * Abstract binding for a stock car details screen with two variables, a StockCarDetailsViewModel
 * and a BackButtonListener, whose setters a subclass implements. It holds final references to the
 * screen's views and to several included bindings: service details, service summary, summary
 * cards, the car details toolbar and an AbstractPriceBinding. The constructor is the only place
 * these references are set. The getters return the protected variable fields, which are null until
 * assigned.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.stockcar.StockCarDetailsViewModel;

public abstract class StockCarBinding extends ViewDataBinding {

    protected StockCarDetailsViewModel mViewModel;
    protected BackButtonListener mBackButtonListener;

    /**
     * Parameters are stored under other field names, for example footerAction into applyBTN, tabs
     * into vButtonsList, stickyTabs into rvGalleryImgs, carImage into checkPreOrderIV,
     * stickyPlaceholder into preorderTV and stockCarScrollView into svStockCarDetailContainer.
     */
    protected StockCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , ae.branorio.common_ui.customs.CustomLoadingButton footerAction
        , android.widget.TextView stockCarAvailableFor
        , android.widget.LinearLayout tabs
        , android.view.View tabDivider
        , androidx.recyclerview.widget.RecyclerView stickyTabs
        , com.valdavel.motor.databinding.ServiceDetailsBinding serviceDetails
        , android.widget.ImageView carImage
        , me.relex.circleindicator.CircleIndicator2 circularPager
        , androidx.constraintlayout.widget.Group vehicleWalletSecondLabel
        , com.valdavel.motor.databinding.ServiceSummaryBinding serviceSummary
        , androidx.constraintlayout.widget.Guideline g8
        , com.valdavel.motor.databinding.SummaryCardsBinding summaryCard
        , ae.branorio.common_ui.customs.CustomEmptyView stockCarEmptyView
        , android.widget.TextView stickyPlaceholder
        , ae.branorio.common_ui.binding2.AbstractPriceBinding tabsPrices
        , android.widget.TextView stockCarMoreInfo
        , android.view.View tabDivider2
        , androidx.recyclerview.widget.RecyclerView stickyTabs2
        , android.widget.TextView stockCarFooterAction
        , androidx.constraintlayout.widget.ConstraintLayout stockCarFooter
        , androidx.core.widget.NestedScrollView stockCarScrollView
        , com.valdavel.motor.databinding.CarDetailsToolbarBinding stockCarDetailsToolbar
        , android.widget.LinearLayout tabs2
        , android.view.View tabDivider3
    ) {
        // ViewDataBinding is initialised with the component, root and _localFieldCount before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.applyBTN = footerAction;
        this.stockCarAvailableFor = stockCarAvailableFor;
        this.vButtonsList = tabs;
        this.rvGalleryImgs = stickyTabs;
        // details, serviceSummary, summaryCard, reserve and toolbar hold included bindings rather
        // than views, so their own views are reached through them.
        this.details = serviceDetails;
        this.checkPreOrderIV = carImage;
        this.circleIndicator = circularPager;
        this.vehicleWalletSecondLabel = vehicleWalletSecondLabel;
        this.serviceSummary = serviceSummary;
        this.summaryCard = summaryCard;
        this.noInternetConnectionEmptyView = stockCarEmptyView;
        this.preorderTV = stickyPlaceholder;
        this.reserve = tabsPrices;
        this.reserveTopBtn = stockCarMoreInfo;
        this.tabDivider2 = tabDivider2;
        this.rvSimilarCars = stickyTabs2;
        this.stockCarFooterAction = stockCarFooterAction;
        this.stockCarFooter = stockCarFooter;
        this.svStockCarDetailContainer = stockCarScrollView;
        this.toolbar = stockCarDetailsToolbar;
        this.tabs2 = tabs2;
        this.tabDivider3 = tabDivider3;
    }
    /**
     * Abstract: getBackButtonListener only reflects the value if the subclass writes it to
     * mBackButtonListener.
     */
    public abstract void setBackButtonListener(BackButtonListener BackButtonListener);
    /**
     * Abstract in the same way; getViewModel reads mViewModel.
     */
    public abstract void setViewModel(StockCarDetailsViewModel ViewModel);
    /**
     * Java lets these final fields be declared after the constructor; each is assigned exactly
     * once there.
     */
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    public final ae.branorio.common_ui.customs.CustomLoadingButton applyBTN;
    public final android.widget.TextView stockCarAvailableFor;
    public final android.widget.LinearLayout vButtonsList;
    public final androidx.recyclerview.widget.RecyclerView rvGalleryImgs;
    public final com.valdavel.motor.databinding.ServiceDetailsBinding details;
    public final android.widget.ImageView checkPreOrderIV;
    public final me.relex.circleindicator.CircleIndicator2 circleIndicator;
    public final androidx.constraintlayout.widget.Group vehicleWalletSecondLabel;
    public final com.valdavel.motor.databinding.ServiceSummaryBinding serviceSummary;
    public final com.valdavel.motor.databinding.SummaryCardsBinding summaryCard;
    public final ae.branorio.common_ui.customs.CustomEmptyView noInternetConnectionEmptyView;
    public final android.widget.TextView preorderTV;
    public final ae.branorio.common_ui.binding2.AbstractPriceBinding reserve;
    public final android.widget.TextView reserveTopBtn;
    public final android.view.View tabDivider2;
    public final androidx.recyclerview.widget.RecyclerView rvSimilarCars;
    public final android.widget.TextView stockCarFooterAction;
    public final androidx.constraintlayout.widget.ConstraintLayout stockCarFooter;
    public final androidx.core.widget.NestedScrollView svStockCarDetailContainer;
    public final com.valdavel.motor.databinding.CarDetailsToolbarBinding toolbar;
    public final android.widget.LinearLayout tabs2;
    public final android.view.View tabDivider3;

    /**
     * Returns mViewModel as stored; it is null until the subclass's setter assigns it.
     */
    public StockCarDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public BackButtonListener getBackButtonListener() {
        return mBackButtonListener;
    }
}
