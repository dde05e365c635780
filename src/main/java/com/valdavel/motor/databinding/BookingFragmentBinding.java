/*
 * Abstract base that holds typed references to the booking screen's views and its view model, for
 * a generated subclass to fill in through the constructor. The constructor stores its arguments by
 * position: the first list goes to bookingsRV, the second to servicesRV and the third to
 * bookNowRV, with each title text view in its own field. Setting the view model is left to the
 * subclass.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.booking.BookingViewModel;

public abstract class BookingFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView bookingsRV;
    public final TextView upcomingBookingsTitle;
    public final RecyclerView servicesRV;
    public final TextView pastBookingsTitle;
    public final RecyclerView bookNowRV;
    public final TextView cancelledBookingsTitle;
    /**
     * Protected so the subclass's setViewModel can store the model that its bindings read.
     */
    protected BookingViewModel viewModel;

    protected BookingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , RecyclerView upcomingBookingsList
        , TextView upcomingBookingsTitle
        , RecyclerView pastBookingsList
        , TextView pastBookingsTitle
        , RecyclerView cancelledBookingsList
        , TextView cancelledBookingsTitle
    ) {
        // Passes the observed local field count through to ViewDataBinding, which sizes its
        // field-tracking storage with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bookingsRV = upcomingBookingsList;
        this.upcomingBookingsTitle = upcomingBookingsTitle;
        this.servicesRV = pastBookingsList;
        this.pastBookingsTitle = pastBookingsTitle;
        this.bookNowRV = cancelledBookingsList;
        this.cancelledBookingsTitle = cancelledBookingsTitle;
    }

    public abstract void setViewModel(BookingViewModel vm);

}
