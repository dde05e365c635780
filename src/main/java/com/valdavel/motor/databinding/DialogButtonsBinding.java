/*
 * Base binding for a button panel with eight option buttons, three action buttons and a constraint
 * Group, whose variable is a CharInputListener. A concrete subclass passes the mapped views in and
 * implements setViewModel.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CharInputListener;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    // variables
    protected CharInputListener mViewModel;
    // views
    public final Button optionButton1;
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together, so
     * one call on it shows or hides that whole set.
     */
    public final Group keyboardGroup;
    public final Button optionButton2;
    public final Button optionButton3;
    public final Button optionButton4;
    public final Button optionButton5;
    public final Button optionButton6;
    public final Button optionButton7;
    public final Button optionButton8;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;

    /**
     * Parameters are positional and each is stored in the field of the same name, so a subclass
     * must pass the views in exactly this order. Swapping two Button arguments still compiles but
     * binds the wrong views.
     */
    protected DialogButtonsBinding(Object bindingComponent, View root, int localFieldCount
        , Button optionButton1
        , Group keyboardGroup
        , Button optionButton2
        , Button optionButton3
        , Button optionButton4
        , Button optionButton5
        , Button optionButton6
        , Button optionButton7
        , Button optionButton8
        , Button primaryButton
        , Button secondaryButton
        , Button tertiaryButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.optionButton1 = optionButton1;
        this.keyboardGroup = keyboardGroup;
        this.optionButton2 = optionButton2;
        this.optionButton3 = optionButton3;
        this.optionButton4 = optionButton4;
        this.optionButton5 = optionButton5;
        this.optionButton6 = optionButton6;
        this.optionButton7 = optionButton7;
        this.optionButton8 = optionButton8;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    public abstract void setViewModel(CharInputListener ViewModel);
}
