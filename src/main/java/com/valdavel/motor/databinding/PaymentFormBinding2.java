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
 * Base binding for the payment form. paymentProgressBtn and paymentProgressSummary are bindings of
 * their own, so their inner views are reached through them.
 */
public abstract class PaymentFormBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View barrier;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final TextView enterPaymentTv;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final TextView paymentDec;
    @NonNull
    public final LoadingButtonBinding paymentProgressBtn;
    @NonNull
    public final SummaryBinding paymentProgressSummary;
    @NonNull
    public final ImageView paymentStepsIv;
    @NonNull
    public final TextView paymentStepsTv;
    @NonNull
    public final ViewPager2 viewPager;
    protected PaymentFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout
        , View barrier
        , ImageView closeIcon
        , ImageView closeIv
        , TextView enterPaymentTv
        , ConstraintLayout header
        , TextView paymentDec
        , LoadingButtonBinding paymentProgressBtn
        , View paymentProgressHeader
        , SummaryBinding paymentProgressSummary
        , ImageView paymentStepsIv
        , TextView paymentStepsTv
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.barrier = barrier;
        this.closeIcon = closeIcon;
        this.closeIv = closeIv;
        this.enterPaymentTv = enterPaymentTv;
        this.header = header;
        this.paymentDec = paymentDec;
        this.paymentProgressBtn = paymentProgressBtn;
        this.paymentProgressSummary = paymentProgressSummary;
        this.paymentStepsIv = paymentStepsIv;
        this.paymentStepsTv = paymentStepsTv;
        this.viewPager = viewPager;
    }

    /**
     * This is the only variable; the field is null until setViewModel is called.
     */
    @Nullable
    protected PaymentFormViewModel viewModel;
    public abstract void setViewModel(@Nullable PaymentFormViewModel ViewModel);

}
