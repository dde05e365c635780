/*
 * Holds typed references to the views of a payment form layout, namely the header, the pager, the
 * terms row and the bottom area, plus two nested bindings. It also declares a nullable view model
 * variable whose setter a generated subclass implements and whose current value getViewModel
 * returns.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ae.branorio.common_ui.binding2.SummaryBinding;
import com.valdavel.motor.ui.paymentform.PaymentFormViewModel;

/**
 * Base binding for the payment form. purchaseFooter and paymentProgressSummary are bindings of
 * their own, so their inner views are reached through them.
 */
public abstract class PaymentFormBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconStartIV;
    @NonNull
    public final ImageView iconHomeIV;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LoadingButtonBinding purchaseFooter;
    @NonNull
    public final SummaryBinding paymentProgressSummary;
    @NonNull
    public final ImageView termsCheckbox;
    @NonNull
    public final TextView termsTV;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Passes the binding component, root and observed-field count to the base class first. It then
     * keeps the views and the two nested bindings in final fields with matching names.
     */
    protected PaymentFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bottomLayout
        , View divider
        , ImageView iconStartIV
        , ImageView iconHomeIV
        , TextView titleView
        , ConstraintLayout headerLayout
        , TextView subtitleView
        , LoadingButtonBinding purchaseFooter
        , View paymentProgressHeader
        , SummaryBinding paymentProgressSummary
        , ImageView termsCheckbox
        , TextView termsTV
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.iconStartIV = iconStartIV;
        this.iconHomeIV = iconHomeIV;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.subtitleView = subtitleView;
        this.purchaseFooter = purchaseFooter;
        this.paymentProgressSummary = paymentProgressSummary;
        this.termsCheckbox = termsCheckbox;
        this.termsTV = termsTV;
        this.pager = pager;
    }

    /**
     * Nullable and null until a value is stored, so code reading it through getViewModel must
     * allow for null.
     */
    @Nullable
    protected PaymentFormViewModel viewModel;
    public abstract void setViewModel(@Nullable PaymentFormViewModel ViewModel);

    public PaymentFormViewModel getViewModel() { return viewModel; }

}
