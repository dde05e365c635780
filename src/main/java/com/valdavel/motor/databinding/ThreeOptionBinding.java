/*
 * Holds three nested DrawableItemBinding objects, one per option, taken from its constructor, and
 * declares no bindable variables.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.binding2.DrawableItemBinding;

public abstract class ThreeOptionBinding extends ViewDataBinding {
    @Nullable
    public final DrawableItemBinding firstOption;
    @Nullable
    public final DrawableItemBinding secondOption;
    @Nullable
    public final DrawableItemBinding thirdOption;

    /**
     * Only the three DrawableItemBinding arguments are stored; the image arguments are not kept as
     * fields.
     */
    protected ThreeOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawableItemBinding firstOption, DrawableItemBinding secondOption, ImageView nextImage1, ImageView nextImage2, ImageView nextImage3, DrawableItemBinding thirdOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }

}
