/*
 * Declares a binding for a title and four card item bindings, with a Boolean variable whose setter
 * a subclass implements.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ae.branorio.common_ui.binding2.DrawableItemBinding firstCard;
    @NonNull
    public final ae.branorio.common_ui.binding2.DrawableItemBinding secondCard;
    @NonNull
    public final ae.branorio.common_ui.binding2.DrawableItemBinding thirdCard;
    @NonNull
    public final ae.branorio.common_ui.binding2.DrawableItemBinding fourthCard;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected Boolean mValue;


    /**
     * Nine views arrive in layout order. The four ImageViews (view, rightView, shape, image) are
     * not stored, and fourthCard comes eighth, after them.
     */
    protected SummaryCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ae.branorio.common_ui.binding2.DrawableItemBinding firstCard
        , ae.branorio.common_ui.binding2.DrawableItemBinding secondCard
        , ae.branorio.common_ui.binding2.DrawableItemBinding thirdCard
        , ImageView view
        , ImageView rightView
        , ImageView shape
        , ImageView image
        , ae.branorio.common_ui.binding2.DrawableItemBinding fourthCard
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.titleText = titleText;
    }
    protected Boolean value;

    public abstract void setValue(@Nullable Boolean Value);

}
