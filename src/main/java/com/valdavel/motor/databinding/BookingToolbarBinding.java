/*
 * Abstract data-binding holder for a booking toolbar. It exposes the custom toolbar view and keeps
 * a back-button listener and a service-status view model in protected fields. The setters for both
 * are left to a concrete subclass, and the getters here read those fields back.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.booking.ServiceStatusViewModel;

public abstract class BookingToolbarBinding extends ViewDataBinding {

    protected BackButtonListener actionHandler;

    public final TextualCustomToolbar toolbar;

    protected BookingToolbarBinding(Object bindingComponent, View root, int localizeFieldCount,
                                    FrameLayout container, TextualCustomToolbar toolbar
                                    ) {
        super(bindingComponent, root, localizeFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setActionHandler(BackButtonListener actionHandler);
    protected ServiceStatusViewModel bookingViewModel;

    public abstract void setBookingViewModel(ServiceStatusViewModel bookingViewModel);

    /**
     * Returns null until a subclass setter has stored a view model in this field.
     */
    public ServiceStatusViewModel getBookingViewModel() { return bookingViewModel; }

    public BackButtonListener getActionHandler() { return actionHandler; }
}
