/*
 * Abstract data-binding holder for a cars listing screen. It exposes thirteen views as final
 * public fields and keeps a view model in a protected field whose setter is left to a concrete
 * subclass.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.carslisting.CarsListingViewModel;

public abstract class CarsListingBinding3 extends ViewDataBinding {

    protected CarsListingViewModel carsListingViewModel;

    public final AppCompatImageView backArrow;
    public final AppCompatImageView filterIcon;
    public final AppCompatImageView leftArrow;
    public final AppCompatImageView rightArrow;
    public final AppCompatImageView favIcon;
    public final AppCompatImageView shareIcon;
    public final Button searchButton;
    public final Button applyButton;
    public final ImageView imageIcon;
    public final TextView titleText;
    public final TextView countText;
    public final TextView priceText;
    public final TextView resetText;

    /**
     * Arguments are positional, and their order differs from the field declarations, so a caller
     * must follow this parameter list. Swapping two of the same type, such as leftArrow and
     * rightArrow, still compiles but wires the wrong view to each field.
     */
    protected CarsListingBinding3(Object bindingComponent, View root, int localizeFieldCount,
                                  AppCompatImageView backArrow, AppCompatImageView filterIcon,
                                  TextView titleText, Button searchButton, ImageView imageIcon,
                                  AppCompatImageView leftArrow, AppCompatImageView rightArrow,
                                  TextView countText, AppCompatImageView favIcon,
                                  AppCompatImageView shareIcon, TextView priceText, Button applyButton,
                                  TextView resetText, Guideline toolbarGuide) {
        // localizeFieldCount tells ViewDataBinding how many observable slots a subclass will
        // register.
        super(bindingComponent, root, localizeFieldCount);
        this.backArrow = backArrow;
        this.filterIcon = filterIcon;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.favIcon = favIcon;
        this.shareIcon = shareIcon;
        this.searchButton = searchButton;
        this.applyButton = applyButton;
        this.imageIcon = imageIcon;
        this.titleText = titleText;
        this.countText = countText;
        this.priceText = priceText;
        this.resetText = resetText;
    }

    public abstract void setCarsListingViewModel(CarsListingViewModel carsListingViewModel);

    /**
     * Returns null until a subclass setter stores a view model in the protected field.
     */
    public CarsListingViewModel getCarsListingViewModel() {
        return carsListingViewModel;
    }
}
