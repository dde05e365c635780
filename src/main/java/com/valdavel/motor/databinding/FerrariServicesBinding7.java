/*
 * Abstract binding for a screen built from a MotionLayout, a nested scroll view, a title section,
 * a back button, two RecyclerViews and a progress bar. The constructor stores those views into
 * public final fields. A subclass implements setViewModel and setListener. The plain getters here
 * return mViewModel and mListener as they stand, which is null by default.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListViewModel;

public abstract class FerrariServicesBinding7 extends ViewDataBinding {

    protected FerrariCarsStatusListViewModel mViewModel;

    protected FerrariServicesBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logoImage
        , ae.branorio.common_ui.customs.CustomNestedScrollView ferrarimotionlayout2
        , android.widget.LinearLayout ferrariPageTitleSection
        , android.widget.ImageView backButton
        , android.widget.TextView textView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView bookingsRecyclerView
        , androidx.recyclerview.widget.RecyclerView carsRecyclerView
        , androidx.constraintlayout.motion.widget.MotionLayout ferrarimotionlayout
        , android.widget.ProgressBar progressBar3
        , android.widget.TextView ferrariPageTitle
    ) {
        // logoImage, textView and rootLayout are accepted but kept in no field.
        super(_bindingComponent, _root, _localFieldCount);
        this.ferrarimotionlayout2 = ferrarimotionlayout2;
        this.ferrariPageTitleSection = ferrariPageTitleSection;
        this.backButton = backButton;
        this.bookingsRecyclerView = bookingsRecyclerView;
        this.carsRecyclerView = carsRecyclerView;
        this.ferrarimotionlayout = ferrarimotionlayout;
        // The progressBar3 argument is exposed under the field name progressBar, so callers must
        // use progressBar.
        this.progressBar = progressBar3;
        this.ferrariPageTitle = ferrariPageTitle;
    }
    public abstract void setViewModel(FerrariCarsStatusListViewModel ViewModel);

    /**
     * A direct field read with no lock or dirty tracking.
     */
    public FerrariCarsStatusListViewModel getViewModel() { return mViewModel; }

    /**
     * Held for the subclass binding code; getListener returns it unchanged.
     */
    protected ae.branorio.common_ui.viewholders.CarDetailsViewHolder2.CarDetailsListener mListener;

    public abstract void setListener(ae.branorio.common_ui.viewholders.CarDetailsViewHolder2.CarDetailsListener Listener);

    public ae.branorio.common_ui.viewholders.CarDetailsViewHolder2.CarDetailsListener getListener() { return mListener; }
    /**
     * Two fields share a similar name but differ in type. ferrarimotionlayout2 is the
     * CustomNestedScrollView, while ferrarimotionlayout is the MotionLayout.
     */
    public final ae.branorio.common_ui.customs.CustomNestedScrollView ferrarimotionlayout2;
    public final android.widget.LinearLayout ferrariPageTitleSection;
    public final android.widget.ImageView backButton;
    public final androidx.recyclerview.widget.RecyclerView bookingsRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView carsRecyclerView;
    public final androidx.constraintlayout.motion.widget.MotionLayout ferrarimotionlayout;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView ferrariPageTitle;
}
