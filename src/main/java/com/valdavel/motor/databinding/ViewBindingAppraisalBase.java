/*
 * Declares the fields shared by appraisal-detail bindings: five DrawableTextBinding items, a
 * title, two labels, a footer, a content layout and the ModelDetails model. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores all ten
 * views. Subclasses supply setModel and the binding logic.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.ModelDetails;

import ae.branorio.common_ui.binding2.DrawableTextBinding;

public abstract class ViewBindingAppraisalBase extends ViewDataBinding {

    /**
     * Parameter order differs from field naming, with titleView between the second and third
     * items, so callers must follow this signature rather than the item numbering.
     */
    protected ViewBindingAppraisalBase(Object _bindingComponent, View _root, int _localFieldCount, DrawableTextBinding firstItem, DrawableTextBinding secondItem, android.widget.TextView titleView, DrawableTextBinding thirdItem, DrawableTextBinding fourthItem, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.TextView firstLabel, android.widget.TextView secondLabel, DrawableTextBinding fifthItem, android.widget.TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.titleView = titleView;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.contentLayout = contentLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.fifthItem = fifthItem;
        this.footerView = footerView;
    }
    public final DrawableTextBinding firstItem;
    public final DrawableTextBinding secondItem;
    public final TextView titleView;
    public final DrawableTextBinding thirdItem;
    public final DrawableTextBinding fourthItem;
    public final ConstraintLayout contentLayout;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final DrawableTextBinding fifthItem;
    public final TextView footerView;
    protected ModelDetails viewModel;
    public abstract void setModel(ModelDetails viewModel);

}
