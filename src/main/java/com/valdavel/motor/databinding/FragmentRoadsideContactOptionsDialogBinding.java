/*
 * Exposes a RecyclerView and a title TextView as typed fields and holds the title string, which a
 * subclass's setTitle stores in mTitle for getTitle to return.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a titled list. Only a title string is bindable.
 */
public abstract class FragmentRoadsideContactOptionsDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected String mTitle;

    /**
     * nextImage is taken but not stored, so it can be reached only through the root view.
     */
    protected FragmentRoadsideContactOptionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, ImageView nextImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.titleText = titleText;
    }


    public abstract void setTitle(@Nullable String title);

    @Nullable public String getTitle() { return mTitle; }

}
