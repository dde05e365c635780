/*
 * Binds the home screen to a MainActivityViewModel. Each of the view model's LiveData sources, the
 * two included layouts (actionsView and bottomSection), the listener and the model itself map to a
 * bit in dirtyFlags, and executeBindings re-reads only the sources whose bits are set before it
 * updates views. Each LiveData is re-registered under a fixed local field id, so a later value
 * change arrives in onFieldChange, sets its bit and schedules a rebind. Four BindingClickListener
 * instances send taps through onClick by source id, either to the view model's dialogs or to the
 * listener.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CustomHorizontalEmptyView;
import ae.branorio.common_ui.customs.CustomNestedScrollView;
import ae.branorio.common_ui.customs.ExecutableCallback;

import app.api.response.UserType;
import app.model.AppUser;
import app.model.Car;
import app.model.Offer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.main.MainActivityViewModel;

import java.util.List;

public class HomeBinding2 extends MainBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    /**
     * Taps are routed by source id: phone 3, icon 1, navigate 4 and call 2, as dispatched in
     * onClick.
     */
    @Nullable
    private final View.OnClickListener phoneClickListener;
    @Nullable
    private final View.OnClickListener iconClickListener;
    @Nullable
    private final View.OnClickListener navigateClickListener;
    @Nullable
    private final View.OnClickListener callClickListener;
    private final CustomHorizontalEmptyView emptyView;
    private final TextView statusText;
    private final TextView callText;
    private final LinearLayout actionsLayout2;
    private final TextView addressText;
    private final TextView navigateText;
    /**
     * Each observed field's bit is 1 shifted left by its local field id (0 to 10, bits 1 to 1024);
     * 8 is bottomSection and 512 actionsView. 2048 marks the listener, 4096 the view model and
     * 8192 a full refresh. Bits from 0x4000 upward are set only on the local copy inside
     * executeBindings.
     */
    private long dirtyFlags;

    static {
        // 19 slots; slot 5, actionsLayout2, includes layout_home_actions into slot 15, and slot 6
        // includes layout_get_started into slot 16.
        includes = new ViewDataBinding.IncludedLayouts(19);
        includes.setIncludes(5, new String[]{"layout_home_actions"}, new int[]{15}, new int[]{R.layout.layout_home_actions});
        includes.setIncludes(6, new String[]{"layout_get_started"}, new int[]{16}, new int[]{R.layout.layout_get_started});
        viewIdMap = new SparseIntArray();
        // logoIV and scrollView are located by id into slots 17 and 18 instead of by binding tag.
        viewIdMap.put(R.id.logoIV, 17);
        viewIdMap.put(R.id.scrollView, 18);
    }

    public HomeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIdMap));
    }

    private HomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 observable local fields: nine LiveData plus the two included bindings under ids 3 and
        // 9.
        super(bindingComponent, root, 11, (ActionButtonsBinding) bindings[15], (LottieAnimationView) bindings[9], (RecyclerView) bindings[11], (LinearLayout) bindings[6], (TwoLabelBinding) bindings[16], (TextView) bindings[3], (ImageView) bindings[17], (RecyclerView) bindings[14], (MotionLayout) bindings[0], (ProgressBar) bindings[2], (CustomNestedScrollView) bindings[18], (ImageView) bindings[1], (TextView) bindings[4]);
        // -1 marks everything dirty until invalidateAll at the end narrows it to bit 8192.
        this.dirtyFlags = -1;
        setContainedBinding(this.actionsView);
        this.animationView.setTag(null);
        this.recyclerView.setTag(null);
        this.content.setTag(null);
        setContainedBinding(this.bottomSection);
        this.titleText.setTag(null);
        this.emptyView = (CustomHorizontalEmptyView) bindings[10];
        this.emptyView.setTag(null);
        this.statusText = (TextView) bindings[12];
        this.statusText.setTag(null);
        this.callText = (TextView) bindings[13];
        this.callText.setTag(null);
        this.actionsLayout2 = (LinearLayout) bindings[5];
        this.actionsLayout2.setTag(null);
        this.addressText = (TextView) bindings[7];
        this.addressText.setTag(null);
        this.navigateText = (TextView) bindings[8];
        this.navigateText.setTag(null);
        this.secondaryList.setTag(null);
        this.motionLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The source id ties each listener to an onClick case: 3 opens the notification dialog, 1
        // runs the listener, 4 opens the price dialog and 2 the body dialog. They are created
        // before invalidateAll so they exist when the first full pass attaches them.
        this.phoneClickListener = new BindingClickListener(this, 3);
        this.iconClickListener = new BindingClickListener(this, 1);
        this.navigateClickListener = new BindingClickListener(this, 4);
        this.callClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 (0x2000) is part of every mask in executeBindings, so the next pass re-reads
            // all LiveData and reattaches the constant texts and the click listeners.
            this.dirtyFlags = 8192;
        }
        // The included layouts are invalidated too, so a full refresh also rebuilds their views.
        this.actionsView.invalidateAll();
        this.bottomSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts as pending for this binding.
        if (this.actionsView.hasPendingBindings()) {
            return true;
        }
        if (this.bottomSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, not the handler's name. 0 is
        // getHasCouponsLive, 1 getSelectedBodyTypesLive, 2 getOnlineFlagLive, 4 getUserTypeLive
        // and 5 getLoadingLive. 6 is getCarDetailsLive, 7 getLoadingFlagLiveData, 8
        // getOnlineFlagLive and 10 getBrandsFilterLive. Returning true requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeBrandList((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeRefreshing((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeGetStarted((TwoLabelBinding) object, fieldId);
            case 4:
                return onChangeUserType((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeEmptyVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeDealerState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeProgressVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeErrorVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeHomeActions((ActionButtonsBinding) object, fieldId);
            case 10:
                return onChangeVehicleList((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their own LiveData are observed against the
        // same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.actionsView.setLifecycleOwner(lifecycleOwner);
        this.bottomSection.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeHomeActions(ActionButtonsBinding homeActions, int i) {
        // As in every handler here, only fieldId 0 sets the bit. No mask in executeBindings tests
        // 512; the include is still flushed by executeBindingsOn at the end of every pass.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGetStarted(TwoLabelBinding getStarted, int i) {
        // Bit 8 for bottomSection follows the same fieldId 0 rule.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDealerState(androidx.lifecycle.MutableLiveData<AppUser> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                // Bit 64 refreshes the user-based views and, through mask 0x3450, also re-reads
                // the cars LiveData, because navigateText needs both values.
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVehicleList(androidx.lifecycle.LiveData<List<Car>> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                // Bit 1024 also re-reads the user LiveData (mask 0x3450), since the car-count
                // visibility takes the user as well.
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 8 is getOnlineFlagLive. Bit 256 toggles statusText.
     */
    private boolean onChangeErrorVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBrandList(androidx.lifecycle.MutableLiveData<List<Offer>> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 7 is getLoadingFlagLiveData. Bit 128 sets loadingBar visibility.
     */
    private boolean onChangeProgressVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserType(androidx.lifecycle.MutableLiveData<UserType> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                // Bit 16 re-reads only the user type, yet the greeting block at 0x3050 runs on it
                // and also takes the user.
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListener(ExecutableCallback executableCallback) {
        // No mask in executeBindings tests bit 2048; mListener is only read when the icon is
        // tapped.
        this.mListener = executableCallback;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MainActivityViewModel mainActivityViewModel) {
        // Bit 4096 is in every LiveData mask. A new model re-reads and re-registers all nine
        // LiveData and is handed to actionsView.
        this.mViewModel = mainActivityViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The listener and the view model are read at tap time, so replacing them later takes
        // effect without a rebind; a null target makes the tap do nothing. A tap on emptyView
        // carries id 3 and calls showNotificationDialog.
        switch (sourceId) {
            case 1:
                ExecutableCallback executableCallback = this.mListener;
                if (executableCallback != null) {
                    executableCallback.execute();
                }
                return;
            case 2:
                MainActivityViewModel mainActivityViewModel = this.mViewModel;
                if (mainActivityViewModel != null) {
                    mainActivityViewModel.showBodyDialog();
                }
                return;
            case 3:
                MainActivityViewModel mainActivityViewModel2 = this.mViewModel;
                if (mainActivityViewModel2 != null) {
                    mainActivityViewModel2.showNotificationDialog();
                }
                return;
            case 4:
                MainActivityViewModel mainActivityViewModel3 = this.mViewModel;
                if (mainActivityViewModel3 != null) {
                    mainActivityViewModel3.showPriceDialog();
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change signalled during this pass
            // marks bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainActivityViewModel viewModel = this.mViewModel;
        boolean isUser;
        AppUser user;
        List<Car> cars;
        Boolean hasCoupons;
        List<Offer> offers;
        int progressVisibility;
        int userVisibility;
        Boolean errorVisible;
        Boolean onlineFlag;
        Boolean loading;
        // 0x35f7 is every LiveData bit (0x5f7) plus the view model and full-refresh bits; a change
        // limited to the includes or the listener skips every LiveData read.
        if ((dirtyFlags & 0x35f7L) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData<Boolean> hasCouponsLive;
                if (viewModel != null) {
                    hasCouponsLive = viewModel.getHasCouponsLive();
                } else {
                    hasCouponsLive = null;
                }
                // updateLiveDataRegistration points field 0 at the current LiveData, or drops the
                // observation when the model is null; a null value is passed on as is.
                updateLiveDataRegistration(0, hasCouponsLive);
                if (hasCouponsLive != null) {
                    hasCoupons = hasCouponsLive.getValue();
                } else {
                    hasCoupons = null;
                }
            } else {
                hasCoupons = null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<List<Offer>> offersLive;
                if (viewModel != null) {
                    offersLive = viewModel.getSelectedBodyTypesLive();
                } else {
                    offersLive = null;
                }
                updateLiveDataRegistration(1, offersLive);
                if (offersLive != null) {
                    offers = offersLive.getValue();
                } else {
                    offers = null;
                }
            } else {
                offers = null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData<Boolean> onlineFlagLive;
                if (viewModel != null) {
                    onlineFlagLive = viewModel.getOnlineFlagLive();
                } else {
                    onlineFlagLive = null;
                }
                updateLiveDataRegistration(2, onlineFlagLive);
                if (onlineFlagLive != null) {
                    onlineFlag = onlineFlagLive.getValue();
                } else {
                    onlineFlag = null;
                }
            } else {
                onlineFlag = null;
            }
            // Also runs on user changes (64), because the greeting at 0x3050 takes both the user
            // and isUser.
            if ((dirtyFlags & 0x3050L) != 0) {
                LiveData<UserType> userTypeLive;
                if (viewModel != null) {
                    userTypeLive = viewModel.getUserType();
                } else {
                    userTypeLive = null;
                }
                updateLiveDataRegistration(4, userTypeLive);
                // isUser is true only when the value is UserType.USER; a null model, LiveData or
                // value gives false.
                if ((userTypeLive != null ? userTypeLive.getValue() : null) == UserType.USER) {
                    isUser = true;
                } else {
                    isUser = false;
                }
            } else {
                isUser = false;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<Boolean> loadingLive;
                if (viewModel != null) {
                    loadingLive = viewModel.getLoadingLive();
                } else {
                    loadingLive = null;
                }
                updateLiveDataRegistration(5, loadingLive);
                if (loadingLive != null) {
                    loading = loadingLive.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            // Read on a user (64) or a cars (1024) change, because the car-count visibility needs
            // the user; userVisibility below is only derived when the 0x3040 bits are set.
            if ((dirtyFlags & 0x3450L) != 0) {
                LiveData<AppUser> userLive;
                if (viewModel != null) {
                    userLive = viewModel.getCarDetailsLive();
                } else {
                    userLive = null;
                }
                updateLiveDataRegistration(6, userLive);
                if (userLive != null) {
                    user = userLive.getValue();
                } else {
                    user = null;
                }
                long userDirty = dirtyFlags & 0x3040L;
                if (userDirty != 0) {
                    boolean noUser = user == null;
                    if (userDirty != 0) {
                        // Branch markers on the local copy only; no later mask reads 0x4000 or
                        // 0x8000.
                        dirtyFlags |= noUser ? 0x8000L : 0x4000L;
                    }
                    // hidden but keeps its space while no user is loaded
                    if (noUser) {
                        userVisibility = 4;
                    } else {
                        userVisibility = 0;
                    }
                } else {
                    userVisibility = 0;
                }
            } else {
                user = null;
                userVisibility = 0;
            }
            long progressDirty = dirtyFlags & 0x3080L;
            if (progressDirty != 0) {
                LiveData<Boolean> progressVisibleLive;
                if (viewModel != null) {
                    progressVisibleLive = viewModel.getLoadingFlagLiveData();
                } else {
                    progressVisibleLive = null;
                }
                updateLiveDataRegistration(7, progressVisibleLive);
                // safeUnbox turns a null Boolean into false, so a missing model or value hides
                // loadingBar: 8 is View.GONE, 0 View.VISIBLE.
                boolean progressVisible = safeUnbox(progressVisibleLive != null ? progressVisibleLive.getValue() : null);
                if (progressDirty != 0) {
                    dirtyFlags |= progressVisible ? 0x20000L : 0x10000L;
                }
                if (progressVisible) {
                    progressVisibility = 0;
                } else {
                    progressVisibility = 8;
                }
            } else {
                progressVisibility = 0;
            }
            // Same getter as field 2 but registered as field 8, so statusText follows bit 256
            // apart from emptyView on bit 4.
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<Boolean> errorVisibleLive;
                if (viewModel != null) {
                    errorVisibleLive = viewModel.getOnlineFlagLive();
                } else {
                    errorVisibleLive = null;
                }
                updateLiveDataRegistration(8, errorVisibleLive);
                if (errorVisibleLive != null) {
                    errorVisible = errorVisibleLive.getValue();
                } else {
                    errorVisible = null;
                }
            } else {
                errorVisible = null;
            }
            // Read on cars or user changes, mirroring the user read above, so navigateText always
            // receives both current values.
            if ((dirtyFlags & 0x3440L) != 0) {
                LiveData<List<Car>> carsLive;
                if (viewModel != null) {
                    carsLive = viewModel.getBrandsFilterLive();
                } else {
                    carsLive = null;
                }
                updateLiveDataRegistration(10, carsLive);
                if (carsLive != null) {
                    cars = carsLive.getValue();
                } else {
                    cars = null;
                }
            } else {
                cars = null;
            }
        } else {
            // Defaults for passes that change no LiveData; every block that would use them is
            // skipped because its mask needs a LiveData, model or full-refresh bit.
            progressVisibility = 0;
            onlineFlag = null;
            userVisibility = 0;
            loading = null;
            isUser = false;
            errorVisible = null;
            cars = null;
            offers = null;
            user = null;
            hasCoupons = null;
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Only a new model or a full refresh hands the model to actionsView; LiveData updates
            // alone do not.
            this.actionsView.setMainViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            ViewBindings.setVisibleIfTrue(this.animationView, loading);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            RecyclerBindingsKt.bindHomeCars(this.recyclerView, cars);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.bottomSection.setViewModel(user);
            // Both this call and setEmptyViewVisible below take emptyView; when both masks fire,
            // the online-flag call runs last.
            ViewBindings.hideEmptyViewWithoutCustomer(this.emptyView, user);
            ViewBindings.setVisibilityForCustomer(this.addressText, user);
            this.subtitleText.setVisibility(userVisibility);
        }
        if ((dirtyFlags & 0x3050L) != 0) {
            ViewBindings.setGreetingText(this.titleText, user, isUser);
        }
        // Full refresh only: the empty view's texts and icon, and the tap wiring of emptyView to
        // id 3, callText to id 4, navigateText to id 2 and iconView to id 1.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.emptyView.setOnClickListener(this.phoneClickListener);
            this.emptyView.setDetails(this.emptyView.getResources().getString(R.string.home_cars_empty_error_message));
            this.emptyView.setIcon(AppCompatResources.getDrawable(this.emptyView.getContext(), R.drawable.ic_info));
            this.emptyView.setTitle(this.emptyView.getResources().getString(R.string.home_cars_empty_error));
            this.callText.setOnClickListener(this.navigateClickListener);
            this.navigateText.setOnClickListener(this.callClickListener);
            this.iconView.setOnClickListener(this.iconClickListener);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            ViewBindings.setEmptyViewVisible(this.emptyView, onlineFlag);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            ViewBindings.setVisibleIfTrue(this.statusText, errorVisible);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            ViewBindings.setVisibilityForOffers(this.callText, offers);
            RecyclerBindingsKt.bindOffers(this.secondaryList, offers);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // addressText is also set by setVisibilityForCustomer above; on a full pass this
            // coupon call runs after it. secondaryList gets the inverse of the same flag.
            ViewBindings.setVisibleIfTrue(this.addressText, hasCoupons);
            ViewBindings.setVisibilityInverseFlag(this.secondaryList, hasCoupons);
        }
        if ((dirtyFlags & 0x3440L) != 0) {
            ViewBindings.setVisibilityForCarsCount(this.navigateText, cars, user);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.loadingBar.setVisibility(progressVisibility);
        }
        // Both includes are flushed at the end of every pass, whatever the bits.
        executeBindingsOn(this.actionsView);
        executeBindingsOn(this.bottomSection);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the notifyPropertyChanged ids in the setters; an unknown id returns false
        // so the caller knows it was not handled.
        if (60 == variableId) setListener((ExecutableCallback) variable);
        else if (168 == variableId) setViewModel((MainActivityViewModel) variable);
        else return false;
        return true;
    }
}
