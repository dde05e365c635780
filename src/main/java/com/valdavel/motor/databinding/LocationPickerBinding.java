/*
 * Concrete binding for a location picker laid out in a MotionLayout, wiring seven LiveData sources
 * from a MainActivityViewModel into three RecyclerViews, two progress bars and several icons.
 * Setting the view model or invalidating marks dirtyFlags and requests a rebind. executeBindings
 * then rereads each dirty LiveData, registers it in observer slots 0 to 6, and passes its value to
 * the ViewBindings and RecyclerBindingsKt adapters. A later change in one LiveData reaches
 * onFieldChange with that slot, sets one bit, and limits the next pass to the views fed by that
 * source. Two click listeners route icon clicks to the screen state callback or to the view
 * model's filter display.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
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
import com.valdavel.motor.ui.main.MainActivityViewModel;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class LocationPickerBinding extends MainScreenBinding2 implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Six views without binding expressions are found by id and placed in slots 9 to 14 of the
     * 15-slot array. Slots 0 to 8 hold the tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.headerBackground, 9);
        viewIdsMap.put(R.id.toolbarTitleTV, 10);
        viewIdsMap.put(R.id.currentLocationFAB, 11);
        viewIdsMap.put(R.id.topPanel, 12);
        viewIdsMap.put(R.id.mapSearchCardView, 13);
        viewIdsMap.put(R.id.searchET, 14);
    }
    // listeners
    private final View.OnClickListener currentLocationListener;
    /**
     * Source id 2: asks the view model to show filters; executeBindings attaches it to
     * profileImage.
     */
    private final View.OnClickListener mapSearchListener;
    /**
     * Bits 0x1 to 0x40 are LiveData slots 0 to 6, 0x80 is the screen state, 0x100 the view model
     * and 0x200 a full rebind. The field starts at all ones, and the constructor's invalidateAll
     * resets it to 0x200. Access is synchronized on this because setters, field callbacks and
     * executeBindings all touch it.
     */
    private long dirtyFlags = -1L;

    public LocationPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 15 is the total binding slot count: nine tagged views plus the six id-only views from
        // viewIdsMap.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, includes, viewIdsMap));
    }
    private LocationPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 7 is the number of observer slots, one per LiveData registered in executeBindings. Each
        // cast depends on the view's slot index, so the argument order must match the superclass
        // constructor.
        super(bindingComponent, view, 7
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[8]
            , (FloatingActionButton) bindings[11]
            , (ImageView) bindings[2]
            , (View) bindings[9]
            , (RecyclerView) bindings[5]
            , (MaterialCardView) bindings[13]
            , (MotionLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (EditText) bindings[14]
            , (ProgressBar) bindings[3]
            , (ProgressBar) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[12]
            );
        // Clears the binding tags on the nine tagged views once mapBindings has located them.
        this.bottomList.setTag(null);
        this.bottomProgress.setTag(null);
        this.closeIcon.setTag(null);
        this.emptyIcon.setTag(null);
        this.menuList.setTag(null);
        this.motionLayout.setTag(null);
        this.profileImage.setTag(null);
        this.searchList.setTag(null);
        this.topProgress.setTag(null);
        setRootTag(view);
        // listeners
        this.currentLocationListener = new BindingClickListener(this, 1);
        this.mapSearchListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so a full pass rereads all seven
                // LiveData sources and reattaches both click listeners.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x80, which no branch of executeBindings
            // tests.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps an observer slot to its bit. The slot number, not the handler name,
        // decides the meaning: slot 5 holds isBrandFilterApplied() and slot 6 holds
        // getLoadingBrandsLive(), as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onPredictionsChanged((androidx.lifecycle.LiveData<List<AutocompletePrediction>>) object, fieldId);
            case 1 :
                return onShowroomsChanged((androidx.lifecycle.LiveData<List<Location2>>) object, fieldId);
            case 2 :
                return onLocationChanged((androidx.lifecycle.MutableLiveData<LatLng>) object, fieldId);
            case 3 :
                return onBrandsChanged((androidx.lifecycle.MutableLiveData<List<Brand>>) object, fieldId);
            case 4 :
                return onSearchTextChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onLoadingVisibleChanged((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 6 :
                return onEmptyChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onPredictionsChanged(androidx.lifecycle.LiveData<List<AutocompletePrediction>> Predictions, int fieldId) {
        // Only whole-value changes, reported as BR._all, mark a bit; returning true lets the base
        // class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowroomsChanged(androidx.lifecycle.LiveData<List<Location2>> Showrooms, int fieldId) {
        // Bit 0x2 rebinds bottomList from getFilteredBrandsLive().
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLocationChanged(androidx.lifecycle.MutableLiveData<LatLng> Location, int fieldId) {
        // Bit 0x4 reruns only focusNearestLocation on bottomList; the locations bound to that list
        // are left as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBrandsChanged(androidx.lifecycle.MutableLiveData<List<Brand>> Brands, int fieldId) {
        // Bit 0x8 rebinds the brand filters into menuList.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchTextChanged(androidx.lifecycle.MutableLiveData<String> SearchText, int fieldId) {
        // Bit 0x10 updates the close icon and bottom progress bar from the place query.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingVisibleChanged(androidx.lifecycle.LiveData<Boolean> LoadingVisible, int fieldId) {
        // Reached for slot 5, which executeBindings fills with isBrandFilterApplied(); bit 0x20
        // reruns only the profileImage tint.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(androidx.lifecycle.MutableLiveData<Boolean> Empty, int fieldId) {
        // Reached for slot 6, which executeBindings fills with getLoadingBrandsLive(); bit 0x40
        // reruns the menuList enabled state, the profileImage visibility and the top spinner.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMainScreenState(ExecutableCallback MainScreenState) {
        // Bit 0x80 is outside every mask in executeBindings, so this rebind changes no view.
        // onClick reads mainScreenState at click time.
        this.mainScreenState = MainScreenState;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // 60 matches the id that setVariable maps to this setter.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(MainActivityViewModel MainViewModel) {
        // 0x100 is in every LiveData mask, so a new view model rereads and re-registers all seven
        // sources. A null view model registers none and passes null values to the adapters.
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        ExecutableCallback mainScreenState = this.mainScreenState;
        MainActivityViewModel mainViewModel = this.mainViewModel;
        // mainScreenState != null
        boolean mainScreenStateJavaLangObjectNull = false;
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;

        // Example: a click on emptyIcon arrives with sourceId 1 and runs
        // mainScreenState.execute(); a click on profileImage arrives with 2 and calls
        // setShowFilters(true). Each case does nothing if its target is null.
        switch(sourceId) {
            case 1: {
                mainScreenStateJavaLangObjectNull = (mainScreenState) != (null);
                if (mainScreenStateJavaLangObjectNull) {
                    mainScreenState.execute();
                }
                break;
            }
            case 2: {
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.setShowFilters(true);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while the views update belong to the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainActivityViewModel mainViewModel = this.mainViewModel;
        // mainViewModel.getLoadingBrandsLive()
        LiveData<Boolean> mainViewModelLoadingBrandsLive = null;
        // mainViewModel.getPlacePredictions()
        LiveData<List<AutocompletePrediction>> mainViewModelPlacePredictions = null;
        // mainViewModel.getFilteredBrandsLive()
        LiveData<List<Location2>> mainViewModelFilteredBrandsLive = null;
        // mainViewModel.getBrandFilters()
        LiveData<List<Brand>> mainViewModelBrandsLive = null;
        // mainViewModel.getLatLngLive()
        LiveData<LatLng> mainViewModelLatLngLive = null;
        // mainViewModel.isBrandFilterApplied()
        LiveData<Boolean> mainViewModelFilterDialogLive = null;
        // mainViewModel.getPlaceQuery()
        LiveData<String> mainViewModelPlaceQuery = null;
        // FilterDialog
        Boolean filterDialog = null;
        // BrandsLive
        List<Brand> brandsLive = null;
        // placeQuery
        String placeQuery = null;
        // FilteredBrandsLive
        List<Location2> filteredBrandsLive = null;
        // placePredictions
        List<AutocompletePrediction> placePredictions = null;
        // LoadingBrandsLive
        Boolean loadingBrandsLive = null;
        // latLngLive
        LatLng latLngLive = null;

        // 0x37f covers the LiveData bits 0x1 to 0x40 plus the view-model and full-rebind bits, so
        // a pass with only 0x80 set skips every read.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each block here follows one pattern. It reads the LiveData from the view model if
            // present, registers it in its slot (a null argument unobserves it), then reads the
            // current value, which stays null when either is missing.
            if ((dirtyFlags & 0x301L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.getPlacePredictions()
                    mainViewModelPlacePredictions = mainViewModel.getPlacePredictions();
                }
                updateLiveDataRegistration(0, mainViewModelPlacePredictions);

                if (mainViewModelPlacePredictions != null) {
                    placePredictions = mainViewModelPlacePredictions.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.getFilteredBrandsLive()
                    mainViewModelFilteredBrandsLive = mainViewModel.getFilteredBrandsLive();
                }
                updateLiveDataRegistration(1, mainViewModelFilteredBrandsLive);

                if (mainViewModelFilteredBrandsLive != null) {
                    filteredBrandsLive = mainViewModelFilteredBrandsLive.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.getLatLngLive()
                    mainViewModelLatLngLive = mainViewModel.getLatLngLive();
                }
                updateLiveDataRegistration(2, mainViewModelLatLngLive);

                if (mainViewModelLatLngLive != null) {
                    latLngLive = mainViewModelLatLngLive.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.getBrandFilters()
                    mainViewModelBrandsLive = mainViewModel.getBrandFilters();
                }
                updateLiveDataRegistration(3, mainViewModelBrandsLive);

                if (mainViewModelBrandsLive != null) {
                    brandsLive = mainViewModelBrandsLive.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.getPlaceQuery()
                    mainViewModelPlaceQuery = mainViewModel.getPlaceQuery();
                }
                updateLiveDataRegistration(4, mainViewModelPlaceQuery);

                if (mainViewModelPlaceQuery != null) {
                    placeQuery = mainViewModelPlaceQuery.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.isBrandFilterApplied()
                    mainViewModelFilterDialogLive = mainViewModel.isBrandFilterApplied();
                }
                updateLiveDataRegistration(5, mainViewModelFilterDialogLive);

                if (mainViewModelFilterDialogLive != null) {
                    filterDialog = mainViewModelFilterDialogLive.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.getLoadingBrandsLive()
                    mainViewModelLoadingBrandsLive = mainViewModel.getLoadingBrandsLive();
                }
                updateLiveDataRegistration(6, mainViewModelLoadingBrandsLive);

                if (mainViewModelLoadingBrandsLive != null) {
                    loadingBrandsLive = mainViewModelLoadingBrandsLive.getValue();
                }
            }
        }
        // Each view update below is guarded by the same mask as the read that feeds it, so only
        // sources reread in this pass reach their views.
        if ((dirtyFlags & 0x308L) != 0) {

            RecyclerBindingsKt.bindFilters(this.menuList, brandsLive);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // All three calls receive the same nullable Boolean; null is passed through when the
            // view model or its value is missing.
            ViewBindings.setRecyclerEnabled(this.menuList, loadingBrandsLive);
            ViewBindings.setImageVisibilityInverse(this.profileImage, loadingBrandsLive);
            ViewBindings.setSpinnerVisible(this.topProgress, loadingBrandsLive);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            ViewBindings.hideImage(this.closeIcon, placeQuery);
            ViewBindings.setProgressVisibleIfNotEmpty(this.bottomProgress, placeQuery);
        }
        // Attached only on a full invalidation, because the listener objects never change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.profileImage.setOnClickListener(mapSearchListener);
            this.emptyIcon.setOnClickListener(currentLocationListener);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            ViewBindings.setTintForFlag(this.profileImage, filterDialog);
        }
        // Runs before focusNearestLocation, so when bits 0x2 and 0x4 are both set, bottomList
        // receives the new locations before it is asked to focus one.
        if ((dirtyFlags & 0x302L) != 0) {

            RecyclerBindingsKt.bindLocations(this.bottomList, filteredBrandsLive);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            RecyclerBindingsKt.focusNearestLocation(this.bottomList, latLngLive);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            RecyclerBindingsKt.bindPlacePredictions(this.searchList, placePredictions);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 60 and 168 match the ids the two setters notify; any other id returns false.
        if (60 == variableId) setMainScreenState((ExecutableCallback) variable);
        else if (168 == variableId) setMainViewModel((MainActivityViewModel) variable);
        else return false;
        return true;
    }
}
