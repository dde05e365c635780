package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base exposing the title TextView. Subclasses implement setTitle and bind the value
 * field.
 */
public abstract class TitleBinding extends ViewDataBinding {
@NonNull
    public final TextView titleText;
    // variables
    protected String value;
    protected TitleBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
    public abstract void setTitle(@Nullable String value);
}
