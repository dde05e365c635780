/*
 * Keeps six TitleBinding objects, one per item slot, as public final fields. The constructor
 * forwards bindingComponent, root and n to ViewDataBinding and drops the trailing TextView
 * argument.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ServiceSummaryBinding extends ViewDataBinding 
{
    public final TitleBinding firstItem;
    public final TitleBinding secondItem;
    public final TitleBinding thirdItem;
    public final TitleBinding fourthItem;
    public final TitleBinding fifthItem;
    public final TitleBinding sixthItem;

    /**
     * n is the base class's count of observable local fields.
     */
    protected ServiceSummaryBinding(final Object bindingComponent, final View root, final int n, final TitleBinding firstItem, final TitleBinding secondItem, final TitleBinding thirdItem, final TitleBinding fourthItem, final TitleBinding fifthItem, final TitleBinding sixthItem, final TextView textView) {
        super(bindingComponent, root, n);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
    }
}
