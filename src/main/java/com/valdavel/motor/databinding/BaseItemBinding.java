/*
 * Data-binding holder for a list item layout that keeps three of its views as public final fields
 * for subclasses and callers to use.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding{

    public final ImageView arrowIV;
    public final RelativeLayout deleteRV;
    public final TextView deleteTV;
    /**
     * Views are stored by argument position: imageView becomes arrowIV, container becomes deleteRV
     * and titleText becomes deleteTV.
     */
    protected BaseItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RelativeLayout container, TextView titleText, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIV = imageView;
        this.deleteRV = container;
        this.deleteTV = titleText;
    }


}
