/*
 * Declares the views, the view model and a click listener shared by notification-list bindings.
 * The constructor passes the binding component, root and local field count up to ViewDataBinding,
 * then keeps seven of the eight views it receives. The listener and model are plain fields with
 * accessors, and setViewModel is left to subclasses.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.LoginEmptyView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.notificationcenter.NotificationCenterViewModel;

public abstract class NotificationCenterBinding extends ViewDataBinding {

    protected NotificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView loadingAnimation, android.widget.ImageView emptyIcon, ae.branorio.common_ui.customs.LoginEmptyView emptyView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ProgressBar progressBar, android.widget.TextView titleText, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.emptyIcon = emptyIcon;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        // The titleText argument is exposed as readAllTV, and subtitleText is accepted but not
        // stored in any field.
        this.readAllTV = titleText;
        this.refreshLayout = refreshLayout;
    }
    public final LottieAnimationView loadingAnimation;
    public final ImageView emptyIcon;
    public final LoginEmptyView emptyView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView readAllTV;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Despite its name, this holds a NotificationCenterViewModel and is set only through
     * setViewModel.
     */
    protected NotificationCenterViewModel listAdapter;
    public abstract void setViewModel(NotificationCenterViewModel listAdapter);
    public NotificationCenterViewModel getViewModel() { return listAdapter; }
    /**
     * setListener only stores the value; it sets no dirty bit and schedules no rebind.
     */
    protected ae.branorio.common_ui.viewholders.NotificationViewHolder.NotificationClickListener listener;
    public void setListener(ae.branorio.common_ui.viewholders.NotificationViewHolder.NotificationClickListener listener) { this.listener = listener; }
    public ae.branorio.common_ui.viewholders.NotificationViewHolder.NotificationClickListener getListener() { return listener; }

}
