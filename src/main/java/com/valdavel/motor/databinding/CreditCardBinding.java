/*
 * Abstract binding for a card payment screen, holding final references to its views and an
 * included TripleTextBinding, plus two bound variables: a CreditCardViewModel and a
 * BackButtonListener. A subclass passes the views in through the constructor and implements both
 * setters. The getters return whatever the protected fields currently hold, which is null before
 * anything is assigned.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding2.TripleTextBinding;
import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.TextualCustomToolbar;
import com.valdavel.motor.ui.creditcard.CreditCardViewModel;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CreditCardBinding extends ViewDataBinding {

    protected CreditCardViewModel mCreditCardViewModel;

    protected BackButtonListener mDialogModel;

    public final LottieAnimationView loadingAnimation;
    public final CustomLoadingButton submitButton;
    public final TextualCustomToolbar toolbar;
    public final TextView cardNumberText;
    public final TextView expiryText;
    public final TextView cvvText;
    /**
     * An included layout's binding rather than a plain view, so its own views are reached through
     * this object.
     */
    public final TripleTextBinding expiryPicker;
    public final ImageView cardIcon;
    public final TextView amountText;
    public final TextView amountLabel;
    public final ImageView cardBrandIcon;
    public final TextView totalText;
    public final TextView totalLabel;
    public final CustomLoadingButton payButton;
    public final TextView noteText;
    public final TextView securityText;
    public final WebView termsWebView;

    /**
     * Initialises ViewDataBinding with the first three arguments, then fills each field from its
     * parameter: cardNumberAmericanExpress into cardNumberText, expiryDate2 into expiryPicker,
     * visaIcon into cardIcon, standardSpeedPrice into totalText, and so on.
     */
    protected CreditCardBinding(Object localObject, View localView, int layoutId, LottieAnimationView loadingAnimation, CardView contentCard, CustomLoadingButton submitButton, TextualCustomToolbar toolbar, TextView cardNumberAmericanExpress, TextView expiryDate, TextView cvv2, TripleTextBinding expiryDate2, ImageView visaIcon, TextView creditCardTitle, TextView creditCard245AED, ImageView rightArrowIcon, TextView standardSpeedPrice, TextView vatPrice, CustomLoadingButton payButton, TextView fmDescription, TextView logoText, WebView termsWebView) {
        super(localObject, localView, layoutId);
        this.loadingAnimation = loadingAnimation;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.cardNumberText = cardNumberAmericanExpress;
        this.expiryText = expiryDate;
        this.cvvText = cvv2;
        this.expiryPicker = expiryDate2;
        this.cardIcon = visaIcon;
        this.amountText = creditCardTitle;
        this.amountLabel = creditCard245AED;
        this.cardBrandIcon = rightArrowIcon;
        this.totalText = standardSpeedPrice;
        this.totalLabel = vatPrice;
        this.payButton = payButton;
        this.noteText = fmDescription;
        this.securityText = logoText;
        this.termsWebView = termsWebView;
    }

    /**
     * Abstract: getDialogModel only reflects the new value if the subclass writes it to
     * mDialogModel.
     */
    public abstract void setDialogModel(BackButtonListener dialogModel);

    public abstract void setCreditCardViewModel(CreditCardViewModel creditCardViewModel);

    /**
     * Returns the protected field as stored, without any copy or check.
     */
    public CreditCardViewModel getCreditCardViewModel() { return mCreditCardViewModel; }

    public BackButtonListener getDialogModel() { return mDialogModel; }
}
