/*
 * Stores the views of one inflated layout for a subclass that adds the view-model binding. The
 * constructor passes bindingComponent, root and n to ViewDataBinding and keeps 20 of its 28 view
 * arguments as public final fields. It discards textView through textView5, the first
 * ConstraintLayout and both RelativeLayouts. filterViewModel can only be set through the abstract
 * setFilterViewModel, which a subclass implements.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.buyonlinefilter.BuyOnlineFilterViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BuyOnlineFilterBinding extends ViewDataBinding 
{

    /**
     * Not assigned in this class and has no getter here; it stays null until a subclass's
     * setFilterViewModel stores a value.
     */
    protected BuyOnlineFilterViewModel filterViewModel;
    public final ImageView closeIcon;
    public final ImageView searchIcon;
    public final RecyclerView carsList;
    public final RecyclerView brandsList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView clearText;
    public final TextInputEditText searchInput;
    /**
     * Holds a TextFieldBinding rather than a view; includedHeader below has the same type.
     */
    public final TextFieldBinding includedFooter;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ProgressBar loadingBar;
    public final TextView resetText;
    public final ConstraintLayout footerLayout;
    public final TextView applyText;
    public final CustomLoadingButton applyButton;
    public final TextInputLayout minLayout;
    public final TextInputLayout maxLayout;
    public final TextInputEditText minInput;
    public final TextFieldBinding includedHeader;

    public abstract void setFilterViewModel(@Nullable final BuyOnlineFilterViewModel filterViewModel);

    /**
     * Parameter order differs from field order, and some fields are renamed from their argument:
     * imageView2 becomes leftIcon, imageView3 becomes rightIcon and progressBar becomes
     * loadingBar. n is the base class's count of observable local fields.
     */
    protected BuyOnlineFilterBinding(final Object bindingComponent, final View root, final int n, final ImageView closeIcon, final ImageView searchIcon, final TextView textView, final RecyclerView carsList, final RecyclerView brandsList, final ConstraintLayout constraintLayout, final TextView textView2, final TextView titleText, final TextView subtitleText, final TextView clearText, final TextInputEditText searchInput, final RelativeLayout relativeLayout2, final TextFieldBinding includedFooter, final ImageView imageView2, final ImageView imageView3, final ProgressBar progressBar, final TextView resetText, final ConstraintLayout footerLayout, final TextView textView3, final TextView applyText, final CustomLoadingButton applyButton, final TextInputLayout minLayout, final TextInputLayout maxLayout, final TextView textView4, final TextInputEditText minInput, final RelativeLayout relativeLayout3, final TextFieldBinding includedHeader, final TextView textView5) {
        super(bindingComponent, root, n);
        this.closeIcon = closeIcon;
        this.searchIcon = searchIcon;
        this.carsList = carsList;
        this.brandsList = brandsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.clearText = clearText;
        this.searchInput = searchInput;
        this.includedFooter = includedFooter;
        this.leftIcon = imageView2;
        this.rightIcon = imageView3;
        this.loadingBar = progressBar;
        this.resetText = resetText;
        this.footerLayout = footerLayout;
        this.applyText = applyText;
        this.applyButton = applyButton;
        this.minLayout = minLayout;
        this.maxLayout = maxLayout;
        this.minInput = minInput;
        this.includedHeader = includedHeader;
    }
}
