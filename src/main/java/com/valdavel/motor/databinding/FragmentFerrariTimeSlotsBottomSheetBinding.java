/*
 * Exposes the views of a tabbed screen as typed fields for screen code: a tab layout, an
 * RtlViewPager, and title and header text. It also stores the view model that a subclass's
 * setViewModel assigns.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomTabLayout;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;

/**
 * Layout binding for ferrari services tabs screen.
 */
public abstract class FragmentFerrariTimeSlotsBottomSheetBinding extends ViewDataBinding {

    /**
     * The five views are stored with the exact types the subclass supplies; none is cast here.
     */
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final RtlViewPager pager;
    public final CustomTabLayout tabLayout;
    public final TextView headerView;
    /**
     * This is named tabsViewModel but is assigned through setViewModel below.
     */
    protected FerrariServicesViewModel tabsViewModel;
    /**
     * Arguments are positional. titleText and headerView are both TextView, so swapping them still
     * compiles but binds the wrong view.
     */
    protected FragmentFerrariTimeSlotsBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView titleText, RtlViewPager pager, CustomTabLayout tabLayout, TextView headerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.headerView = headerView;
    }

    public abstract void setViewModel(FerrariServicesViewModel tabsViewModel);

    /**
     * Returns tabsViewModel, which is null until setViewModel has stored a value there.
     */
    public FerrariServicesViewModel getViewModel() { return tabsViewModel; }
}
