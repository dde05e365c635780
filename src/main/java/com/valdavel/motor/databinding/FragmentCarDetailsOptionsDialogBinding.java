/*
 * Stores the views a concrete subclass resolves and a PublishSubject of
 * CarDetailsOptionsDialog.ClickType values. The constructor copies three of the passed views into
 * public fields, and the subject arrives later through the abstract setItems and is read back with
 * getItems.
 */
package com.valdavel.motor.databinding;

import com.valdavel.motor.ui.cardetails.CarDetailsOptionsDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.reactivex.subjects.PublishSubject;

/**
 * Base for one row in a car list. It exposes the brand title, the plate number title and the
 * toolbar layout that holds them.
 */
public abstract class FragmentCarDetailsOptionsDialogBinding extends ViewDataBinding {
    public final TextView carBrandTitle;
    public final RelativeLayout carItemToolbar;
    public final TextView carPlateNumberTitle;
    /**
     * Null until a subclass's setItems stores a subject; getItems returns this field as is, so
     * callers must handle null before that.
     */
    protected PublishSubject<CarDetailsOptionsDialog.ClickType> items;


    /**
     * Views are matched by position; carBrandTitle and carPlateNumberTitle are both TextView, so
     * swapping their order still compiles.
     */
    protected FragmentCarDetailsOptionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView brandLogo, TextView carBrandTitle, ImageView carItemArrow, RelativeLayout carItemToolbar, TextView carPlateNumberTitle, ImageView ivCarOptions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carBrandTitle = carBrandTitle;
        this.carItemToolbar = carItemToolbar;
        this.carPlateNumberTitle = carPlateNumberTitle;
    }

    /**
     * The emitter receives CarDetailsOptionsDialog.ClickType values. The subclass stores it in
     * items.
     */
    public abstract void setItems(PublishSubject<CarDetailsOptionsDialog.ClickType> items);

    public PublishSubject<CarDetailsOptionsDialog.ClickType> getItems() {
        return items;
    }
}
