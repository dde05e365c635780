/*
 * Abstract binding base that holds a title TextView and a subtitle TextView handed in by the
 * subclass constructor. It also holds protected title, subtitle and open-state values that the
 * three abstract setters are left to store and bind.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PosBindingBase extends ViewDataBinding {
    protected Boolean openingState;
    public final TextView subtitleView;
    protected String subtitle;
    protected String title;
    public final TextView titleView;

    public abstract void setOpen(@Nullable Boolean bool);

    public abstract void setSubtitle(@Nullable String str);

    public abstract void setTitle(@Nullable String str);

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected PosBindingBase(Object obj, View rootLayout, int localFieldCount, TextView titleView2, TextView subtitleView2) {
        super(obj, rootLayout, localFieldCount);
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
    }
}
