/*
 * Base binding for a tabbed pager screen, holding a toolbar, an RtlViewPager, a custom tab layout
 * and its container as final fields. It declares two bound variables, a back-button callback and a
 * CouponsViewModel. Their setters are abstract, and the getters read back the protected fields a
 * subclass fills.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomTabLayout;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.coupons.CouponsViewModel;
import com.duolingo.open.rtlviewpager.RtlViewPager;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    public final TextualCustomToolbar toolbar;
    public final RtlViewPager pager;
    public final CustomTabLayout tabLayout;
    public final LinearLayout container;
    protected BackButtonListener callback;
    protected CouponsViewModel viewModel;


    /**
     * Only four of the views passed in are stored; tabbedPager and tabLayoutLayer are kept under
     * the names pager and container.
     */
    protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView noConnectionAnimation, TextualCustomToolbar toolbar, RtlViewPager tabbedPager, CustomTabLayout tabLayout, LinearLayout tabLayoutLayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.pager = tabbedPager;
        this.tabLayout = tabLayout;
        this.container = tabLayoutLayer;
    }

    /**
     * Implemented by a concrete binding, which decides how the callback reaches the toolbar or
     * other views.
     */
    public abstract void setCallback(BackButtonListener callback);

    /**
     * Returns the protected field, which is null until a subclass assigns it; getViewModel behaves
     * the same way.
     */
    public BackButtonListener getCallback() { return callback; }

    public abstract void setViewModel(CouponsViewModel viewModel);

    public CouponsViewModel getViewModel() { return viewModel; }
}
