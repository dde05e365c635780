/*
 * Holds three views chosen from the ones a subclass passes in. It also holds a PublishSubject of
 * ClickType values that only setDriveStates assigns and getDriveStates returns.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.booktestdriveform.TestDriveOptionsDialogFragment.ClickType;

import io.reactivex.subjects.PublishSubject;

/**
 * Base binding for the test drive form. A subclass implements setDriveStates and decides how
 * driveStates reaches the layout.
 */
public abstract class FragmentTestDriveOptionsDialogBinding extends ViewDataBinding {

    /**
     * Null until setDriveStates stores a subject, and the setter is marked Nullable, so
     * getDriveStates may return null.
     */
    protected PublishSubject<ClickType> driveStates;

    public final TextView titleText;

    public final RelativeLayout driveFormLayout;

    public final TextView subtitleText;

    /**
     * i is the count of observable local fields, and it is forwarded to ViewDataBinding.
     */
    protected FragmentTestDriveOptionsDialogBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView, ImageView imageView3, RelativeLayout relativeLayout, TextView textView2) {
        // The parameters carry generic names, so the mapping matters: textView becomes titleText,
        // relativeLayout becomes driveFormLayout and textView2 becomes subtitleText.
        super(obj, view, i);
        this.titleText = textView;
        this.driveFormLayout = relativeLayout;
        this.subtitleText = textView2;
    }

    public abstract void setDriveStates(@Nullable PublishSubject<ClickType> driveStates);

    public PublishSubject<ClickType> getDriveStates() {
        return driveStates;
    }
}
