/*
 * Declares the title, value and root views and the StockCar item shared by selector bindings. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * keeps only those three views. The two icons and the other labels it receives are not stored, and
 * subclasses implement setLeasing.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.StockCar;

public abstract class ViewBindingSelectorBase extends ViewDataBinding {

    protected ViewBindingSelectorBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView firstIcon, android.widget.TextView firstLabel, android.widget.TextView firstValue, android.widget.ImageView secondIcon, android.widget.TextView titleView, android.widget.TextView valueView, android.widget.TextView secondLabel, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView thirdLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.rootLayout = rootLayout;
    }
    public final TextView titleView;
    public final TextView valueView;
    public final ConstraintLayout rootLayout;
    /**
     * Subclasses set this through setLeasing.
     */
    protected StockCar selectedItem;
    public abstract void setLeasing(StockCar selectedItem);


}
