/*
 * Abstract data-binding holder for a car details screen. It keeps typed references to the screen's
 * views and nested bindings, and holds four bound variables whose setters a concrete subclass
 * implements. The constructor hands the binding component, root view and local field count to
 * ViewDataBinding, then stores the views and nested bindings into public final fields that callers
 * use directly. The protected m-fields hold the variable values for the subclass's binding code to
 * read.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CancelListener;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.cardetails.CarDetailsViewModel;

public abstract class CarDetailsBinding2 extends ViewDataBinding {

    /**
     * Values for the subclass binding code to read. All four are null by default. Because mEnabled
     * is a Boolean object rather than a primitive, null is a third state beside true and false,
     * and code reading it must handle that case.
     */
    protected CarDetailsViewModel mViewModel;
    protected BackButtonListener mBackButtonListener;
    protected CancelListener mCancelListener;
    protected Boolean mEnabled;

    protected CarDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.valdavel.motor.databinding.DocumentCardBinding documentCard
        , com.valdavel.motor.databinding.ServiceCardBinding4 serviceCard
        , ae.branorio.common_ui.customs.TextualCustomToolbar toolbar
        , androidx.recyclerview.widget.RecyclerView tripsList
        , android.widget.ImageView ivArrow
        , android.widget.TextView tvTriplog
        , com.valdavel.motor.databinding.ServicesListBinding2 servicesList
        , com.valdavel.motor.databinding.CarDetailsBaseBinding carDetailsBase
        , com.valdavel.motor.databinding.ServiceCardBinding3 serviceSummaryCard
        , com.valdavel.motor.databinding.CardListBinding cardList
        , android.widget.LinearLayout headerLayout
        , android.widget.LinearLayout contentLayout
        , ae.branorio.common_ui.binding2.PlateBinding2 plate
        , com.valdavel.motor.databinding.ListItemBinding listItem
        , androidx.core.widget.NestedScrollView scrollview
        , ae.branorio.common_ui.binding2.ListingDetailBinding listingDetail
    ) {
        // The super call must come first in Java. _localFieldCount tells ViewDataBinding how many
        // observer slots to reserve for change listeners.
        super(_bindingComponent, _root, _localFieldCount);
        // documentCard, serviceCard, servicesList, carDetailsBase, serviceSummaryCard, cardList,
        // plate, listItem and listingDetail are binding objects, not views. Their own variables
        // are set through these fields.
        this.documentCard = documentCard;
        this.serviceCard = serviceCard;
        this.toolbar = toolbar;
        this.tripsList = tripsList;
        this.servicesList = servicesList;
        this.carDetailsBase = carDetailsBase;
        this.serviceSummaryCard = serviceSummaryCard;
        this.cardList = cardList;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.plate = plate;
        this.listItem = listItem;
        this.listingDetail = listingDetail;
    }
    /**
     * Implemented by a subclass. These setter and parameter names differ in case from the m-fields
     * above, so match each setter to its field by type.
     */
    public abstract void setBackButtonListener(BackButtonListener BackButtonListener);
    public abstract void setEnabled(Boolean Enabled);
    public abstract void setCancelListener(CancelListener CancelListener);
    public abstract void setViewModel(CarDetailsViewModel ViewModel);
    /**
     * Final fields assigned once in the constructor, so each keeps pointing at the same view or
     * nested binding for the life of this binding.
     */
    public final com.valdavel.motor.databinding.DocumentCardBinding documentCard;
    public final com.valdavel.motor.databinding.ServiceCardBinding4 serviceCard;
    public final ae.branorio.common_ui.customs.TextualCustomToolbar toolbar;
    public final androidx.recyclerview.widget.RecyclerView tripsList;
    public final com.valdavel.motor.databinding.ServicesListBinding2 servicesList;
    public final com.valdavel.motor.databinding.CarDetailsBaseBinding carDetailsBase;
    public final com.valdavel.motor.databinding.ServiceCardBinding3 serviceSummaryCard;
    public final com.valdavel.motor.databinding.CardListBinding cardList;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout contentLayout;
    public final ae.branorio.common_ui.binding2.PlateBinding2 plate;
    public final com.valdavel.motor.databinding.ListItemBinding listItem;
    public final ae.branorio.common_ui.binding2.ListingDetailBinding listingDetail;
}
