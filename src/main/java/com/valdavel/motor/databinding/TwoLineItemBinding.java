/*
 * Holds the two text views of a two-line item for concrete subclasses, which pass in the mapped
 * views and a local field count for ViewDataBinding.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoLineItemBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;


    protected TwoLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView primaryText, ImageView iconIV, TextView secondaryText) {
        // The iconIV argument is accepted but not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
