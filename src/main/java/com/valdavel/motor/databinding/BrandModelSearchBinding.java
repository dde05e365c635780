/*
 * Declares the view references and bindable variables for a brand and model search screen: a clear
 * icon, an empty-state view, a results list, a title, a search field and a toolbar. A subclass
 * supplies the constructor arguments and implements the two setters. Those setters store into the
 * protected fields that the getters read back.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.brandmodelsearch.BrandModelSearchViewModel;

public abstract class BrandModelSearchBinding extends ViewDataBinding {

    /**
     * Written by the subclass in setSearchViewModel; getSearchViewModel only reads it.
     */
    protected BrandModelSearchViewModel searchViewModel;

    protected BackButtonListener emptyState;

    public final ImageView clearSearchIV;

    public final CustomEmptyView emptyView;

    public final RecyclerView resultsList;

    public final TextView titleText;

    public final EditText searchInput;

    public final TextualCustomToolbar toolbar;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then keeps
     * each view reference in a final field for direct access.
     */
    protected BrandModelSearchBinding(Object obj, View view, int i, ImageView imageView, CustomEmptyView customEmptyView, RecyclerView recyclerView, TextView textView, LinearLayout linearLayout, EditText editText, TextualCustomToolbar textualCustomToolbar) {
        super(obj, view, i);
        this.clearSearchIV = imageView;
        this.emptyView = customEmptyView;
        this.resultsList = recyclerView;
        this.titleText = textView;
        this.searchInput = editText;
        this.toolbar = textualCustomToolbar;
    }

    public abstract void setEmptyState(@Nullable BackButtonListener backButtonListener);

    public abstract void setSearchViewModel(@Nullable BrandModelSearchViewModel brandModelSearchViewModel);

    public BackButtonListener getEmptyState() {
        return emptyState;
    }

    public BrandModelSearchViewModel getSearchViewModel() {
        return searchViewModel;
    }
}
