/*
 * Base binding for a layout with a loading action button, a start icon, title and subtitle texts
 * and a nested footer binding. A concrete subclass supplies the mapped views through the
 * constructor, which stores them in public final fields.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
    // views
    public final CustomLoadingButton applyBTN;
    /**
     * A nested binding object, so the footer's views are reached through it rather than directly.
     */
    public final SummaryCardsBinding footerBinding;
    public final ImageView iconStartIV;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ButtonBarBinding(Object bindingComponent, View root, int localFieldCount
        , CustomLoadingButton actionButton
        , LinearLayout caption
        , TextView captionText
        , SummaryCardsBinding footerBinding
        , ImageView iconView
        , TextView titleText
        , TextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.applyBTN = actionButton;
        this.footerBinding = footerBinding;
        this.iconStartIV = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
