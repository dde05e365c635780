/*
 * Holds the shared view references and the view model slot for a car details layout, and leaves
 * setViewModel to the concrete binding.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.cardetails.CarDetailsViewModel;
import com.google.android.material.card.MaterialCardView;

/**
 * The six stored view references are final and set once in the constructor, so they stay fixed for
 * the binding's life.
 */
public abstract class CarDetailsBaseBinding extends ViewDataBinding {

    public final CardListItemBinding carDetailsInclude;
    public final ConstraintLayout actionsLayout;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout detailsLayout;
    public final MaterialCardView carCard;
    public final ImageView carImage;
    protected CarDetailsViewModel mViewModel;

    protected CarDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView carImage, CardListItemBinding carDetailsInclude, ConstraintLayout actionsLayout
        , ConstraintLayout carDetailsLayout, ConstraintLayout infoLayout, ImageView unitImage, TextView unitNumber
        , View view, MaterialCardView carInfoLayout) {
        // Parameter names differ from the fields they fill: carDetailsLayout is stored in
        // detailsLayout and carInfoLayout in carCard.
        super(_bindingComponent, _root, _localFieldCount);
        this.carDetailsInclude = carDetailsInclude;
        this.actionsLayout = actionsLayout;
        this.infoLayout = infoLayout;
        this.detailsLayout = carDetailsLayout;
        this.carCard = carInfoLayout;
        this.carImage = carImage;
    }
    /**
     * Left abstract, so the base class fixes only the signature and the concrete binding decides
     * how a new view model is stored and bound.
     */
    public abstract void setViewModel(CarDetailsViewModel viewModel);

}
