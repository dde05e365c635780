/*
 * Holds typed references to the views of a service entry layout. It declares three nullable text
 * variables, primary, secondary and tertiary, whose setters a generated subclass implements.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

public abstract class ServiceInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView carInfoTV;
    @NonNull
    public final ImageView deleteIV;
    @NonNull
    public final TextView servicePrice;
    @NonNull
    public final ImageView serviceSelectedIcon;
    @NonNull
    public final TextView serviceText;
    /**
     * Two parameters are renamed when stored: infoText becomes carInfoTV and serviceIcon becomes
     * deleteIV. The other views keep their parameter names.
     */
    protected ServiceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView infoText
        , ImageView serviceIcon
        , TextView servicePrice
        , ImageView serviceSelectedIcon
        , MaterialCardView cardView
        , TextView serviceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carInfoTV = infoText;
        this.deleteIV = serviceIcon;
        this.servicePrice = servicePrice;
        this.serviceSelectedIcon = serviceSelectedIcon;
        this.serviceText = serviceText;
    }

    /**
     * Each text is nullable and starts as null, so the subclass's setters have to accept an absent
     * text.
     */
    @Nullable
    protected String primaryText;
    public abstract void setPrimaryText(@Nullable String PrimaryText);
    @Nullable
    protected String tertiaryText;
    public abstract void setTertiaryText(@Nullable String TertiaryText);
    @Nullable
    protected String secondaryText;
    public abstract void setSecondaryText(@Nullable String SecondaryText);

}
