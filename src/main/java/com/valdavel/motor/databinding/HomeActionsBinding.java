/*
 * Binds a column of eight CustomActionButtons to a MainActivityViewModel. A full rebind sets each
 * button's label, icon and style once. Only firstSlideLayout's visibility tracks view-model state,
 * through getFilterVisibilityLive registered as observable slot 0. Four buttons forward taps
 * through OnClickListener instances whose source ids pick a view-model method in
 * _internalCallbackOnClick. Setters and LiveData changes only set bits in mDirtyFlags, and
 * executeBindings consumes them under the binding's lock.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.OnClickListener;
import com.valdavel.motor.ui.main.MainActivityViewModel;

public class HomeActionsBinding extends ActionButtonsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every view reached here carries a binding tag, so none has to be located by id
     * alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root LinearLayout from slot 0, kept so that its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Source ids are 4 for this listener, 2 for mBookingListener, 3 for mModelsListener and 1 for
     * mStorageListener. The id, not the field name, decides what a tap does.
     */
    @NonNull
    private final View.OnClickListener mBookTestDriveListener;

    @NonNull
    private final View.OnClickListener mBookingListener;

    @NonNull
    private final View.OnClickListener mModelsListener;

    @NonNull
    private final View.OnClickListener mStorageListener;

    /**
     * Bits: 0x1 filter-visibility LiveData changed, 0x2 new view model, 0x4 full rebind. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("this-escape")
    public HomeActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root layout and slots 1 to 8 are the action buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }

    @SuppressWarnings("this-escape")
    private HomeActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        // The 1 declares a single observable slot, id 0, which holds the filter-visibility
        // LiveData.
        super(bindingComponent, root, 1
                , (CustomActionButton) bindings[5]
                , (CustomActionButton) bindings[2]
                , (CustomActionButton) bindings[6]
                , (CustomActionButton) bindings[3]
                , (CustomActionButton) bindings[8]
                , (CustomActionButton) bindings[1]
                , (CustomActionButton) bindings[7]
                , (CustomActionButton) bindings[4]
        );
        // Each setTag(null) clears the binding tag once mapBindings has placed that view in its
        // slot.
        this.fifthSlideLayout.setTag(null);
        this.secondSlideLayout.setTag(null);
        this.brandsBtn.setTag(null);
        this.buyOnlineActionBtn.setTag(null);
        this.contactSupportBTN.setTag(null);
        this.firstSlideLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ncrBtn.setTag(null);
        this.fourthSlideLayout.setTag(null);
        setRootTag(root);
        // listeners
        mBookTestDriveListener = new OnClickListener(this, 4);
        mBookingListener = new OnClickListener(this, 2);
        mModelsListener = new OnClickListener(this, 3);
        mStorageListener = new OnClickListener(this, 1);
        // Queues the first full pass, so labels, icons and listeners exist before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 lies in both masks used by executeBindings, 0x7 and
                // 0x4, so it alone reruns every section.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first executeBindings, and pending again after
            // any setter or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMainViewModel(@Nullable MainActivityViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // 0x2 falls only in mask 0x7. A new view model therefore re-reads and re-registers the
            // visibility LiveData without redoing labels and icons.
            mDirtyFlags |= 0x2L;
        }
        // Fires under the same id that setVariable accepts for the view model.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading, int fieldId) {
        // Only a whole-object change (BR._all) marks the visibility data dirty. Returning true
        // asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, @Nullable View callbackArg) {
        // Source id 4 (fifthSlideLayout) calls showServiceNotice, 2 (secondSlideLayout) calls
        // showBrandsDialog, 3 (fourthSlideLayout) calls showSalesDialog and 1 (firstSlideLayout)
        // calls showFeatureNotice. Any other id matches no case and does nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // mainViewModel
                MainActivityViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;

                // Each case copies mMainViewModel to a local first, so the null check and the call
                // see the same object. With no view model the tap is ignored.
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.showServiceNotice();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mainViewModel
                MainActivityViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.showBrandsDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mainViewModel
                MainActivityViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.showSalesDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // mainViewModel
                MainActivityViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.showFeatureNotice();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock. A change made while the views update then
            // sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // firstSlideLayout is gone unless mainViewModel.getFilterVisibilityLive() holds true
        int actionButton6Visibility = 0;
        // mainViewModel
        MainActivityViewModel mainViewModel = mMainViewModel;

        // Runs on an isLoading change, a new view model or a full rebind. A null view model or a
        // null value unboxes to false, which leaves firstSlideLayout GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> mainViewModelIsLoading = null;
            if (mainViewModel != null) {
                mainViewModelIsLoading = mainViewModel.getFilterVisibilityLive();
            }
            // Observes under local id 0 so that later emissions reach onChangeIsLoading. With no
            // view model, the null source drops any earlier observer.
            updateLiveDataRegistration(0, mainViewModelIsLoading);

            // For example, a value of true keeps actionButton6Visibility at 0, which equals
            // View.VISIBLE. False or null switches it to GONE a few lines below.
            boolean isLoading = ViewDataBinding.safeUnbox(
                    mainViewModelIsLoading != null ? mainViewModelIsLoading.getValue() : null);
            if (isLoading) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            if (!isLoading) {
                actionButton6Visibility = View.GONE;
            }
        }
        // Runs on a full rebind only. Labels, icons and listeners never change, so they skip the
        // isLoading-only passes. Only fifthSlideLayout, secondSlideLayout, firstSlideLayout and fourthSlideLayout get a click listener here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fifthSlideLayout.setOnClickListener(mBookTestDriveListener);
            this.fifthSlideLayout.setActionText(this.fifthSlideLayout.getResources().getString(R.string.explore_brands_book_test_drive));
            this.fifthSlideLayout.setIcon(AppCompatResources.getDrawable(this.fifthSlideLayout.getContext(), R.drawable.ic_test_drive));
            // Every button gets the same three style flags: highlighted, secondary line visible
            // and minimum height. Only text, icon and listener differ from button to button.
            this.fifthSlideLayout.setHighlighted(true);
            this.fifthSlideLayout.setSecondaryVisible(true);
            this.fifthSlideLayout.setIsMinHeight(true);
            // Every button gets an empty secondary text except fourthSlideLayout, which shows
            // home_assistance_desc.
            this.fifthSlideLayout.setSecondaryText("");
            this.secondSlideLayout.setOnClickListener(mBookingListener);
            this.secondSlideLayout.setActionText(this.secondSlideLayout.getResources().getString(R.string.service_header_title));
            this.secondSlideLayout.setIcon(AppCompatResources.getDrawable(this.secondSlideLayout.getContext(), R.drawable.ic_home_card_booking));
            this.secondSlideLayout.setHighlighted(true);
            this.secondSlideLayout.setSecondaryVisible(true);
            this.secondSlideLayout.setIsMinHeight(true);
            this.secondSlideLayout.setSecondaryText("");
            // brandsBtn, buyOnlineActionBtn, contactSupportBTN and ncrBtn get no listener in this
            // method, so their taps reach no view-model method through this binding.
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
            // firstSlideLayout is configured on each full rebind even while hidden. Its visibility
            // is applied only after this block.
            this.firstSlideLayout.setOnClickListener(mStorageListener);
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
            // mModelsListener carries id 3, so a tap on this button calls showSalesDialog.
            this.fourthSlideLayout.setOnClickListener(mModelsListener);
            this.fourthSlideLayout.setActionText(this.fourthSlideLayout.getResources().getString(R.string.home_assistance_title));
            this.fourthSlideLayout.setIcon(AppCompatResources.getDrawable(this.fourthSlideLayout.getContext(), R.drawable.ic_home_card_roadside));
            this.fourthSlideLayout.setHighlighted(true);
            this.fourthSlideLayout.setSecondaryVisible(true);
            this.fourthSlideLayout.setIsMinHeight(true);
            this.fourthSlideLayout.setSecondaryText(this.fourthSlideLayout.getResources().getString(R.string.home_assistance_desc));
        }
        // Mask 0x7 covers all three bits, so visibility is reapplied on every pass. On a full
        // rebind it follows the button's static setup above.
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstSlideLayout.setVisibility(actionButton6Visibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view-model id is handled. False tells the caller this layout has no variable
        // with that id.
        if (168 == variableId) setMainViewModel((MainActivityViewModel) variable);
        else return false;
        return true;
    }
}
