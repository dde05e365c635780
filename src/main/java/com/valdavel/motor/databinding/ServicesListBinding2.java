/*
 * Exposes the views of a services list card: an icon, a RecyclerView, three ConstraintLayout
 * sections and a MaterialCardView, with a Car as the bound variable. Subclasses supply the views
 * through the constructor and implement setViewModel.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Car;

import com.google.android.material.card.MaterialCardView;

public abstract class ServicesListBinding2 extends ViewDataBinding {
    public final ImageView iconImage;

    public final RecyclerView recyclerView;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    protected Car mViewModel;

    public final MaterialCardView cardView;

    /**
     * Parameters are matched by position, and several share a type (ImageView, ConstraintLayout,
     * TextView), so a reordered call compiles but binds the wrong views.
     */
    protected ServicesListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconImage, ImageView serviceIcon, RecyclerView recyclerView,
        ConstraintLayout headerLayout, ImageView closeOfferIv,
        ConstraintLayout contentLayout, TextView couponCodeTV,
        ConstraintLayout footerLayout, TextView descriptionTV, ImageView offerIcon,
        TextView offerPriceTV, TextView serviceTitleTV, View spacer,
        MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
    }

    /**
     * No getter is declared here; the protected mViewModel is reachable only from this package and
     * from subclasses.
     */
    public abstract void setViewModel(Car viewModel);
}
