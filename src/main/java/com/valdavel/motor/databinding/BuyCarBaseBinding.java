/*
 * Abstract data-binding base for a car listing layout. It keeps the included filter binding, two
 * RecyclerViews and an icon as public final fields that subclasses and callers use directly, and
 * holds a protected BuyCarViewModel reference for subclasses.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BuyCarBaseBinding extends ViewDataBinding {
    public final BuyCarFilterBinding includedFieldsBinding;
    public final RecyclerView buyCarRecyclerView;
    public final ImageView iconImageView;
    public final RecyclerView carsRecyclerView;
    protected com.valdavel.motor.ui.buycar.BuyCarViewModel mViewModel;

    protected BuyCarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomLoadingButton button, LinearLayout linearLayout, BuyCarFilterBinding includedFieldsBinding, RecyclerView buyCarRecyclerView, TextView textView, ImageView iconImageView, LinearLayout linearLayout2, RecyclerView carsRecyclerView, TextView textView2) {
        // The base ViewDataBinding receives the component, root view and local field count first;
        // of the view arguments, only four are then kept as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.includedFieldsBinding = includedFieldsBinding;
        this.buyCarRecyclerView = buyCarRecyclerView;
        this.iconImageView = iconImageView;
        this.carsRecyclerView = carsRecyclerView;
    }
}
