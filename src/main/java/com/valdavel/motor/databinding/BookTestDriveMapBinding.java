/*
 * Binds a map screen built from a floating button, a recycler list of location predictions, a
 * submit button and two included layouts, all driven by one BookTestDriveViewModel.
 * executeBindings reads four LiveData values from the model: predictions, place address, the
 * selected LatLng event and loading. It registers each one under a local field id, so a later
 * change calls onFieldChange, which sets a dirty bit and schedules another pass. At the start of
 * each pass the bits are taken and cleared under the lock. The model is then forwarded to both
 * includes, which share the lifecycle owner, are invalidated with this binding and are bound at
 * the end of every pass.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.util.Event;

import app.api.response.LocationPrediction;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.booktestdrive.BookTestDriveViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class BookTestDriveMapBinding extends AbstractBookTestDriveBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;

    static {
        // The root is slot 0, the marker_location and search_bar includes take slots 4 and 5, and
        // the centered marker image maps to slot 6 of the 7 slots from mapBindings.
        INCLUDE_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
               INCLUDE_LAYOUTS.setIncludes(0, new String[] { "marker_location", "search_bar" }, new int[] { 4, 5 }, new int[] { R.layout.marker_location, R.layout.search_bar });
               VIEW_IDS = new SparseIntArray();
               VIEW_IDS.put(R.id.centeredMarkerIV, 6);
           }

    private final ConstraintLayout rootLayout;

    /**
     * Bits are 0x1 predictions, 0x2 place address, 0x4 search include, 0x8 loading, 0x10 selected
     * LatLng, 0x20 info include, 0x40 view model and 0x80 full refresh. Local field id n matches
     * onFieldChange case n and bit 1 << n.
     */
    private long dirtyFlags = -1L;

    public BookTestDriveMapBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(
                bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, com.valdavel.motor.databinding.BookTestDriveMapBinding.INCLUDE_LAYOUTS, com.valdavel.motor.databinding.BookTestDriveMapBinding.VIEW_IDS));
    }

    private BookTestDriveMapBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view,
            final Object[] bindings) {
        // The 6 is the number of local fields. Slot 4 is cast to BookTestDriveBinding2 and slot 5
        // to AbstractBookTestDriveFormBinding, so the include order in the static block and these
        // casts must stay in step.
        super(
                bindingComponent, view, 6, (ImageView) bindings[6], (FloatingActionButton) bindings[2], (BookTestDriveBinding2) bindings[4], (RecyclerView) bindings[1], (AbstractBookTestDriveFormBinding) bindings[5], (Button) bindings[3]);
        this.fab.setTag(null);
        setContainedBinding(this.infoLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.formLayout);
        this.submitButton.setTag(null);
        setRootTag(view);
        // Sets 0x80, so the first pass reads every LiveData and registers an observer on each.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Assigns rather than ORs, because 0x80 is in every mask, so the next pass
                    // recomputes all values. Both includes are invalidated so that they refresh in
                    // the same pass.
                    dirtyFlags = 0x80L;
        }
        infoLayout.invalidateAll();
        formLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        if (formLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // The cast types match what executeBindings registers at each id: 0 predictions, 1 place
        // address, 3 loading and 4 selected LatLng. Ids 2 and 5 are the two included bindings, and
        // unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangeMarkers((androidx.lifecycle.LiveData<List<LocationPrediction>>) object, fieldId);
            }
            case 1: {
                return onChangeSearchText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeSearch((AbstractBookTestDriveFormBinding) object, fieldId);
            }
            case 3: {
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 4: {
                return onChangeMarkerLocation((androidx.lifecycle.MutableLiveData<Event<LatLng>>) object, fieldId);
            }
            case 5: {
                return onChangeMapInfo((BookTestDriveBinding2) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeMapInfo(BookTestDriveBinding2 IncludeBase, int fieldId) {
        // Only BR._all counts as a change here. Other field ids return false and set no bit; the
        // same rule holds in each handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearch(AbstractBookTestDriveFormBinding IncludeBase, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarkerLocation(androidx.lifecycle.MutableLiveData<Event<LatLng>> LiveDataObject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchText(androidx.lifecycle.MutableLiveData<String> LiveDataObject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarkers(androidx.lifecycle.LiveData<List<LocationPrediction>> LiveDataObject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> LiveDataObject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        infoLayout.setLifecycleOwner(lifecycleOwner);
        formLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(
            final BookTestDriveViewModel ViewModel) {
        // Sets 0x40, which is in every mask of executeBindings. Swapping the model therefore
        // re-reads all four LiveData, moves the observers to the new model's LiveData and
        // re-forwards the model to both includes.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change raised while views are being bound leaves
        // its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BookTestDriveViewModel viewModel = this.viewModel;
        // Values default to null or 0 when their branch is skipped. The later view updates test
        // the same masks as the branches that compute these values, so a skipped default is never
        // applied to a view.
        String viewModelPlaceAddressGetValue;
        LatLng viewModelSelectedLatLngGetValueContentGetValue;
        int viewModelLoadingGetValueViewGONEViewVISIBLE;
        List viewModelPredictionsGetValue;
        int viewModelLoadingGetValueViewVISIBLEViewGONE;

        // 0xDB is the union of the three masks below (0xC1 | 0xD2 | 0xC8). The whole block is
        // skipped when only an include bit, 0x4 or 0x20, is set.
        if ((dirtyFlags & 0xDBL) != 0) {
            if ((dirtyFlags & 0xC1L) != 0) {
                LiveData viewModelPredictions;
                if (viewModel != null) {
                    // read viewModel.getPredictions()
                    viewModelPredictions = viewModel.getPredictions();
                } else {
                    viewModelPredictions = null;
                }
                // Registering null, as happens with a null model, drops the observer on field 0;
                // otherwise the observer moves to the current predictions LiveData.
                updateLiveDataRegistration(0, viewModelPredictions);
                if (viewModelPredictions != null) {
                    viewModelPredictionsGetValue = (List) viewModelPredictions.getValue();
                } else {
                    viewModelPredictionsGetValue = null;
                }
            } else {
                viewModelPredictionsGetValue = null;
            }
            if ((dirtyFlags & 0xD2L) != 0) {
                LiveData viewModelPlaceAddress;
                LiveData viewModelSelectedLatLng;
                if (viewModel != null) {
                    // read viewModel.getPlaceAddress()
                    viewModelPlaceAddress = viewModel.getPlaceAddress();
                    // read viewModel.getSelectedLatLng()
                    viewModelSelectedLatLng = viewModel.getSelectedLatLng();
                } else {
                    viewModelPlaceAddress = null;
                    viewModelSelectedLatLng = null;
                }
                // Address and selected LatLng share one mask (0xD2) because the submit button
                // helper takes both, so a change to either one re-reads both.
                updateLiveDataRegistration(1, viewModelPlaceAddress);
                updateLiveDataRegistration(4, viewModelSelectedLatLng);
                if (viewModelPlaceAddress != null) {
                    viewModelPlaceAddressGetValue = (String) viewModelPlaceAddress.getValue();
                } else {
                    viewModelPlaceAddressGetValue = null;
                }
                Event viewModelSelectedLatLngGetValue;
                if (viewModelSelectedLatLng != null) {
                    viewModelSelectedLatLngGetValue = (Event) viewModelSelectedLatLng.getValue();
                } else {
                    viewModelSelectedLatLngGetValue = null;
                }
                if (viewModelSelectedLatLngGetValue != null) {
                    // The LatLng is read with peekContent. A null LiveData, null value or null
                    // event all give a null LatLng for the submit button.
                    viewModelSelectedLatLngGetValueContentGetValue = (LatLng) viewModelSelectedLatLngGetValue.peekContent();
                } else {
                    viewModelSelectedLatLngGetValueContentGetValue = null;
                }
            } else {
                viewModelPlaceAddressGetValue = null;
                viewModelSelectedLatLngGetValueContentGetValue = null;
            }
            final long loadingDirtyFlags = dirtyFlags & 0xC8L;
            if (loadingDirtyFlags != 0) {
                LiveData viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(3, viewModelLoading);
                // safeUnbox turns a null LiveData or null value into false, so the not-loading
                // state is the default.
                final boolean viewModelLoadingGetValueBoolean = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
                if (loadingDirtyFlags != 0) {
                    if (viewModelLoadingGetValueBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // Worked case: loading true makes the fab and the submit button GONE and the list
                // VISIBLE; false or null gives the reverse.
                viewModelLoadingGetValueViewGONEViewVISIBLE = ((viewModelLoadingGetValueBoolean) ? (View.GONE) : (View.VISIBLE));
                viewModelLoadingGetValueViewVISIBLEViewGONE = ((viewModelLoadingGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            } else {
                viewModelLoadingGetValueViewVISIBLEViewGONE = 0;
                viewModelLoadingGetValueViewGONEViewVISIBLE = 0;
            }
        } else {
            viewModelLoadingGetValueViewVISIBLEViewGONE = 0;
            viewModelSelectedLatLngGetValueContentGetValue = null;
            viewModelPlaceAddressGetValue = null;
            viewModelLoadingGetValueViewGONEViewVISIBLE = 0;
            viewModelPredictionsGetValue = null;
        }
        if ((dirtyFlags & 0xC8L) != 0) {

                    this.fab.setVisibility(/* isLoading */ viewModelLoadingGetValueViewGONEViewVISIBLE);
                this.recyclerView.setVisibility(/* isLoading */ viewModelLoadingGetValueViewVISIBLEViewGONE);
                this.submitButton.setVisibility(/* isLoading */ viewModelLoadingGetValueViewGONEViewVISIBLE);
        }
        // Mask 0xC0 means only a model change or a full refresh re-forwards the model to the
        // includes.
        if ((dirtyFlags & 0xC0L) != 0) {

                    this.infoLayout.setBookTestDriveViewModel(/* viewModel */ viewModel);
                this.formLayout.setViewModel(/* viewModel */ viewModel);
        }
        if ((dirtyFlags & 0xC1L) != 0) {

                    RecyclerBindingsKt.bindTestDriveLocations(this.recyclerView, /* locations */ viewModelPredictionsGetValue);
        }
        if ((dirtyFlags & 0xD2L) != 0) {

                    ViewBindings.setButtonEnabledAndTint(this.submitButton, /* selectedLatLng */ viewModelSelectedLatLngGetValueContentGetValue, /* address */ viewModelPlaceAddressGetValue);
        }
        // Both includes run their pending bindings here, after this binding's own views, so they
        // show the model forwarded above within the same pass.
        ViewDataBinding.executeBindingsOn(this.infoLayout);
        ViewDataBinding.executeBindingsOn(this.formLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 belongs to this layout; any other id returns false.
        if (168 == variableId) setViewModel((BookTestDriveViewModel) variable);
        else return false;
        return true;
    }
}
