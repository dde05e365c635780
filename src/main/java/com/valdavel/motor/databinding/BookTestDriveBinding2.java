/*
 * Abstract data-binding holder for a test-drive booking layout. The constructor hands the binding
 * component, view and observed-field count to ViewDataBinding and keeps the extra root view.
 * Setting the view model is left to a concrete subclass.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.booktestdrive.BookTestDriveViewModel;

public abstract class BookTestDriveBinding2 extends ViewDataBinding {

    protected BookTestDriveViewModel bookTestDriveViewModel;

    public final View root;

    protected BookTestDriveBinding2(Object bindingComponent, View view, int localizeFieldCount,
                                    View root
                                    ) {
        super(bindingComponent, view, localizeFieldCount);
        this.root = root;
    }

    public abstract void setBookTestDriveViewModel(BookTestDriveViewModel bookTestDriveViewModel);
}
