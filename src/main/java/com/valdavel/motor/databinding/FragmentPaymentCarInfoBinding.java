/*
 * Stores typed references that a concrete subclass passes in. The constructor keeps the footer
 * text, the content layout, the title and the included supportCard binding. The
 * PaymentFormViewModel slot is filled only by the subclass's setViewModel.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding2.AmountCardBinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.paymentform.PaymentFormViewModel;

/**
 * Holds the payment form views that a subclass looks up and binds. supportCard is an included
 * binding rather than a plain view, and the subclass implements setViewModel.
 */
public abstract class FragmentPaymentCarInfoBinding extends ViewDataBinding {

    public final TextView footerText;
    /**
     * Typed as AmountCardBinding, so the included layout's views are reached through that
     * binding's own fields.
     */
    public final AmountCardBinding supportCard;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    /**
     * mViewModel is null until the subclass writes it; getViewModel returns it unchanged.
     */
    protected PaymentFormViewModel mViewModel;

    protected FragmentPaymentCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView footerCoverView, TextView footerText
        , AmountCardBinding supportCard, ConstraintLayout contentLayout, NestedScrollView layoutScrollView, TextView titleText
        , TextView mobileView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.supportCard = supportCard;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
    public abstract void setViewModel(PaymentFormViewModel viewModel);

    public PaymentFormViewModel getViewModel() { return mViewModel; }
}
