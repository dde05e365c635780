/*
 * Base binding for the main activity layout. It keeps a bottom navigation bar, a drawer layout, a
 * navigation drawer, a ViewPager2 and an included drawer-menu binding as final fields. A subclass
 * implements setMainViewModel to bind the activity's view model.
 */
package com.valdavel.motor.databinding;

import com.valdavel.motor.ui.main.MainActivityViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final DrawerLayout drawerLayout;
    /**
     * Typed as GenericBindingBase, which NavDrawerMenuBinding extends, so this field holds a
     * nested binding for the drawer menu rather than a plain view; the constructor receives it as
     * navDrawerMenu.
     */
    public final GenericBindingBase navView;
    public final NavigationView navigationDrawer;
    public final ViewPager2 viewPager;
    protected MainActivityViewModel mainViewModel;


    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNavigation, DrawerLayout drawerLayout, GenericBindingBase navDrawerMenu, NavigationView navigationView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
        this.navView = navDrawerMenu;
        this.navigationDrawer = navigationView;
        this.viewPager = viewPager;
    }

    public abstract void setMainViewModel(MainActivityViewModel mainViewModel);
}
