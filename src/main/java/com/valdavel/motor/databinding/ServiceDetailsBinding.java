/*
 * Exposes the stock-car details screen's views to the code that fills them: images, text views,
 * layouts, a RecyclerView and nested bindings for included layouts. It declares two bound
 * variables, a StockCar and a Boolean, whose setters the subclass implements. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and stores its view
 * arguments in public final fields that never change afterwards.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.StockCar;

public abstract class ServiceDetailsBinding extends ViewDataBinding {

    /**
     * apprisalPayment, headerView and financePayment are binding objects, not Views, so their
     * views are reached through their own fields.
     */
    public final SelectableCardBinding apprisalPayment;
    public final MaterialCardBinding headerView;
    public final ImageView logoImage;
    public final TextView titleText;
    public final LinearLayout detailsLayout;
    public final TextView subtitleText;
    public final ImageView avatarImage;
    public final CardItemBinding3 financePayment;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final ViewBindingSelectorBase actionView;
    public final TextView priceText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView statusText;
    public final LinearLayout contentLayout;
    public final TextView noteText;
    public final TextView noteView;
    public final RecyclerView rvBrandModel;
    public final TextView totalText;
    /**
     * These are the bound variables behind setStockCar and setIsSignedIn. loading is a boxed Boolean,
     * so null is a possible value distinct from false.
     */
    protected StockCar pageData;
    protected Boolean loading;

    /**
     * Mapping is positional and names differ: toolbarView is stored as apprisalPayment,
     * summaryView as financePayment and itemsList as rvBrandModel, so the argument order alone
     * decides which view each field holds and must match the caller's.
     */
    protected ServiceDetailsBinding(Object bindingComponent, View root, int localFieldCount, SelectableCardBinding toolbarView, MaterialCardBinding headerView, ImageView logoImage, TextView titleText, LinearLayout detailsLayout, ImageView iconView, LinearLayout bodyLayout, TextView captionText, TextView subtitleText, ImageView avatarImage, CardItemBinding3 summaryView, LinearLayout footerLayout, ImageView badgeView, TextView dividerText, TextView footerText, ViewBindingSelectorBase actionView, TextView priceText, TextView dateText, TextView timeText, TextView statusText, View spacerView, LinearLayout contentLayout, ImageView closeIcon, TextView labelText, TextView noteText, TextView noteView, RecyclerView itemsList, TextView totalText) {
        super(bindingComponent, root, localFieldCount);
        this.apprisalPayment = toolbarView;
        this.headerView = headerView;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.financePayment = summaryView;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.actionView = actionView;
        this.priceText = priceText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.noteText = noteText;
        this.noteView = noteView;
        this.rvBrandModel = itemsList;
        this.totalText = totalText;
    }

    /**
     * Abstract; the subclass decides how the StockCar reaches the views.
     */
    public abstract void setStockCar(StockCar pageData);

    public abstract void setIsSignedIn(Boolean loading);
}
