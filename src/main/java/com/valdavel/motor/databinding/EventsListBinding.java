/*
 * Abstract binding for an events list screen. It exposes final references to the loading
 * animation, the empty and error views, the RecyclerView, the header image, the root layout and
 * the swipe-refresh container, plus one EventsViewModel variable whose setter a subclass
 * implements.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomEmptyView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.events_list_activity.EventsViewModel;

public abstract class EventsListBinding extends ViewDataBinding {

    protected EventsViewModel mEventsViewModel;

    public final LottieAnimationView loadingAnimation;

    public final CustomEmptyView emptyView;

    public final CustomEmptyView errorView;

    public final RecyclerView eventsList;

    public final ImageView headerImage;

    public final ConstraintLayout rootLayout;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Initialises ViewDataBinding with the first three arguments, then stores the views. Note that
     * animationView becomes emptyView and serverError becomes errorView.
     */
    protected EventsListBinding(Object localObject, View localView, int layoutId, LottieAnimationView loadingAnimation, CustomEmptyView animationView, CustomEmptyView serverError, RecyclerView eventsList, ImageView headerImage, TextView eventsSubtitle, ConstraintLayout rootLayout, SwipeRefreshLayout refreshLayout) {
        super(localObject, localView, layoutId);
        this.loadingAnimation = loadingAnimation;
        this.emptyView = animationView;
        this.errorView = serverError;
        this.eventsList = eventsList;
        this.headerImage = headerImage;
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setEventsViewModel(EventsViewModel eventsViewModel);

    /**
     * Returns mEventsViewModel as stored; it is null until the subclass's setter assigns it.
     */
    public EventsViewModel getEventsViewModel() {
        return mEventsViewModel;
    }
}
