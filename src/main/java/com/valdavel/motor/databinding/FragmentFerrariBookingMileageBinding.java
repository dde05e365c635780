/*
 * Exposes a form's input field, submit button, scroll container and two nested bindings to screen
 * code. A subclass resolves everything and passes it by position. The constructor maps the
 * parameters onto fields whose names differ, and the view model enters only through the abstract
 * setter, which getFerrariServicesViewModel reads back.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.binding2.TextCardBinding;

import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;

/**
 * Base binding for the services form. toolbar and includedAppBar are nested bindings for included
 * layouts and carry their own variables.
 */
public abstract class FragmentFerrariBookingMileageBinding extends ViewDataBinding {

    protected FerrariServicesViewModel ferrariViewModel;

    public final CustomLoadingButton submitCLB;
    public final EditText mileageET;
    /**
     * A nested binding rather than a view; the included layout's views are reached through its own
     * fields.
     */
    public final TextCardBinding toolbar;
    public final ViewBindingTextBase includedAppBar;
    public final ConstraintLayout container;
    public final NestedScrollView scrollView;

    /**
     * megaMenuLayout is accepted but not kept. ferrariViewModel stays null until
     * setFerrariServicesViewModel stores it.
     */
    protected FragmentFerrariBookingMileageBinding(Object bindingComponent, View root, int localizeFieldCount,
                                      TextCardBinding toolbar, ViewBindingTextBase includedAppBar,
                                      TextView megaMenuLayout, EditText searchInput,
                                      ConstraintLayout container, NestedScrollView scrollView,
                                      CustomLoadingButton submitButton) {
        super(bindingComponent, root, localizeFieldCount);
        this.toolbar = toolbar;
        this.includedAppBar = includedAppBar;
        // searchInput lands in mileageET and submitButton in submitCLB; the names do not match, so
        // check the order when changing either argument.
        this.mileageET = searchInput;
        this.container = container;
        this.scrollView = scrollView;
        this.submitCLB = submitButton;
    }

    public abstract void setFerrariServicesViewModel(FerrariServicesViewModel ferrariViewModel);

    public FerrariServicesViewModel getFerrariServicesViewModel() { return ferrariViewModel; }
}
