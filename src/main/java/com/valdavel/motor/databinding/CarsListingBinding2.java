/*
 * Drives a car-listing screen from its view model. Each rebind reads up to seven LiveData slots:
 * filters applied, filter chips, filter active, brands loading, a loading mediator, a count, and
 * filter active again. From these it derives the visibility of the loading animation, the empty
 * view, the chip list with its clear label, and the cars list, plus the filter icon. Observers and
 * setViewModel set low dirty bits under the instance lock. executeBindings takes a copy of those
 * bits and adds higher derived bits to it, so later blocks know which conditional reads they still
 * need. The empty view's texts and icon are set only on the initial pass.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CustomEmptyView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.carslisting.CarsListingViewModel;

import app.model.BrandOrModel;

import java.util.List;

public class CarsListingBinding2 extends CarsListingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;

        viewIds = new SparseIntArray();
        // Slots 7 to 12 hold views with ids but no expressions; slots 0 to 6 are the tagged views,
        // which is why mapBindings gets 13 slots.
        viewIds.put(R.id.searchBoxLL, 7);
        viewIds.put(R.id.topBackground, 8);
        viewIds.put(R.id.backBtn, 9);
        viewIds.put(R.id.titleTV, 10);
        viewIds.put(R.id.searchResultTV, 11);
        viewIds.put(R.id.sortTV, 12);
    }


    /**
     * Pending-work bits shared by the observers, setViewModel and executeBindings; every access
     * holds the instance lock.
     */
    private long dirtyFlags;

    public CarsListingBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private CarsListingBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 7 is the count of LiveData slots, ids 0 to 6, each with its own case in
        // onFieldChange.
        super(bindingComponent, root, 7
                , (LottieAnimationView) bindings[5]
                , (ImageView) bindings[9]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[2]
                , (CustomEmptyView) bindings[6]
                , (View) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (MotionLayout) bindings[0]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[10]
                , (View) bindings[8]
        );
        dirtyFlags = -1L;
        this.loadingAnimation.setTag(null);
        this.clearFiltersTV.setTag(null);
        this.filterIV.setTag(null);
        this.carsList.setTag(null);
        this.emptyView.setTag(null);
        this.motionLayout.setTag(null);
        this.filtersList.setTag(null);
        setRootTag(root);
        // Overwrites the -1 above with 0x100 only; every view mask contains 0x100, so the first
        // pass computes and applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    private boolean onChangeSearchVisible(androidx.lifecycle.LiveData<Boolean> SearchVisible, int fieldId) {
        // Like every handler here, it sets its bit and returns true only for a whole-value change
        // (BR._all); other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCars(androidx.lifecycle.MutableLiveData<List<BrandOrModel>> Cars, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(androidx.lifecycle.MutableLiveData<Boolean> EmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterAvailable(androidx.lifecycle.LiveData<Boolean> FilterAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(androidx.lifecycle.MutableLiveData<Integer> Count, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortVisible(androidx.lifecycle.MutableLiveData<Boolean> SortVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot used in updateLiveDataRegistration: 0 getFiltersApplied, 1
        // getFilterChipsLive, 2 getIsFilterActiveLive, 3 isBrandsLoading, 4 getLoadingMediator, 5
        // getCountLive, 6 getIsFilterActiveLive again. The handler for case n sets bit 1 shifted
        // left by n, so slot 6 sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchVisible(((androidx.lifecycle.LiveData<Boolean>) object), fieldId);
            case 1 :
                return onChangeCars(((androidx.lifecycle.MutableLiveData<List<BrandOrModel>>) object), fieldId);
            case 2 :
                return onChangeLoading(((androidx.lifecycle.MutableLiveData<Boolean>) object), fieldId);
            case 3 :
                return onChangeEmptyState(((androidx.lifecycle.MutableLiveData<Boolean>) object), fieldId);
            case 4 :
                return onChangeFilterAvailable(((androidx.lifecycle.LiveData<Boolean>) object), fieldId);
            case 5 :
                return onChangeCount(((androidx.lifecycle.MutableLiveData<Integer>) object), fieldId);
            case 6 :
                return onChangeSortVisible(((androidx.lifecycle.MutableLiveData<Boolean>) object), fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.valdavel.motor.ui.carslisting.CarsListingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // 168 is the id that setVariable routes here, so property listeners learn of the new view
        // model.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives mid-pass
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bits 0x1-0x40 track the LiveData fields, 0x80 the view model, 0x100 the initial bind.
        CarsListingViewModel viewModel = mViewModel;
        // Default for the cars-list rule further down: while loading, the list stays hidden
        // whatever the count.
        boolean hideFilters = true;
        boolean filtersApplied;
        LiveData<List<BrandOrModel>> viewModelCars;
        List<BrandOrModel> cars;
        Drawable filterDrawable;
        boolean resultsNotHidden;
        LiveData<Boolean> viewModelIsLoading;
        Boolean isLoadingValue;
        boolean isLoading;
        boolean loadingVisible;
        // 0x1FF covers every source bit; with none set, all locals get placeholders and no view is
        // updated.
        if ((dirtyFlags & 0x1FFL) != 0) {
            // 0x191 is the initial, view-model, loading-mediator and filters-applied bits, which
            // are the inputs of the empty-view rule.
            long filtersAppliedFlags = dirtyFlags & 0x191L;
            if (filtersAppliedFlags != 0) {
                LiveData<Boolean> viewModelFiltersApplied = null;
                if (viewModel != null) {
                    viewModelFiltersApplied = viewModel.getFiltersApplied();
                }
                updateLiveDataRegistration(0, viewModelFiltersApplied);
                filtersApplied = ViewDataBinding.safeUnbox(viewModelFiltersApplied != null ? viewModelFiltersApplied.getValue() : null);
                if (filtersAppliedFlags != 0) {
                    if (filtersApplied) {
                        // 0x1000 records that filters are applied; only then does the block
                        // further down read the loading value for the empty view.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                filtersApplied = false;
            }
            // 0x182 is the initial, view-model and chips bits, the inputs of the chip list's
            // items.
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    viewModelCars = viewModel.getFilterChipsLive();
                } else {
                    viewModelCars = null;
                }
                updateLiveDataRegistration(1, viewModelCars);
                if (viewModelCars != null) {
                    cars = viewModelCars.getValue();
                } else {
                    cars = null;
                }
            } else {
                viewModelCars = null;
                cars = null;
            }
            // 0x184 is the initial, view-model and filter-active bits, the inputs of the filter
            // icon.
            long filterActiveFlags = dirtyFlags & 0x184L;
            if (filterActiveFlags != 0) {
                LiveData<Boolean> viewModelFilterActive = null;
                if (viewModel != null) {
                    viewModelFilterActive = viewModel.getIsFilterActiveLive();
                }
                updateLiveDataRegistration(2, viewModelFilterActive);
                boolean filterActive = ViewDataBinding.safeUnbox(viewModelFilterActive != null ? viewModelFilterActive.getValue() : null);
                if (filterActiveFlags != 0) {
                    dirtyFlags |= filterActive ? 1024L : 512L;
                }
                Context context = this.filterIV.getContext();
                // Example: filter active true picks the applied-filter icon; false or null picks
                // the plain one, since safeUnbox gives false for null.
                filterDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, filterActive ? R.drawable.ic_cars_list_applied_filter : R.drawable.ic_filter);
            } else {
                filterDrawable = null;
            }
            // 0x1CA is the initial, view-model, chips, brands-loading and slot-6 bits, the inputs
            // of the chip list's visibility.
            long hideResultsFlags = dirtyFlags & 0x1CAL;
            if (hideResultsFlags != 0) {
                LiveData<Boolean> viewModelHideResults = null;
                if (viewModel != null) {
                    viewModelHideResults = viewModel.isBrandsLoading();
                }
                updateLiveDataRegistration(3, viewModelHideResults);
                // Negated, so a null or false brands-loading value counts as results not hidden.
                resultsNotHidden = !ViewDataBinding.safeUnbox(viewModelHideResults != null ? viewModelHideResults.getValue() : null);
                if (hideResultsFlags != 0) {
                    if (resultsNotHidden) {
                        // 0x10000 gates the slot-6 read further down; when results are hidden that
                        // read is skipped.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                resultsNotHidden = false;
            }
            // 0x1B0 is the initial, view-model, loading and count bits, the inputs of the cars
            // list's visibility; 0x190 drops the count bit and is the loading animation's mask.
            if ((dirtyFlags & 0x1B0L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoadingMediator();
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(4, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    isLoadingValue = viewModelIsLoading.getValue();
                } else {
                    isLoadingValue = null;
                }
                isLoading = ViewDataBinding.safeUnbox(isLoadingValue);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1B0L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        // 0x200000 records "not loading" and gates the count read further down, so
                        // the count is fetched only when it can change the result.
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    loadingVisible = isLoading;
                } else {
                    loadingVisible = false;
                }
            } else {
                viewModelIsLoading = null;
                isLoadingValue = null;
                isLoading = false;
                loadingVisible = false;
            }
        } else {
            viewModelCars = null;
            filterDrawable = null;
            cars = null;
            viewModelIsLoading = null;
            isLoadingValue = null;
            filtersApplied = false;
            resultsNotHidden = false;
            isLoading = false;
            loadingVisible = false;
        }
        boolean emptyVisible;
        // The loading value is read again here because the block above is skipped when only 0x1 is
        // set. Example: filters applied changes to true (bits 0x1); 0x1B0 fails, yet loading is
        // still fetched here.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.getLoadingMediator();
            }
            updateLiveDataRegistration(4, viewModelIsLoading);
            isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : isLoadingValue);
            if ((dirtyFlags & 0x190L) != 0) {
                dirtyFlags |= !isLoading ? 0x80000L : 0x100000L;
            }
            if ((dirtyFlags & 0x1B0L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // Combined with the filters check below, the empty view shows only when filters are
            // applied and loading is false.
            emptyVisible = !isLoading;
        } else {
            emptyVisible = false;
        }
        boolean showResults;
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData<Boolean> viewModelShowResults = null;
            if (viewModel != null) {
                viewModelShowResults = viewModel.getIsFilterActiveLive();
            }
            // The same getter is registered again under slot 6, whose bit 0x40 is in mask 0x1CA,
            // so a change there reaches the chip list's visibility.
            updateLiveDataRegistration(6, viewModelShowResults);
            showResults = ViewDataBinding.safeUnbox(viewModelShowResults != null ? viewModelShowResults.getValue() : null);
        } else {
            showResults = false;
        }
        long emptyFlags = dirtyFlags & 0x191L;
        int emptyVisibility;
        if (emptyFlags != 0) {
            // Example: filters applied is false, so 0x1000 was never set; emptyVisible stays false
            // and the empty view gets GONE even after loading ends.
            if (!filtersApplied) {
                emptyVisible = false;
            }
            if (emptyFlags != 0) {
                dirtyFlags |= emptyVisible ? 0x1000000L : 0x800000L;
            }
            emptyVisibility = emptyVisible ? View.VISIBLE : View.GONE;
        } else {
            emptyVisibility = 0;
        }
        long showResultsFlags = dirtyFlags & 0x1CAL;
        if (showResultsFlags != 0) {
            // Chips may show only when brands are not loading and filter active is true.
            if (!resultsNotHidden) {
                showResults = false;
            }
            if (showResultsFlags != 0) {
                if (showResults) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            showResults = false;
        }
        boolean hasCars;
        // 0x40000 is set only when showResults held. Chips are re-read here because the 0x182
        // block is skipped when, say, only bit 0x8 changed.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                viewModelCars = viewModel.getFilterChipsLive();
            }
            updateLiveDataRegistration(1, viewModelCars);
            if (viewModelCars != null) {
                cars = viewModelCars.getValue();
            }
            // A null list counts as size 0, so no chips means hidden.
            hasCars = (cars != null ? cars.size() : 0) != 0;
        } else {
            hasCars = false;
        }
        boolean countIsZero;
        if ((dirtyFlags & 0x200000L) != 0) {
            LiveData<Integer> viewModelCount = null;
            if (viewModel != null) {
                viewModelCount = viewModel.getCountLive();
            }
            updateLiveDataRegistration(5, viewModelCount);
            // safeUnbox turns a null count into 0, which counts as zero and hides the cars list.
            countIsZero = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null) == 0;
        } else {
            countIsZero = false;
        }
        long resultsFlags = dirtyFlags & 0x1CAL;
        int resultsVisibility;
        if (resultsFlags != 0) {
            if (!showResults) {
                hasCars = false;
            }
            if (resultsFlags != 0) {
                dirtyFlags |= hasCars ? 0x4000000L : 0x2000000L;
            }
            // Example: brands not loading, filter active and 2 chips give VISIBLE for both
            // clearFiltersTV and filtersList; an empty chip list gives GONE.
            resultsVisibility = hasCars ? View.VISIBLE : View.GONE;
        } else {
            resultsVisibility = 0;
        }
        long filtersFlags = dirtyFlags & 0x1B0L;
        int filtersVisibility;
        if (filtersFlags != 0) {
            // Example: not loading and count 5 make hideFilters false, so carsList becomes
            // VISIBLE; count 0, or loading true, keeps it GONE.
            if (!isLoading) {
                hideFilters = countIsZero;
            }
            if (filtersFlags != 0) {
                dirtyFlags |= hideFilters ? 0x4000L : 0x2000L;
            }
            filtersVisibility = hideFilters ? View.GONE : View.VISIBLE;
        } else {
            filtersVisibility = 0;
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Fed from the loading mediator under mask 0x190, so a change to the count alone does
            // not touch the animation.
            ViewBindings.setVisibleIfTrue(this.loadingAnimation, loadingVisible);
        }
        if ((dirtyFlags & 0x1CAL) != 0) {
            this.clearFiltersTV.setVisibility(resultsVisibility);
            this.filtersList.setVisibility(resultsVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Written only when its own inputs or the view model changed, so the drawable is not
            // reloaded on unrelated updates.
            ImageViewBindingAdapter.setImageDrawable(this.filterIV, filterDrawable);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            RecyclerBindingsKt.bindListingFilters(this.filtersList, cars);
        }
        if ((dirtyFlags & 0x191L) != 0) {
            this.emptyView.setVisibility(emptyVisibility);
        }
        // Initial pass only: the no-cars texts and icon come from resources, and no click listener
        // is attached to the empty view here.
        if ((dirtyFlags & 0x100L) != 0) {
            this.emptyView.setDetails(emptyView.getResources().getString(R.string.no_data_no_cars_in_model_msg));
            this.emptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(emptyView.getContext(), R.drawable.ic_empty_car));
            this.emptyView.setTitle(emptyView.getResources().getString(R.string.no_data_no_cars_in_model_title));
        }
        if ((dirtyFlags & 0x1B0L) != 0) {
            // filtersVisibility, derived from loading and count, is what sets the cars list.
            this.carsList.setVisibility(filtersVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any source or initial bit is waiting for a pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted; any other id returns false and is left untouched.
        if (168 == variableId) setViewModel((com.valdavel.motor.ui.carslisting.CarsListingViewModel) variable);
        else return false;
        return true;
    }
}
