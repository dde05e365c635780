/*
 * Declares a binding for a screen with a tab layout, a view pager and a MotionLayout. It keeps
 * five of its views and one bindable Location2 value, read back through getData.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomTabLayout;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class TabbedLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final CustomTabLayout tabLayout;
    // variables
    @Bindable
    protected app.model.Location2 mData;


    /**
     * Eight views arrive in layout order; headerBackground, scrollableContent and toolbar are
     * accepted but not stored.
     */
    protected TabbedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , ImageView headerImage
        , View headerBackground
        , MotionLayout motionLayout
        , ViewPager2 viewPager
        , NestedScrollView scrollableContent
        , CustomTabLayout tabLayout
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.headerImage = headerImage;
        this.motionLayout = motionLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
    public abstract void setData(@Nullable app.model.Location2 Data);
    /**
     * Returns mData, which nothing in this class assigns.
     */
    @Nullable
    public app.model.Location2 getData() {
        return mData;
    }

}
