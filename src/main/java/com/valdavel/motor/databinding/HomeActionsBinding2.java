/*
 * Binds a row of eight action buttons to a MainActivityViewModel. The constructor pulls the root
 * and the buttons out of the bindings array, creates four click listeners numbered 1 to 4, and
 * requests a first pass. On a full rebind, executeBindings sets each button's text, icon, flags
 * and listener. Whenever the view model or its filterVisibilityLive LiveData changes, it shows or
 * hides firstSlideLayout. Clicks on the four buttons with listeners return through onClick, which
 * reads the current view model and calls one of its show methods.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.main.MainActivityViewModel;

public class HomeActionsBinding2 extends ActionButtonsBinding implements com.valdavel.motor.generated.callback.BindingClickListener.ClickHandler {

    /**
     * Both lookups are null: the layout has no includes, and no view is mapped by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private final View.OnClickListener salesClickListener;
    @Nullable
    private final View.OnClickListener featureClickListener;
    @Nullable
    private final View.OnClickListener serviceClickListener;
    @Nullable
    private final View.OnClickListener brandsClickListener;

    /**
     * Pending-work bits: 0x1 means the filterVisibilityLive value changed, 0x2 a new view model,
     * 0x4 a full rebind. The field starts at -1 until invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public HomeActionsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root LinearLayout at 0 and eight CustomActionButtons at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeActionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0, which holds the filterVisibilityLive LiveData.
        super(bindingComponent, root, 1
                , (ae.branorio.common_ui.customs.CustomActionButton) bindings[5]
                , (ae.branorio.common_ui.customs.CustomActionButton) bindings[2]
                , (ae.branorio.common_ui.customs.CustomActionButton) bindings[6]
                , (ae.branorio.common_ui.customs.CustomActionButton) bindings[3]
                , (ae.branorio.common_ui.customs.CustomActionButton) bindings[8]
                , (ae.branorio.common_ui.customs.CustomActionButton) bindings[1]
                , (ae.branorio.common_ui.customs.CustomActionButton) bindings[7]
                , (ae.branorio.common_ui.customs.CustomActionButton) bindings[4]
        );
        // No view is mapped by id, so the constructor clears the tags of all nine views.
        this.fifthSlideLayout.setTag(null);
        this.secondSlideLayout.setTag(null);
        this.brandsBtn.setTag(null);
        this.buyOnlineActionBtn.setTag(null);
        this.contactSupportBTN.setTag(null);
        this.firstSlideLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ncrBtn.setTag(null);
        this.fourthSlideLayout.setTag(null);
        setRootTag(root);
        // listeners
        salesClickListener = new BindingClickListener(this, 3);
        featureClickListener = new BindingClickListener(this, 1);
        serviceClickListener = new BindingClickListener(this, 4);
        brandsClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites pending bits. 0x4 also lies inside the 0x7 mask, so a full rebind
            // refreshes the visibility too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use. Other ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0:
                return onIsLoadingChanged((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onIsLoadingChanged(androidx.lifecycle.LiveData<Boolean> IsLoading, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a change of the whole LiveData value. Marking 0x1 makes the next pass
            // read it again.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMainViewModel(@Nullable MainActivityViewModel MainViewModel) {
        mMainViewModel = MainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 168 is the id that setVariable maps to this setter.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive mid-pass set new bits and
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mainViewModelIsLoadingValue = null;
        int mainViewModelIsLoadingValueVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<Boolean> mainViewModelIsLoading = null;
        com.valdavel.motor.ui.main.MainActivityViewModel mainViewModel = mMainViewModel;

        // Example: after setMainViewModel only 0x2 is set. 0x2 & 0x7 is nonzero, so slot 0 is
        // pointed at the new model's LiveData (or at null when the model is null) and the value is
        // read again. 0x2 & 0x4 is zero, so texts, icons and listeners stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {
            // read mainViewModel.filterVisibilityLive
            if (mainViewModel != null) {
                mainViewModelIsLoading = mainViewModel.getFilterVisibilityLive();
            }
            updateLiveDataRegistration(0, mainViewModelIsLoading);
            // read mainViewModel.filterVisibilityLive.getValue
            if (mainViewModelIsLoading != null) {
                mainViewModelIsLoadingValue = mainViewModelIsLoading.getValue();
            }

            // The unboxed value is used as is, not inverted, so true leads to VISIBLE.
            boolean mainViewModelIsLoadingValueEmpty = ViewDataBinding.safeUnbox(mainViewModelIsLoadingValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (mainViewModelIsLoadingValueEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // visible only while the value is true
            mainViewModelIsLoadingValueVISIBLEGONE = ((mainViewModelIsLoadingValueEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs only on a full invalidate. Mapping: fifthSlideLayout uses 4 (showServiceNotice),
        // secondSlideLayout uses 2 (showBrandsDialog), firstSlideLayout uses 1 (showFeatureNotice),
        // fourthSlideLayout uses 3 (showSalesDialog). Buttons 3, 4, 5 and 7 get no listener here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fifthSlideLayout.setOnClickListener(serviceClickListener);
            this.fifthSlideLayout.setActionText(this.fifthSlideLayout.getResources().getString(R.string.explore_brands_book_test_drive));
            this.fifthSlideLayout.setIcon(AppCompatResources.getDrawable(this.fifthSlideLayout.getContext(), R.drawable.ic_test_drive));
            // All eight buttons get the same highlighted, secondary-visible and minimum-height
            // flags. They differ only in text, icon and, for four of them, the click listener.
            this.fifthSlideLayout.setHighlighted(true);
            this.fifthSlideLayout.setSecondaryVisible(true);
            this.fifthSlideLayout.setIsMinHeight(true);
            this.fifthSlideLayout.setSecondaryText("");
            this.secondSlideLayout.setOnClickListener(brandsClickListener);
            this.secondSlideLayout.setActionText(this.secondSlideLayout.getResources().getString(R.string.service_header_title));
            this.secondSlideLayout.setIcon(AppCompatResources.getDrawable(this.secondSlideLayout.getContext(), R.drawable.ic_home_card_booking));
            this.secondSlideLayout.setHighlighted(true);
            this.secondSlideLayout.setSecondaryVisible(true);
            this.secondSlideLayout.setIsMinHeight(true);
            this.secondSlideLayout.setSecondaryText("");
            this.brandsBtn.setActionText(this.brandsBtn.getResources().getString(R.string.home_models_title));
            this.brandsBtn.setIcon(AppCompatResources.getDrawable(this.brandsBtn.getContext(), R.drawable.ic_discover_latest_model));
            this.brandsBtn.setHighlighted(true);
            this.brandsBtn.setSecondaryVisible(true);
            this.brandsBtn.setIsMinHeight(true);
            this.brandsBtn.setSecondaryText("");
            this.buyOnlineActionBtn.setActionText(this.buyOnlineActionBtn.getResources().getString(R.string.explore_brands_buy_online));
            this.buyOnlineActionBtn.setIcon(AppCompatResources.getDrawable(this.buyOnlineActionBtn.getContext(), R.drawable.ic_buyonline));
            this.buyOnlineActionBtn.setHighlighted(true);
            this.buyOnlineActionBtn.setSecondaryVisible(true);
            this.buyOnlineActionBtn.setIsMinHeight(true);
            this.buyOnlineActionBtn.setSecondaryText("");
            this.contactSupportBTN.setActionText(this.contactSupportBTN.getResources().getString(R.string.home_support_button));
            this.contactSupportBTN.setIcon(AppCompatResources.getDrawable(this.contactSupportBTN.getContext(), R.drawable.ic_home_contact_support));
            this.contactSupportBTN.setHighlighted(true);
            this.contactSupportBTN.setSecondaryVisible(true);
            this.contactSupportBTN.setIsMinHeight(true);
            this.contactSupportBTN.setSecondaryText("");
            this.firstSlideLayout.setOnClickListener(featureClickListener);
            this.firstSlideLayout.setActionText(this.firstSlideLayout.getResources().getString(R.string.home_ferrari_storage_service));
            this.firstSlideLayout.setIcon(AppCompatResources.getDrawable(this.firstSlideLayout.getContext(), R.drawable.ic_home_ferrari_storage_service));
            this.firstSlideLayout.setHighlighted(true);
            this.firstSlideLayout.setSecondaryVisible(true);
            this.firstSlideLayout.setIsMinHeight(true);
            this.firstSlideLayout.setSecondaryText("");
            this.ncrBtn.setActionText(this.ncrBtn.getResources().getString(R.string.sidemenu_ncr));
            this.ncrBtn.setIcon(AppCompatResources.getDrawable(this.ncrBtn.getContext(), R.drawable.ic_ncr));
            this.ncrBtn.setHighlighted(true);
            this.ncrBtn.setSecondaryVisible(true);
            this.ncrBtn.setIsMinHeight(true);
            this.ncrBtn.setSecondaryText("");
            this.fourthSlideLayout.setOnClickListener(salesClickListener);
            this.fourthSlideLayout.setActionText(this.fourthSlideLayout.getResources().getString(R.string.home_assistance_title));
            this.fourthSlideLayout.setIcon(AppCompatResources.getDrawable(this.fourthSlideLayout.getContext(), R.drawable.ic_home_card_roadside));
            this.fourthSlideLayout.setHighlighted(true);
            this.fourthSlideLayout.setSecondaryVisible(true);
            this.fourthSlideLayout.setIsMinHeight(true);
            // Only fourthSlideLayout gets a non-empty secondary text; the other buttons get "".
            this.fourthSlideLayout.setSecondaryText(this.fourthSlideLayout.getResources().getString(R.string.home_assistance_desc));
        }
        // A null model, null LiveData or null value unboxes to false, so firstSlideLayout is GONE.
        // Only a true value shows it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstSlideLayout.setVisibility(mainViewModelIsLoadingValueVISIBLEGONE);
        }
    }

    /**
     * The view model is read when the click happens, so a click before setMainViewModel, or after
     * it was set to null, does nothing. Numbers other than 1 to 4 fall through the switch and do
     * nothing.
     */
    @Override
    public final void onClick(int num, View callbackArg_0) {
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;
        // mainViewModel
        com.valdavel.motor.ui.main.MainActivityViewModel mainViewModel = mMainViewModel;


        switch (num) {
            case 1:
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.showFeatureNotice();
                }
                break;
            case 2:
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.showBrandsDialog();
                }
                break;
            case 3:
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.showSalesDialog();
                }
                break;
            case 4:
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.showServiceNotice();
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted. Any other id returns false so the caller knows this layout has
        // no such variable.
        if (168 == variableId) setMainViewModel((MainActivityViewModel) variable);
        else return false;
        return true;
    }
}
