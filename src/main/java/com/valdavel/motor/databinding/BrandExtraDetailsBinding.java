/*
 * Abstract base that holds typed views for a brand details screen: a loading animation, logo and
 * banner images, two lists, a header, an icon, an empty-state view and a web view, plus the view
 * model. A generated subclass implements setViewModel and writes the protected viewModel field.
 * getViewModel reads that field back, so it returns null until a subclass has stored a model.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomEmptyView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.brandextradetails.BrandExtraDetailsViewModel;

import im.delight.android.webview.AdvancedWebView;

public abstract class BrandExtraDetailsBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final LottieAnimationView loadingAnimation;
    public final ImageView brandLogo;
    public final ImageView brandBanner;
    public final RecyclerView modelsList;
    public final LinearLayout headerLayout;
    public final RecyclerView extraList;
    public final ImageView extraIcon;
    public final CustomEmptyView emptyView;
    public final AdvancedWebView webView;
    /**
     * Written only by subclasses through setViewModel; read back through getViewModel.
     */
    protected BrandExtraDetailsViewModel viewModel;

    protected BrandExtraDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , LottieAnimationView loadingAnimation
        , ImageView brandLogo
        , ImageView brandBanner
        , RecyclerView modelsList
        , LinearLayout headerLayout
        , RecyclerView extraList
        , ImageView extraIcon
        , CustomEmptyView emptyView
        , AdvancedWebView webView
    ) {
        // Each argument goes into the field of the same name, in the order it is passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingAnimation = loadingAnimation;
        this.brandLogo = brandLogo;
        this.brandBanner = brandBanner;
        this.modelsList = modelsList;
        this.headerLayout = headerLayout;
        this.extraList = extraList;
        this.extraIcon = extraIcon;
        this.emptyView = emptyView;
        this.webView = webView;
    }

    /**
     * The subclass decides which dirty bit to set and how the model reaches the views.
     */
    public abstract void setViewModel(BrandExtraDetailsViewModel vm);

    public BrandExtraDetailsViewModel getViewModel() {
        return viewModel;
    }
}
