/*
 * Abstract binding for a gate-pass screen. The constructor stores title texts, a loading button, a
 * toolbar, the root and container layouts, and the service-centre texts into public final fields,
 * exposing some arguments under other names. Five variables are set through abstract setters that
 * a subclass implements. The getters here read the protected m-fields directly.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.gatepass.GatePassViewModel;

public abstract class GatePassBinding2 extends ViewDataBinding {

    protected GatePassViewModel mViewModel;
    protected BackButtonListener mBackButtonListener;
    /**
     * These are three String slots with generic names. getCheckInDate reads mFirstText,
     * getDriverName reads mSecondText and getPlateNumber reads mThirdText, so those getters are
     * what give each field its meaning.
     */
    protected String mFirstText;
    protected String mSecondText;
    protected String mThirdText;

    protected GatePassBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView gatePassTitleTV
        , android.widget.TextView completeCarImage
        , ae.branorio.common_ui.customs.CustomLoadingButton submitGatePassBTN
        , ae.branorio.common_ui.customs.TextualCustomToolbar gatePassToolbar
        , android.widget.TextView textView
        , android.widget.TextView gatePassSubTitleTV
        , androidx.constraintlayout.widget.ConstraintLayout completeCarImage2
        , android.widget.LinearLayout notifyLL
        , android.widget.TextView notifyHeaderTV
        , android.widget.TextView notifyServiceCenterTitleTV
        , android.widget.TextView notifyServiceCenterValueTV
        , android.widget.ScrollView scrollView2
        , android.widget.TextView gatePassAdditionalInfoTV
        , android.widget.TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gatePassTitleTV = gatePassTitleTV;
        // Arguments are renamed as they are stored: submitGatePassBTN becomes closeButton,
        // completeCarImage2 becomes rootLayout, and notifyLL becomes gatePassContainer. Code using
        // the binding must use the field names.
        this.closeButton = submitGatePassBTN;
        this.gatePassToolbar = gatePassToolbar;
        this.gatePassSubTitleTV = gatePassSubTitleTV;
        this.rootLayout = completeCarImage2;
        this.gatePassContainer = notifyLL;
        this.notifyServiceCenterTitleTV = notifyServiceCenterTitleTV;
        this.notifyServiceCenterValueTV = notifyServiceCenterValueTV;
        this.gatePassAdditionalInfoTV = gatePassAdditionalInfoTV;
    }
    public abstract void setCheckInDate(String FirstText);
    public abstract void setDriverName(String SecondText);
    public abstract void setPlateNumber(String ThirdText);
    /**
     * setListener takes the back-button listener, and getListener reads it back from
     * mBackButtonListener.
     */
    public abstract void setListener(BackButtonListener BackButtonListener);
    public abstract void setViewModel(GatePassViewModel ViewModel);
    public GatePassViewModel getViewModel() { return mViewModel; }
    public BackButtonListener getListener() { return mBackButtonListener; }
    /**
     * Plain reads with no lock, unlike the dirty-flag handling in the concrete bindings.
     */
    public String getCheckInDate() { return mFirstText; }
    public String getDriverName() { return mSecondText; }
    public String getPlateNumber() { return mThirdText; }
    public final android.widget.TextView gatePassTitleTV;
    public final ae.branorio.common_ui.customs.CustomLoadingButton closeButton;
    public final ae.branorio.common_ui.customs.TextualCustomToolbar gatePassToolbar;
    public final android.widget.TextView gatePassSubTitleTV;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.LinearLayout gatePassContainer;
    public final android.widget.TextView notifyServiceCenterTitleTV;
    public final android.widget.TextView notifyServiceCenterValueTV;
    public final android.widget.TextView gatePassAdditionalInfoTV;
}
