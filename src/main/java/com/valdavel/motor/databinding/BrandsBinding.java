/*
 * Keeps the bookings screen in step with a FerrariCarsStatusListViewModel through Android data
 * binding. setViewModel and the LiveData callbacks OR bits into mDirtyFlags under the object lock,
 * and setViewModel also requests a rebind. executeBindings later takes and clears those bits. It
 * then fetches whichever of the bookings, grouped-cars and refreshing LiveData have dirty bits,
 * re-registers observers on them in slots 0 to 2, and writes the derived values into the views.
 * The slot numbers given to updateLiveDataRegistration must match the cases in onFieldChange, or a
 * change would mark the wrong bit.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.customs.CustomNestedScrollView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListViewModel;

import java.util.List;

import app.model.FerrariBooking;
import app.api.response.EligibleFerrariGroupedCars;

/**
 * Binds the bookings screen to FerrariCarsStatusListViewModel. The bits are 0x1 getBookings, 0x2
 * getLoadState, 0x4 isRefreshing, 0x8 view model and 0x10 full rebind. 0x1f covers them all.
 */
public class BrandsBinding extends FerrariServicesBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the private constructor's call to invalidateAll replaces it
     * with 0x10 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public BrandsBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the length of the bindings array, matching indices 0 to 10 that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one added by a LiveData callback after the last pass, counts
            // as pending.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 is inside every mask (0x19, 0x1a, 0x1c, 0x1f),
            // so the next pass re-reads all three LiveData and rewrites every bound view anyway.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // bookings, 1 for grouped cars, 2 for the refreshing flag.
        switch (localFieldId) {
            case 0:
                return onChangeBrands((MutableLiveData<List<FerrariBooking>>) object, fieldId);
            case 1:
                return onChangeLoadState((MutableLiveData<EligibleFerrariGroupedCars>) object, fieldId);
            case 2:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setListener(ae.branorio.common_ui.viewholders.CarDetailsViewHolder2.CarDetailsListener Listener) {
        // Only stores the listener; no dirty bit is set and no rebind is requested.
        this.mListener = Listener;
    }

    @Override
    public void setViewModel(FerrariCarsStatusListViewModel ferrariCarsStatusListViewModel) {
        this.mViewModel = ferrariCarsStatusListViewModel;
        synchronized (this) {
            // Bit 8 is in the 0x19, 0x1a and 0x1c masks, so a new view model makes the next pass
            // fetch all three LiveData again and move the observers onto the new instances.
            mDirtyFlags |= 8L;
        }
        // 168 is the same variable id that setVariable routes here.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long livedata =0;
        List<FerrariBooking> brands = null;
        boolean loadStateValue = false;
        int isLoading = 0;
        EligibleFerrariGroupedCars groupedCars = null;
        boolean loading = false;
        Boolean loadingValue = null;
        int brandsLayoutVisibility = 0;

        // Bits are copied and cleared in one locked step, so a change that arrives while views are
        // being written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            livedata = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FerrariCarsStatusListViewModel viewModel = this.mViewModel;
        if ((livedata & 0x1fL) != 0) {


            // 0x19 is the bookings bit (1) plus the view-model bit (8) plus the full-rebind bit
            // (16).
            if ((livedata & 0x19L) != 0) {
                MutableLiveData<List<FerrariBooking>> brandsLiveData = null;
                //Find MutableLiveData from viewModel
                if (viewModel != null) {
                    brandsLiveData = viewModel.getBookings();
                }

                // Slot 0 is routed by onFieldChange to onChangeBrands; a null view model passes
                // null here.
                updateLiveDataRegistration(0, brandsLiveData);
                //Get value from MutableLiveData
                if (brandsLiveData != null) {
                    brands = brandsLiveData.getValue();
                }
                // A null list leaves loadStateValue false, so only a non-null empty list counts as
                // empty.
                if (brands != null) {
                    loadStateValue = brands.isEmpty();
                }
                // These branch bits go into the local copy only and are not written back to
                // mDirtyFlags.
                if ((livedata & 0x19L) != 0) {
                    if (loadStateValue) {
                        livedata |= 0x100L;
                    } else {
                        livedata |= 0x80L;
                    }
                }

                // 8 is View.GONE and 0 is View.VISIBLE: an empty list hides ferrariPageTitle,
                // while a null or non-empty list shows it.
                isLoading = loadStateValue ? 8 : 0;
            }

            // 0x1a is the grouped-cars bit (2) plus the view-model and full-rebind bits.
            if ((livedata & 0x1aL) != 0) {
                MutableLiveData<EligibleFerrariGroupedCars> loadStateLiveData = null;
                //Find MutableLiveData from viewModel
                if (viewModel != null) {
                    loadStateLiveData = viewModel.getGroupedCars();
                }

                // Slot 1 is routed to onChangeLoadState; groupedCars stays null if the view model
                // or its value is null.
                updateLiveDataRegistration(1, loadStateLiveData);
                //Get value from MutableLiveData
                if (loadStateLiveData != null) {
                    groupedCars = loadStateLiveData.getValue();
                }

            }

            // 0x1c is the refreshing bit (4) plus the view-model and full-rebind bits.
            if ((livedata & 0x1cL) != 0) {
                MutableLiveData<Boolean> loadingLiveData = null;
                //Find MutableLiveData from viewModel
                if (viewModel != null) {
                    loadingLiveData = viewModel.isRefreshing();
                }

                updateLiveDataRegistration(2, loadingLiveData);
                //Get value from MutableLiveData
                if (loadingLiveData != null) {
                    loadingValue = loadingLiveData.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a refreshing LiveData with no
                // value yet counts as not refreshing.
                loading = safeUnbox(loadingValue);

                if ((livedata & 0x1cL) != 0) {
                    if (loading) {
                        livedata |= 0x40L;
                        livedata |= 0x400L;

                    } else {
                        livedata |= 0x20L;
                        livedata |= 0x200L;

                    }
                }

                boolean loading2nd = loading;

                // 4 is View.INVISIBLE, so while refreshing the title section is hidden but keeps
                // its layout space. For example, refreshing true gives fillViewport true and
                // visibility 4.
                brandsLayoutVisibility = loading2nd ? 4 : 0;

            }
        }

        // All view writes come after all reads, and each uses the same mask as the read that
        // produced its value, so views untouched by the dirty bits are left alone.
        if ((livedata & 0x1cL) != 0) {
            this.ferrarimotionlayout2.setFillViewport(loading);
            this.ferrariPageTitleSection.setVisibility(brandsLayoutVisibility);
        }

        if ((livedata & 0x19L) != 0) {
            // The list may be null here when no view model or value is present.
            RecyclerBindingsKt.bindFerrariServiceBookings(this.bookingsRecyclerView, brands);
            this.ferrariPageTitle.setVisibility(isLoading);
        }

        if ((livedata & 0x1aL) != 0) {
            RecyclerBindingsKt.bindCarStatus(this.carsRecyclerView, groupedCars);
        }

    }
    /**
     * 3 is the number of observable slots (0 to 2), matching the cases handled in onFieldChange.
     */
    private BrandsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 3
                , (ImageView) bindings[8]
                , (CustomNestedScrollView) bindings[1]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[6]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[5]
                , (MotionLayout) bindings[0]
                , (ProgressBar) bindings[7]
                , (TextView) bindings[3]
        );
        // Clearing the tags set for binding lookup leaves these views with no tag once mapping is
        // done.
        this.ferrarimotionlayout2.setTag(null);
        this.ferrariPageTitleSection.setTag(null);
        this.bookingsRecyclerView.setTag(null);
        this.carsRecyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.ferrariPageTitle.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind everything.
        invalidateAll();
    }

    private boolean onChangeLoadState(MutableLiveData<EligibleFerrariGroupedCars> liveData, int fieldId) {
        // Only a whole-value notification (BR._all) marks the grouped-cars bit; any other field id
        // is ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading (MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBrands(MutableLiveData<List<FerrariBooking>> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    static {
        // Views with ids but no expressions are mapped to array indices 6 to 10, so they land
        // where the private constructor expects them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brandsStartIV, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.brandsLogoIV, 8);
        sViewsWithIds.put(R.id.brandsTitleTV, 9);
        sViewsWithIds.put(R.id.buttonsLL, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 168 is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (168 == variableId) setViewModel((FerrariCarsStatusListViewModel) variable);
        else return false;
        return true;
    }
}
