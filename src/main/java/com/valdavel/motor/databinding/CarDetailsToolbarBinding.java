/*
 * Abstract binding that holds seven view references of a stock-car details layout and three bound
 * values: a BackButtonListener, a StockCarDetailsViewModel and a loading flag. A subclass passes
 * the views to the constructor in its fixed order and implements the three setters, which own the
 * protected fields. Nothing in this class reads those fields or binds views.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import com.valdavel.motor.ui.stockcar.StockCarDetailsViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the stock car details layout with three variables; the subclass implements
 * their setters and the binding logic.
 */
public abstract class CarDetailsToolbarBinding extends ViewDataBinding {

    /**
     * Written only through setDialogModel in a subclass; null until then.
     */
    protected BackButtonListener mDialogModel;

    /**
     * Written only through setStockCarViewModel in a subclass; null until then.
     */
    protected StockCarDetailsViewModel mStockCarViewModel;

    /**
     * This is a Boolean object, so it may be null.
     */
    protected Boolean mLoadingState;

    public final ConstraintLayout rootLayout;

    public final ImageView carImage;

    public final ImageView logoImage;

    public final TextView titleText;

    public final TextView priceText;

    public final ImageView favoriteIcon;

    public final ProgressBar loadingBar;

    /**
     * Each view argument is stored in the field of the same name; guidelines or other extra views
     * are not taken here.
     */
    protected CarDetailsToolbarBinding(
            Object localObject, View localView, int layoutId, ConstraintLayout rootLayout, ImageView carImage, ImageView logoImage, TextView titleText, TextView priceText, ImageView favoriteIcon, ProgressBar loadingBar) {
        // The argument named layoutId goes to ViewDataBinding's third parameter, its count of
        // observable local fields.
        super(localObject, localView, layoutId);
        this.rootLayout = rootLayout;
        this.carImage = carImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.priceText = priceText;
        this.favoriteIcon = favoriteIcon;
        this.loadingBar = loadingBar;
    }

    /**
     * Abstract, so each subclass decides how a new value marks its bindings dirty.
     */
    public abstract void setStockCarViewModel(StockCarDetailsViewModel stockCarViewModel);

    public abstract void setLoadingState(Boolean loadingState);

    public abstract void setDialogModel(BackButtonListener dialogModel);

}
