/*
 * Abstract base for a profile-style layout. It holds seven views handed in by a subclass and two
 * variables, a user and a shown flag, which subclasses set through the abstract setters.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

public abstract class ViewModelBinding extends ViewDataBinding {

    /**
     * Backing fields for setData and setShown; they are protected so a subclass can store and read
     * them during binding.
     */
    protected AppUser mData;
    protected Boolean mShown;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout profileLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailsView;

    @NonNull
    public final TextView footerView;

    /**
     * The local field count is passed straight to ViewDataBinding, which sizes its LiveData slots
     * from it.
     */
    protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleView, ConstraintLayout container, ImageView iconView, TextView subtitleView, TextView detailsView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        // The container parameter is exposed as profileLayout.
        this.profileLayout = container;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.detailsView = detailsView;
        this.footerView = footerView;
    }

    /**
     * Each implementation decides whether a new value marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setData(@Nullable AppUser data);

    public abstract void setShown(@Nullable Boolean shown);
}
