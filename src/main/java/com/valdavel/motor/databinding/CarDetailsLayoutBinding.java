/*
 * Declares the abstract base that holds references to the car details screen's views and included
 * layouts, together with the variables a subclass binds. A subclass passes views and child
 * bindings to the constructor in a fixed positional order, and the constructor stores most of them
 * in public final fields.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CancelListener;
import ae.branorio.common_ui.customs.TextualCustomToolbar;
import ae.branorio.common_ui.binding2.ListingDetailBinding;
import ae.branorio.common_ui.binding2.PlateBinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.cardetails.CarDetailsViewModel;

/**
 * Has no binding logic of its own; dirty tracking and executeBindings belong to a subclass.
 */
public abstract class CarDetailsLayoutBinding extends ViewDataBinding {


    public final DocumentCardBinding headerView;
    public final SelectableCardBinding footerView;
    public final ServicesListBinding2 specsView;
    public final CardListItemBinding galleryView;
    public final ServiceCardBinding3 offersView;
    public final CardListBinding actionsView;
    public final TextualCustomToolbar toolbar;
    public final LinearLayout buttonsLayout;
    public final PlateBinding2 infoPanel;
    public final RecyclerView recyclerView;

    /**
     * These protected variables have no setters here and are left for a subclass to assign and
     * bind.
     */
    protected Boolean isLoading;
    protected BackButtonListener backListener;
    protected CancelListener cancelListener;
    public final ListItemBinding carInfoView;

    protected CarDetailsViewModel viewModel;
    public final ListingDetailBinding priceView;


    /**
     * i is handed to ViewDataBinding as the count of observable slots the subclass will register.
     * Fields are filled by parameter position, so a subclass that swaps two arguments of the same
     * type binds the wrong view without any error.
     */
    protected CarDetailsLayoutBinding(Object bindingComponent, View view, int i, DocumentCardBinding documentCardBinding,
                                      SelectableCardBinding selectableCardBinding, TextualCustomToolbar textualCustomToolbar,
                                      RecyclerView recyclerView, ImageView imageView, TextView textView, ServicesListBinding2 servicesListBinding2,
                                      CardListItemBinding cardListItemBinding, ServiceCardBinding3 serviceCardBinding3,
                                      CardListBinding cardListBinding, LinearLayout linearLayout, LinearLayout linearLayout2, PlateBinding2 plateBinding2, ListItemBinding listItemBinding,
                                      NestedScrollView nestedScrollView, ListingDetailBinding listingDetailBinding) {
        super(bindingComponent, view, i);
        this.headerView = documentCardBinding;

        this.footerView = selectableCardBinding;

        this.toolbar = textualCustomToolbar;

        this.recyclerView = recyclerView;


        this.specsView = servicesListBinding2;
        this.galleryView = cardListItemBinding;
        this.offersView = serviceCardBinding3;
        this.actionsView = cardListBinding;
        // buttonsLayout takes the first LinearLayout argument, not the second.
        this.buttonsLayout = linearLayout;
        this.infoPanel = plateBinding2;
        this.carInfoView = listItemBinding;

        this.priceView = listingDetailBinding;
    }

}
