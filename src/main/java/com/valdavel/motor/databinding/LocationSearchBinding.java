/*
 * Binds a location and brand search screen to a MainActivityViewModel and an ExecutableCallback.
 * Seven LiveData values from the view model are observed in local slots 0 to 6, and each change
 * sets one dirty bit. executeBindings reads and applies only the values whose bits are set,
 * feeding menuList, bottomList and searchList through RecyclerBindingsKt and toggling images and
 * progress bars through ViewBindings. Two click listeners, made once in the constructor, route
 * taps back into onClick, which reads the current variables at tap time. Bits 0x1 to 0x40 match
 * the seven slots, 0x80 is the callback, 0x100 the view model and 0x200 invalidateAll.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.ExecutableCallback;

import app.model.Brand;
import app.model.Location2;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.main.MainActivityViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class LocationSearchBinding extends MainScreenBinding2 implements BindingClickListener.ClickHandler {

    /**
     * There are no included layouts; every bound view is found by its tag or by its id in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views in slots 9 to 14 have ids but no expressions; mapBindings reserves 15 slots in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBackground, 9);
        sViewsWithIds.put(R.id.toolbarTitleTV, 10);
        sViewsWithIds.put(R.id.currentLocationFAB, 11);
        sViewsWithIds.put(R.id.topPanel, 12);
        sViewsWithIds.put(R.id.mapSearchCardView, 13);
        sViewsWithIds.put(R.id.searchET, 14);
    }

    /**
     * All bits start set, and invalidateAll in the constructor replaces them with 0x200.
     */
    private long dirtyFlags = -1L;

    public LocationSearchBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
    }

    private LocationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed LiveData slots, matching the cases of onFieldChange and
        // the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 7
                , (RecyclerView) bindings[4]
                , (ImageView) bindings[8]
                , (FloatingActionButton) bindings[11]
                , (ImageView) bindings[2]
                , (View) bindings[9]
                , (RecyclerView) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[13]
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
                , (RecyclerView) bindings[6]
                , (EditText) bindings[14]
                , (ProgressBar) bindings[3]
                , (ProgressBar) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[12]
        );
        // Clears the binding tags left on the nine views that mapBindings found by tag.
        this.menuList.setTag(null);
        this.closeIcon.setTag(null);
        this.profileImage.setTag(null);
        this.bottomList.setTag(null);
        this.motionLayout.setTag(null);
        this.searchList.setTag(null);
        this.topProgress.setTag(null);
        this.bottomProgress.setTag(null);
        this.emptyIcon.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new BindingClickListener(this, 2);
        secondClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone marks a full refresh; every read mask in executeBindings includes it.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMainScreenState(@Nullable ExecutableCallback MainScreenState) {
        this.mainScreenState = MainScreenState;
        synchronized (this) {
            // 0x80 is outside the 0x37f mask, so a new callback starts a pass that updates no
            // views; onClick reads this field when a tap happens.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setMainViewModel(@Nullable MainActivityViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized (this) {
            // 0x100 is in every 0x30X read mask, so a new view model re-reads and re-registers all
            // seven LiveData values.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call, and slot
        // n sets bit 1 << n, for example slot 4 sets 0x10.
        switch (localFieldId) {
            case 0:
                return onChangePredictions((androidx.lifecycle.LiveData<List<AutocompletePrediction>>) object, fieldId);
            case 1:
                return onChangeRecents((androidx.lifecycle.LiveData<List<Location2>>) object, fieldId);
            case 2:
                return onChangeLocation((androidx.lifecycle.MutableLiveData<LatLng>) object, fieldId);
            case 3:
                return onChangeSuggestions((androidx.lifecycle.MutableLiveData<List<Brand>>) object, fieldId);
            case 4:
                return onChangeQuery((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePredictions(androidx.lifecycle.LiveData<List<AutocompletePrediction>> ViewModelPlacePredictions, int fieldId) {
        // Only the fieldId BR._all marks the bit; other field ids return false, as in the six
        // handlers below.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds what getFilteredBrandsLive returns, typed as a list of Location2 and bound to
     * bottomList.
     */
    private boolean onChangeRecents(androidx.lifecycle.LiveData<List<Location2>> ViewModelRecentLocations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLocation(androidx.lifecycle.MutableLiveData<LatLng> ViewModelLatLngLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds getBrandFilters, whose list of Brand feeds bindFilters on menuList.
     */
    private boolean onChangeSuggestions(androidx.lifecycle.MutableLiveData<List<Brand>> ViewModelFilteredBrandsLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuery(androidx.lifecycle.MutableLiveData<String> ViewModelPlaceQuery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds isBrandFilterApplied, which sets the profile image tint.
     */
    private boolean onChangeLoading(androidx.lifecycle.LiveData<Boolean> ViewModelFilterDialogLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds getLoadingBrandsLive, which drives three views at once.
     */
    private boolean onChangeVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoadingBrandsLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so bits set during this pass
            // schedule another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<AutocompletePrediction> ViewModelPlacePredictionsGetValue = null;
        Boolean ViewModelLoadingBrandsLiveGetValue = null;
        LatLng ViewModelLatLngLiveGetValue = null;
        Boolean ViewModelFilterDialogLiveGetValue = null;
        String ViewModelPlaceQueryGetValue = null;
        MainActivityViewModel mainViewModel = this.mainViewModel;
        List<Location2> ViewModelRecentLocationsGetValue = null;
        List<Brand> ViewModelFilteredBrandsLiveGetValue = null;
        LiveData<List<AutocompletePrediction>> ViewModelPlacePredictions = null;
        LiveData<Boolean> ViewModelLoadingBrandsLive = null;
        LiveData<List<Location2>> ViewModelRecentLocations = null;
        LiveData<String> ViewModelPlaceQuery = null;
        LiveData<LatLng> ViewModelLatLngLive = null;
        LiveData<Boolean> ViewModelFilterDialogLive = null;
        LiveData<List<Brand>> ViewModelFilteredBrandsLive = null;
        // 0x37f is every bit except 0x80, the click callback, which no view reads.
        if ((dirtyFlags & 0x37fL) != 0) {
            // Each 0x30X mask pairs one LiveData bit with 0x100 and 0x200. For example, a new
            // query sets 0x10, so only the 0x310 block runs. The other LiveData are neither
            // re-read nor re-registered; their locals stay null, and the same masks skip their
            // update blocks below.
            if ((dirtyFlags & 0x301L) != 0) {
                if (mainViewModel != null) {
                    ViewModelPlacePredictions = mainViewModel.getPlacePredictions();
                }
                // A null LiveData, as when mainViewModel is null, drops the registration held in
                // slot 0; the same holds for each slot below.
                updateLiveDataRegistration(0, ViewModelPlacePredictions);
                if (ViewModelPlacePredictions != null) {
                    ViewModelPlacePredictionsGetValue = ViewModelPlacePredictions.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (mainViewModel != null) {
                    ViewModelRecentLocations = mainViewModel.getFilteredBrandsLive();
                }
                updateLiveDataRegistration(1, ViewModelRecentLocations);
                if (ViewModelRecentLocations != null) {
                    ViewModelRecentLocationsGetValue = ViewModelRecentLocations.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (mainViewModel != null) {
                    ViewModelLatLngLive = mainViewModel.getLatLngLive();
                }
                updateLiveDataRegistration(2, ViewModelLatLngLive);
                if (ViewModelLatLngLive != null) {
                    ViewModelLatLngLiveGetValue = ViewModelLatLngLive.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (mainViewModel != null) {
                    ViewModelFilteredBrandsLive = mainViewModel.getBrandFilters();
                }
                updateLiveDataRegistration(3, ViewModelFilteredBrandsLive);
                if (ViewModelFilteredBrandsLive != null) {
                    ViewModelFilteredBrandsLiveGetValue = ViewModelFilteredBrandsLive.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (mainViewModel != null) {
                    ViewModelPlaceQuery = mainViewModel.getPlaceQuery();
                }
                updateLiveDataRegistration(4, ViewModelPlaceQuery);
                if (ViewModelPlaceQuery != null) {
                    ViewModelPlaceQueryGetValue = ViewModelPlaceQuery.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (mainViewModel != null) {
                    ViewModelFilterDialogLive = mainViewModel.isBrandFilterApplied();
                }
                updateLiveDataRegistration(5, ViewModelFilterDialogLive);
                if (ViewModelFilterDialogLive != null) {
                    ViewModelFilterDialogLiveGetValue = ViewModelFilterDialogLive.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (mainViewModel != null) {
                    ViewModelLoadingBrandsLive = mainViewModel.getLoadingBrandsLive();
                }
                updateLiveDataRegistration(6, ViewModelLoadingBrandsLive);
                if (ViewModelLoadingBrandsLive != null) {
                    ViewModelLoadingBrandsLiveGetValue = ViewModelLoadingBrandsLive.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x308L) != 0) {
            // Each update block uses the same mask as the read that filled its value, so a null
            // left by a skipped read is never applied.
            RecyclerBindingsKt.bindFilters(this.menuList, ViewModelFilteredBrandsLiveGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // One loading value drives three views: menuList's enabled state, profileImage and
            // topProgress.
            ViewBindings.setRecyclerEnabled(this.menuList, ViewModelLoadingBrandsLiveGetValue);
            ViewBindings.setImageVisibilityInverse(this.profileImage, ViewModelLoadingBrandsLiveGetValue);
            ViewBindings.setSpinnerVisible(this.topProgress, ViewModelLoadingBrandsLiveGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The query string, which may be null, goes to both closeIcon and bottomProgress.
            ViewBindings.hideImage(this.closeIcon, ViewModelPlaceQueryGetValue);
            ViewBindings.setProgressVisibleIfNotEmpty(this.bottomProgress, ViewModelPlaceQueryGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The listeners are attached only on full invalidation, because they never change and
            // read the variables when tapped.
            this.profileImage.setOnClickListener(this.firstClickListener);
            this.emptyIcon.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // This runs after the 0x340 block, so in a pass where both are dirty, the loading
            // value and then the filter flag act on profileImage, in that order.
            ViewBindings.setTintForFlag(this.profileImage, ViewModelFilterDialogLiveGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Within one pass, the recent locations are bound before focusNearestLocation runs on
            // the same list.
            RecyclerBindingsKt.bindLocations(this.bottomList, ViewModelRecentLocationsGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Only 0x4, 0x100 or 0x200 reach this; a change in locations alone does not refocus.
            RecyclerBindingsKt.focusNearestLocation(this.bottomList, ViewModelLatLngLiveGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            RecyclerBindingsKt.bindPlacePredictions(this.searchList, ViewModelPlacePredictionsGetValue);
        }
    }

    // Listener Stub Implementations
    // callback impls
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * secondClickListener carries id 1 and is set on emptyIcon; firstClickListener carries id 2
     * and is set on profileImage.
     */
    private final android.view.View.OnClickListener secondClickListener;

    // callback impl
    @Override
    public final void onClick(int callbackId, View callbackArg) {
        switch (callbackId) {
            case 1: {
                // localize variables for thread safety
                // mainScreenState != null
                boolean mainScreenStateJavaLangObjectNull = false;
                // mainScreenState
                ExecutableCallback mainScreenState = this.mainScreenState;
                // The field is read once into a local, so a concurrent setter cannot null it
                // between the check and the call. A tap with no callback set does nothing.
                mainScreenStateJavaLangObjectNull = (mainScreenState) != (null);
                if (mainScreenStateJavaLangObjectNull) {
                    mainScreenState.execute();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                MainActivityViewModel mainViewModel = this.mainViewModel;
                // With no view model the tap is ignored; otherwise it calls setShowFilters(true).
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.setShowFilters(true);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 60 and 168 match the notifyPropertyChanged calls in the two setters; any other id
        // returns false.
        if (60 == variableId) setMainScreenState((ExecutableCallback) variable);
        else if (168 == variableId) setMainViewModel((MainActivityViewModel) variable);
        else return false;
        return true;
    }
}
