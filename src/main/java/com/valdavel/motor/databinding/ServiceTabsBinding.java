/*
 * Holds the view references of a service booking tab layout (container, step and title texts,
 * pager and tab layout) and a ServiceBookingViewModel. Subclasses supply setViewModel, and
 * getViewModel reads the shared field back.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomTabLayout;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;
import com.duolingo.open.rtlviewpager.RtlViewPager;

public abstract class ServiceTabsBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final TextView stepTextView;
    public final RtlViewPager viewPager;
    public final CustomTabLayout tabLayout;

    public final TextView titleTextView;
    protected ServiceBookingViewModel viewModel;

    /**
     * The view references are assigned once here and never change; n goes to ViewDataBinding
     * unchanged.
     */
    protected ServiceTabsBinding(final Object o, final View view, final int n, final ConstraintLayout containerLayout, final TextView stepTextView, final RtlViewPager viewPager, final CustomTabLayout tabLayout, final TextView titleTextView) {
        super(o, view, n);
        this.containerLayout = containerLayout;
        this.stepTextView = stepTextView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.titleTextView = titleTextView;
    }

    /**
     * getViewModel returns the protected field, so an implementation has to assign viewModel for
     * the getter to see the new model.
     */
    public abstract void setViewModel(final ServiceBookingViewModel p0);

    public ServiceBookingViewModel getViewModel() { return viewModel; }
}
