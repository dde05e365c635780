/*
 * Abstract data-binding base for a booking screen whose layout holds a motion layout, a scroll
 * view, a nested form binding and an action button. It keeps those four as public final fields,
 * plus a protected view model slot, and leaves all variable handling to a concrete subclass.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.booking.BookingViewModel;

public abstract class BookingBinding2 extends ViewDataBinding {

    public final CustomActionButton actionButton;
    // variable values
    protected BookingViewModel viewModel;
    public final BookingFormBinding2 bookingForm;
    public final MotionLayout motionLayout;
    public final NestedScrollView scrollView;

    /**
     * Of the eleven views passed in positional order, only bookingForm, motionLayout, scrollView
     * and actionButton are stored. bookingForm is itself a binding object rather than a plain
     * view.
     */
    protected BookingBinding2(final Object bindingComponent, final View root, final int localFieldCount,
                              final BookingFormBinding2 bookingForm,
                              final ImageView backImage,
                              final MotionLayout motionLayout,
                              final NestedScrollView scrollView,
                              final TextView serviceName,
                              final ImageView shareIcon,
                              final ImageFilterView favorite,
                              final LinearLayout footer,
                              final ProgressBar progressBar,
                              final TextView text2,
                              final CustomActionButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.bookingForm = bookingForm;
        this.motionLayout = motionLayout;
        this.scrollView = scrollView;
        this.actionButton = actionButton;

    }


}
