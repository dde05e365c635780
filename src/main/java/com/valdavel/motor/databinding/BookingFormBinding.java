/*
 * Declares the booking form binding. It holds the layout's views as public final fields and three
 * bindable variables, and leaves their setters to a subclass. The constructor receives the views
 * in layout order and keeps only some of them.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;
import ae.branorio.common_ui.customs.CustomEmptyView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding for the booking form with listModel and bookingModel variables. setUser keeps the
 * user in mUser.
 */
public abstract class BookingFormBinding extends ViewDataBinding {
    /**
     * Read back by getListener; nothing in this class assigns it, so it holds whatever a
     * subclass's setListener stores.
     */
    @Bindable
    protected ae.branorio.common_ui.customs.ExecutableCallback mListModel;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final BookingFormBinding2 bookingForm;
    /**
     * Read back by getViewModel, and likewise only assigned in a subclass.
     */
    @Bindable
    protected com.valdavel.motor.ui.booking.BookingViewModel mBookingModel;
    @Bindable
    protected app.model.AppUser mUser;
    @NonNull
    public final BookingFragmentBinding bookingLoggedUser;
    @NonNull
    public final MotionLayout bookingParentML;
    @NonNull
    public final NestedScrollView bookingScrollView;
    @NonNull
    public final TextView bookingTitleTV;
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final ImageFilterView headerBackground;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CustomEmptyView firstEmptyView;
    @NonNull
    public final CustomEmptyView secondEmptyView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ProgressBar firstProgress;
    @NonNull
    public final LinearLayout sendBookingLL;
    @NonNull
    public final ProgressBar sendPB;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final CustomActionButton titleCard;


    /**
     * Twenty-four views arrive by position, and several parameter names differ from the fields
     * they fill: header becomes bookingForm, detailsContent bookingLoggedUser, contentLayout
     * emptyView, buttonsLayout sendBookingLL, secondProgress sendPB and actionButton titleCard.
     * Changes must follow the argument order, not the names. expandIconView, imageGuideline,
     * imageContainer, imageStatusText, placeholderImage and messageText are accepted but not
     * stored.
     */
    protected BookingFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView loadingAnimation
        , BookingFormBinding2 header
        , BookingFragmentBinding detailsContent
        , ImageView expandIconView
        , MotionLayout motionLayout
        , NestedScrollView scrollView
        , TextView titleText
        , Guideline imageGuideline
        , ConstraintLayout imageContainer
        , TextView imageStatusText
        , ConstraintLayout contentLayout
        , ImageFilterView imageFilter
        , ImageView placeholderImage
        , TextView subtitleText
        , CustomEmptyView firstEmptyView
        , CustomEmptyView secondEmptyView
        , TextView priceText
        , ProgressBar firstProgress
        , LinearLayout buttonsLayout
        , ProgressBar secondProgress
        , TextView statusText
        , ImageView expandIcon
        , CustomActionButton actionButton
        , TextView messageText
    ) {
        // _localFieldCount tells the base class how many observable fields a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.bookingForm = header;
        this.bookingLoggedUser = detailsContent;
        this.bookingParentML = motionLayout;
        this.bookingScrollView = scrollView;
        this.bookingTitleTV = titleText;
        this.emptyView = contentLayout;
        this.headerBackground = imageFilter;
        this.subtitleText = subtitleText;
        this.firstEmptyView = firstEmptyView;
        this.secondEmptyView = secondEmptyView;
        this.priceText = priceText;
        this.firstProgress = firstProgress;
        this.sendBookingLL = buttonsLayout;
        this.sendPB = secondProgress;
        this.statusText = statusText;
        // iconImage takes expandIcon, the twenty-second argument, not the fourth (expandIconView).
        this.iconImage = expandIcon;
        this.titleCard = actionButton;
    }
    /**
     * Setter and field names differ: setListener pairs with mListModel and setViewModel with
     * mBookingModel, as the getters below show.
     */
    public abstract void setListener(@Nullable ae.branorio.common_ui.customs.ExecutableCallback ListModel);
    public abstract void setViewModel(@Nullable com.valdavel.motor.ui.booking.BookingViewModel BookingModel);
    public abstract void setUser(@Nullable app.model.AppUser User);
    @Nullable public ae.branorio.common_ui.customs.ExecutableCallback getListener() { return mListModel; }
    @Nullable public com.valdavel.motor.ui.booking.BookingViewModel getViewModel() { return mBookingModel; }
    @Nullable public app.model.AppUser getUser() { return mUser; }

}
