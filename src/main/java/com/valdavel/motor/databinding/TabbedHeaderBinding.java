/*
 * Keeps one view reference, backgroundImage, from its constructor, and declares one @Bindable
 * Location2 variable with no setter or getter in this class.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomTabLayout;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.model.Location2;

public abstract class TabbedHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @Bindable
    protected Location2 mViewModel;

    /**
     * Only backgroundImage is stored, so the app bar, pager, tab layout and toolbar are reachable
     * only through the root view.
     */
    protected TabbedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ImageView topImage, CollapsingToolbarLayout collapsingToolbarLayout, ImageView backgroundImage, ViewPager2 viewPager, CustomTabLayout tabLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
    }

}
