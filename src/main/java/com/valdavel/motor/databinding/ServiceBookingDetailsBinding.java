/*
 * Declares the shared shape of the service booking details binding. It has five protected variable
 * fields, a set of public final view fields filled once in the constructor, and a getter with an
 * abstract setter for each variable. The getters only read the protected fields back, so each
 * returns null until something assigns it. Concrete bindings supply the views in constructor order
 * and write the variable fields from their setters.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding2.MaterialCardBinding2;
import ae.branorio.common_ui.customs.CustomActionButton;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Car;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

/**
 * Abstract base for the service booking details layout. It holds the bound variables
 * (mServiceBookingViewModel, mModel, mSubtitle, mPrice, mLoading) and the views, and subclasses
 * implement the setters.
 */
public abstract class ServiceBookingDetailsBinding extends ViewDataBinding {

    /**
     * Protected so that concrete bindings can assign it in setters and read it in bind passes; it
     * is null until assigned.
     */
    protected ServiceBookingViewModel mServiceBookingViewModel;

    protected Car mModel;

    protected String mSubtitle;

    protected String mPrice;

    /**
     * Boxed Boolean, so besides true and false it can be null when no loading state has been set.
     */
    protected Boolean mLoading;

    public final MaterialCardBinding2 toolbar;

    public final TextView titleText;

    public final LottieAnimationView loadingAnimation;

    /**
     * Filled from the subTitle parameter.
     */
    public final TextView bookingRefIdTitleTV;

    public final TextView bookingRefIdValTV;

    public final ImageView carImage;

    /**
     * Filled from the brandIcon parameter.
     */
    public final ImageView callIV;

    public final RecyclerView checklistRV;

    public final TextView checklistTV;

    /**
     * Filled from the loanDate parameter, which comes after loanDuration in the constructor even
     * though this field is declared earlier.
     */
    public final TextView dateText;

    public final CustomLoadingButton confirmCLB;

    public final CustomActionButton actionButton;

    /**
     * Filled from the loanText parameter.
     */
    public final TextView couponDiscountTV;

    /**
     * Filled from the loanDuration parameter.
     */
    public final TextView subtitleText;

    public final TextView detailThreeText;

    public final TextView detailFourText;

    public final TextView detailFiveText;

    public final TextView detailSixText;

    public final TextView detailSevenText;

    public final ImageView directionIV;

    public final CustomLoadingButton doneBtn;

    public final TextView noteText;

    /**
     * Filled from the importedKitText parameter.
     */
    public final TextView priceToBeProvided;

    /**
     * Filled from the samplePlanText parameter.
     */
    public final TextView requiredDocReminder;

    /**
     * Filled from the vipBookingText parameter.
     */
    public final TextView rowThreeText;

    /**
     * Filled from the infoIcon parameter.
     */
    public final ImageView rowIcon;

    /**
     * Filled from the statusText2 parameter.
     */
    public final TextView serviceCategory;

    /**
     * Filled from the nextPaymentText parameter.
     */
    public final TextView rowFiveText;

    public final Group serviceStatusGroup;

    public final Button skipCLB;

    public final TextView footerText;

    public final TextView footerNoteText;

    /**
     * Fields take views by parameter position, not by parameter name. For example status becomes
     * bookingRefIdValTV, text1 becomes checklistTV, vipBookingButton becomes confirmCLB and paymentView
     * becomes detailThreeText. Callers must pass views in exactly this order.
     */
    protected ServiceBookingDetailsBinding(Object bindingComp, View root, int localFields, MaterialCardBinding2 toolbar, TextView toolbarTitle, LottieAnimationView loadingAnimation, TextView subTitle, TextView status, CardView card, ImageView carImage, ImageView brandIcon, RecyclerView checklistRV, TextView text1, CustomLoadingButton vipBookingButton, CustomActionButton actionButton, TextView loanText, TextView loanDuration, TextView loanDate, TextView paymentView, TextView nextPlanText, TextView nextPaymentPlanText, TextView paymentPlanDate, TextView paymentNote, ImageView directionIV, CustomLoadingButton doneBtn, Guideline spareGuideline, TextView noteText, TextView spareText, NestedScrollView spareScroll, TextView spareText2, TextView spareText3, TextView importedKitText, TextView samplePlanText, TextView vipBookingText, ImageView infoIcon, TextView statusText2, TextView nextPaymentText, Group serviceStatusGroup, Button skipCLB, TextView footerText, TextView footerNoteText) {
        // localFields is the number of observed fields the concrete binding registers, passed
        // unchanged to ViewDataBinding.
        super(bindingComp, root, localFields);
        this.toolbar = toolbar;
        this.titleText = toolbarTitle;
        this.loadingAnimation = loadingAnimation;
        this.bookingRefIdTitleTV = subTitle;
        this.bookingRefIdValTV = status;
        this.carImage = carImage;
        this.callIV = brandIcon;
        this.checklistRV = checklistRV;
        this.checklistTV = text1;
        this.confirmCLB = vipBookingButton;
        this.actionButton = actionButton;
        this.couponDiscountTV = loanText;
        this.subtitleText = loanDuration;
        this.dateText = loanDate;
        this.detailThreeText = paymentView;
        this.detailFourText = nextPlanText;
        this.detailFiveText = nextPaymentPlanText;
        this.detailSixText = paymentPlanDate;
        this.detailSevenText = paymentNote;
        this.directionIV = directionIV;
        this.doneBtn = doneBtn;
        this.noteText = noteText;
        this.priceToBeProvided = importedKitText;
        this.requiredDocReminder = samplePlanText;
        this.rowThreeText = vipBookingText;
        this.rowIcon = infoIcon;
        this.serviceCategory = statusText2;
        this.rowFiveText = nextPaymentText;
        this.serviceStatusGroup = serviceStatusGroup;
        this.skipCLB = skipCLB;
        this.footerText = footerText;
        this.footerNoteText = footerNoteText;
    }

    /**
     * Returns the car last stored in mModel, or null if none has been stored yet.
     */
    public Car getModel() {
        return mModel;
    }

    public abstract void setModel(Car brand);

    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() { return mSubtitle; }

    public abstract void setPrice(String price);

    public String getPrice() { return mPrice; }

    public abstract void setLoading(Boolean isLoading);

    public Boolean getLoading() { return mLoading; }

    public abstract void setServiceBookingViewModel(ServiceBookingViewModel serviceBookingItem);

    public ServiceBookingViewModel getServiceBookingViewModel() { return mServiceBookingViewModel; }

}
