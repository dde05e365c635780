/*
 * Abstract data-binding holder for an about-us screen. It keeps the blur image, loading animation,
 * main container, logo image and web view as final fields for callers to reach directly.
 * Subclasses must supply setViewModel and setDetails.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.aboutus.AboutUsViewModel;
import com.google.android.material.card.MaterialCardView;

import app.model.AboutUs;

public abstract class AboutUsBinding extends ViewDataBinding {
    public final ImageFilterView blurImage;
    public final LottieAnimationView loadingAnimation;
    public final ConstraintLayout mainContainer;
    public final ImageView logoImage;
    public final WebView webView;
    protected AboutUsViewModel viewModel;

    protected AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout mainContainer, LottieAnimationView loadingAnimation,
            ImageView logoImage, MaterialCardView materialCardView,
            TextView primaryText, ImageFilterView blurImage,
            ImageView backButton, WebView webView) {
        // The local field count is passed through so the binding base knows how many observable
        // slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurImage = blurImage;
        this.loadingAnimation = loadingAnimation;
        this.mainContainer = mainContainer;
        this.logoImage = logoImage;
        this.webView = webView;
    }

    public abstract void setViewModel(AboutUsViewModel viewModel);

    public abstract void setDetails(AboutUs details);

    protected AboutUs details;

    /**
     * Both getters return protected fields that are null unless a subclass assigns them.
     */
    public AboutUsViewModel getViewModel() { return viewModel; }

    public AboutUs getDetails() { return details; }
}
