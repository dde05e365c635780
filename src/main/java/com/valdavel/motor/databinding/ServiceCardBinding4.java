/*
 * Keeps five of a card layout's thirteen view arguments and declares setExpanded for a subclass to
 * implement. The constructor forwards bindingComponent, root and n to ViewDataBinding; the
 * remaining ImageViews, TextViews and the plain View are dropped.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ServiceCardBinding4 extends ViewDataBinding {
    public final ImageView iconImage;
    public final ConstraintLayout leftCard;
    public final ConstraintLayout middleCard;
    public final ConstraintLayout rightCard;
    public final MaterialCardView cardView;

    /**
     * No field holds this value here; storing it and handling null are left to the subclass.
     */
    public abstract void setExpanded(@Nullable final Boolean expanded);

    /**
     * n is the base class's count of observable local fields.
     */
    protected ServiceCardBinding4(final Object bindingComponent, final View root, final int n, final ImageView iconImage, final ImageView imageView2, final ConstraintLayout leftCard, final ImageView imageView3, final ConstraintLayout middleCard, final TextView textView, final ConstraintLayout rightCard, final TextView textView2, final TextView textView3, final ImageView imageView4, final TextView textView4, final View view2, final MaterialCardView cardView) {
        super(bindingComponent, root, n);
        this.iconImage = iconImage;
        this.leftCard = leftCard;
        this.middleCard = middleCard;
        this.rightCard = rightCard;
        this.cardView = cardView;
    }
}
