/*
 * Declares the list, image, title, favorite, price and container views and the BuyCarViewModel
 * field shared by buy-car bindings. The constructor hands the binding component, root and local
 * field count to ViewDataBinding and then stores the six views. Subclasses supply setViewModel and
 * the binding logic.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.buycar.BuyCarViewModel;

public abstract class BuyCarBinding2 extends ViewDataBinding {

    /**
     * The views are final and assigned once here. Callers must pass them in exactly this parameter
     * order, since each position maps to one field.
     */
    protected BuyCarBinding2(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView carList, android.widget.ImageView carImage, android.widget.TextView carTitle, androidx.appcompat.widget.AppCompatImageView carFavorite, android.widget.TextView carPrice, androidx.constraintlayout.widget.ConstraintLayout carContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carList = carList;
        this.carImage = carImage;
        this.carTitle = carTitle;
        this.carFavorite = carFavorite;
        this.carPrice = carPrice;
        this.carContainer = carContainer;
    }
    public final RecyclerView carList;
    public final ImageView carImage;
    public final TextView carTitle;
    public final AppCompatImageView carFavorite;
    public final TextView carPrice;
    public final ConstraintLayout carContainer;
    protected BuyCarViewModel viewModel;
    public abstract void setViewModel(BuyCarViewModel viewModel);

}
