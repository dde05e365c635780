/*
 * Base binding for a screen that shows a WebView. It has a loading animation, a back icon, title
 * and subtitle text and a content layout, all assigned once in the constructor. A subclass
 * implements setWebViewModel, and getWebViewModel returns the protected field it fills.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.web.WebViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
    public final LottieAnimationView loadingAnimation;
    public final ImageView backIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final WebView webView;
    protected WebViewModel webViewModel;


    /**
     * The parameter order must match the generated subclass. progressBar and toolbarLayout are
     * taken in but not kept as fields.
     */
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView loadingAnimation, ImageView backIcon, TextView titleText, ProgressBar progressBar, TextView subtitleText, ConstraintLayout toolbarLayout, ConstraintLayout contentLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    /**
     * Abstract, so storing the model and rebinding are left to the concrete binding; until then
     * getWebViewModel returns null.
     */
    public abstract void setWebViewModel(WebViewModel webViewModel);

    public WebViewModel getWebViewModel() { return webViewModel; }
}
