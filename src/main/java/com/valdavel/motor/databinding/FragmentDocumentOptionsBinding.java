/*
 * Gives fragment code typed access to a header row's views: a subclass resolves them and the
 * constructor copies the arrow image, its container and its text into public final fields.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Base binding for a header row with a text and an arrow image. It declares no variables, so
 * content is set on the views directly.
 */
public abstract class FragmentDocumentOptionsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView arrowIV;
    @NonNull
    public final RelativeLayout deleteRV;
    @NonNull
    public final TextView deleteTV;
    protected FragmentDocumentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView headerArrow
        , RelativeLayout headerContainer
        , TextView headerText
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Names change on the way in: headerArrow becomes arrowIV, headerContainer becomes
        // deleteRV and headerText becomes deleteTV.
        this.arrowIV = headerArrow;
        this.deleteRV = headerContainer;
        this.deleteTV = headerText;
    }

}
