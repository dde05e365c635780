/*
 * Holds the views of a brand card layout in public final fields and declares three bindable
 * variables: a title, a price and an enabled flag. A generated subclass implements the setters
 * that push these values into the views.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

public abstract class BrandCardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView toggleButton;
    @NonNull
    public final MaterialCardView optionButton;
    @NonNull
    public final TextView mapButton;
    @NonNull
    public final TextView cardSubTitle;
    @NonNull
    public final TextView cardContainerTitle;
    /**
     * Passes the binding component, root and observed-field count to the base class, then keeps
     * each view under the field of the same name. The fields are final, so the view references
     * never change after construction.
     */
    protected BrandCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressText
        , ImageView toggleButton
        , MaterialCardView optionButton
        , TextView cardBadge
        , TextView mapButton
        , TextView cardSubTitle
        , TextView cardContainerTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.toggleButton = toggleButton;
        this.optionButton = optionButton;
        this.mapButton = mapButton;
        this.cardSubTitle = cardSubTitle;
        this.cardContainerTitle = cardContainerTitle;
    }

    /**
     * Each variable sits in a protected nullable field for the concrete setter to assign, so a
     * null Double or Boolean can reach the subclass.
     */
    @Nullable
    protected String title;
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    protected Double price;
    public abstract void setPrice(@Nullable Double Price);
    @Nullable
    protected Boolean enabled;
    public abstract void setEnabled(@Nullable Boolean Enabled);

}
