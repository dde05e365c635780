/*
 * Binds a car-filter screen layout to a MainActivityViewModel, an ExecutableCallback and an
 * isLoading flag, and keeps ten observed sources in step with the views. Setters and observed
 * changes only set bits in a shared dirtyFlags mask under a lock and request a rebind.
 * executeBindings later takes and clears that mask, re-reads only the LiveData whose bits are set,
 * and pushes lists, colours and visibilities into the views. Four click listeners route taps back
 * through onClick, which turns them into view-model calls. An included panel binding is
 * invalidated, observed and executed together with this one.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.ExecutableCallback;
import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.binding2.QuadPanelBinding;
import com.valdavel.motor.ui.main.MainActivityViewModel;
import com.valdavel.motor.generated.callback.BindingClickListener;
import app.model.NamedImageItem;
import app.model.Brand;
import app.model.StockCar;
import app.finance.type.ListingCondition;
import app.api.response.BuyCarTabCarouselItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Holds no view logic beyond binding: every view reference comes from the parent constructor, and
 * the only extra views kept here are the three containers that the parent type does not expose.
 */
public class CarFilterBinding extends HomeFragmentBinding implements BindingClickListener.ClickHandler {

    /**
     * Declares that the view at binding index 1 hosts one included layout, whose binding lands at
     * index 17 of the mapped view array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps plain view ids to array slots 18 to 29 so mapBindings can find views that carry no
     * binding tag.
     */
    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout bottomContainer;
    private final ConstraintLayout filterContainer;
    /**
     * Bit mask of pending work. Bits 0x1 to 0x200 match observed field ids 0 to 9, 0x400, 0x800
     * and 0x1000 mark the three variables, and 0x2000 means a full rebind. Higher bits only record
     * which branch a pass took. Guarded by synchronized (this).
     */
    private long dirtyFlags = -1L;
    /**
     * Each listener carries a fixed id (1 to 4) that onClick switches on, so one handler serves
     * all four tappable views.
     */
    private final View.OnClickListener newCarClickListener;
    private final View.OnClickListener allCarsClickListener;
    private final View.OnClickListener preOwnedClickListener;
    private final View.OnClickListener showAllClickListener;
    private final ConstraintLayout topContainer;

    static {
        // Thirty is the total number of bound views, and it must match the count passed to
        // mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(30);
        includedLayouts.setIncludes(
            1,
            new String[] { "layout_buy_car_steps" },
            new int[] { 17 },
            new int[] { com.valdavel.motor.R.layout.layout_buy_car_steps }
        );
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.valdavel.motor.R.id.parentScrollView, 18);
        viewIdMap.put(com.valdavel.motor.R.id.circleIndicator, 19);
        viewIdMap.put(com.valdavel.motor.R.id.searchBoxLL, 20);
        viewIdMap.put(com.valdavel.motor.R.id.filterLL, 21);
        viewIdMap.put(com.valdavel.motor.R.id.ivBrandsLeftScroll, 22);
        viewIdMap.put(com.valdavel.motor.R.id.ivBrandsRightScroll, 23);
        viewIdMap.put(com.valdavel.motor.R.id.carModeFilterSection, 24);
        viewIdMap.put(com.valdavel.motor.R.id.priceLimitLabelTV, 25);
        viewIdMap.put(com.valdavel.motor.R.id.priceLimitSeekbar, 26);
        viewIdMap.put(com.valdavel.motor.R.id.bodyTypeLabelTV, 27);
        viewIdMap.put(com.valdavel.motor.R.id.moreFiltersTV, 28);
        viewIdMap.put(com.valdavel.motor.R.id.showAllTV, 29);
    }

    public CarFilterBinding(final DataBindingComponent bindingComponent, final View view) {
        // Walks the inflated view tree once, filling a 30-slot array by binding tag, include and
        // id, then hands it to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, CarFilterBinding.includedLayouts, CarFilterBinding.viewIdMap));
    }

    private CarFilterBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 10 is the number of local observable fields, ids 0 to 9, that onFieldChange and
        // updateLiveDataRegistration use. Each cast must match the view type at that array index.
        super(bindingComponent, root, 10, (TextView) array[27], (RecyclerView) array[8], (RecyclerView) array[3], (RecyclerView) array[2], (ConstraintLayout) array[24], (RecyclerView) array[13], (CircleIndicator2) array[19], (TextView) array[10], (TextView) array[11], (ImageView) array[16], (TextView) array[4], (LinearLayout) array[21], (TextView) array[5], (TextView) array[6], (ImageView) array[22], (ImageView) array[23], (TextView) array[28], (NestedScrollView) array[18], (TextView) array[25], (AppCompatSeekBar) array[26], (TextView) array[7], (ProgressBar) array[12], (LinearLayout) array[20], (TextView) array[29], (CustomLoadingButton) array[9], (ImageView) array[15], (QuadPanelBinding) array[17]);
        // Clearing the binding tags left by mapBindings keeps the views from being mapped again
        // later.
        this.bodyTypesRV.setTag((Object) null);
        this.brandsRV.setTag((Object) null);
        this.tabCarouselRV.setTag((Object) null);
        this.stockCarsRV.setTag((Object) null);
        this.searchBoxLL.setTag((Object) null);
        this.moreFiltersTV.setTag((Object) null);
        this.closeIcon.setTag((Object) null);
        this.sectionTitle.setTag((Object) null);
        this.sectionAction.setTag((Object) null);
        this.sectionLabel.setTag((Object) null);
        this.topContainer = (ConstraintLayout) array[0];
        this.topContainer.setTag((Object) null);
        this.bottomContainer = (ConstraintLayout) array[1];
        this.bottomContainer.setTag((Object) null);
        this.filterContainer = (ConstraintLayout) array[14];
        this.filterContainer.setTag((Object) null);
        this.showAllTV.setTag((Object) null);
        this.showStockCLB.setTag((Object) null);
        this.filterLL.setTag((Object) null);
        this.priceText.setTag((Object) null);
        // Registers the included panel so it is tied to this binding as its parent.
        this.setContainedBinding(this.quadPanel);
        this.setRootTag(root);
        // Ids here must agree with the cases in onClick: 1 is all cars, 2 new, 3 pre-owned and 4
        // the custom callback.
        this.newCarClickListener = new BindingClickListener(this, 2);
        this.allCarsClickListener = new BindingClickListener(this, 1);
        this.preOwnedClickListener = new BindingClickListener(this, 3);
        this.showAllClickListener = new BindingClickListener(this, 4);
        // Seeds the mask with the full-rebind bit so the first executeBindings attaches listeners
        // and reads every source.
        this.invalidateAll();
    }

    /**
     * Field id 0 is the included panel. Only property id 0 marks it dirty. Any other id returns
     * false, so no rebind is requested.
     */
    private boolean onChangeLoadingButton(final QuadPanelBinding quadPanelBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 1 comes from getBodyTypesLive. Bit 0x2 later re-runs only the body-types list
     * binding, within the shared outer block.
     */
    private boolean onChangeBrandsList(final MutableLiveData<List<NamedImageItem>> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 5 comes from getSelectedBrandsLive and sets bit 0x20, which rebinds brandsRV.
     */
    private boolean onChangeBodyTypesList(final MutableLiveData<List<Brand>> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 2 comes from getCouponsLive. Bit 0x4 drives stockCarsRV, and the same data also
     * decides moreFiltersTV visibility.
     */
    private boolean onChangeModelsList(final MutableLiveData<List<StockCar>> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 4 comes from getFilterCarOptionsLive. Bit 0x10 rebinds the carousel tabs list.
     */
    private boolean onChangeFeaturedList(final MutableLiveData<List<BuyCarTabCarouselItem>> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 8 comes from getFilterEnabledLive. Bit 0x100 recolours the filter container, the
     * close icon and priceText.
     */
    private boolean onChangeShowAll(final MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 6 comes from getBuyOnlineFlagLive. Its bit 0x40 is part of both the showStockCLB
     * mask and the coupons mask, so a change here also re-evaluates moreFiltersTV.
     */
    private boolean onChangeHasMore(final MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 9 comes from getCarsFilterTypeLive. Bit 0x200 recolours and highlights the three
     * condition tabs.
     */
    private boolean onChangeCarCondition(final MutableLiveData<ListingCondition> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 7 comes from getResultLimitLive. Bit 0x80 rewrites the odometer text on showAllTV.
     */
    private boolean onChangePriceLimit(final MutableLiveData<Integer> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 3 comes from getLoadingCarsLive. Bit 0x8 toggles filterLL visibility.
     */
    private boolean onChangeIsSearching(final MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the mask rather than OR-ing into it. Every section mask includes
            // 0x2000, so the next pass recomputes everything, and it is the only bit that
            // re-attaches the click listeners.
            this.dirtyFlags = 8192L;
        }
        // The included panel keeps its own mask, so it must be invalidated separately or it would
        // keep stale views.
        this.quadPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Dispatches by the local field id given to updateLiveDataRegistration in executeBindings.
        // The casts rely on each id always holding the same LiveData type.
        switch (n) {
            default: {
                return false;
            }
            case 9: {
                return this.onChangeCarCondition((MutableLiveData<ListingCondition>) o, n2);
            }
            case 8: {
                return this.onChangeShowAll((MutableLiveData<Boolean>) o, n2);
            }
            case 7: {
                return this.onChangePriceLimit((MutableLiveData<Integer>) o, n2);
            }
            case 6: {
                return this.onChangeHasMore((MutableLiveData<Boolean>) o, n2);
            }
            case 5: {
                return this.onChangeBodyTypesList((MutableLiveData<List<Brand>>) o, n2);
            }
            case 4: {
                return this.onChangeFeaturedList((MutableLiveData<List<BuyCarTabCarouselItem>>) o, n2);
            }
            case 3: {
                return this.onChangeIsSearching((MutableLiveData<Boolean>) o, n2);
            }
            case 2: {
                return this.onChangeModelsList((MutableLiveData<List<StockCar>>) o, n2);
            }
            case 1: {
                return this.onChangeBrandsList((MutableLiveData<List<NamedImageItem>>) o, n2);
            }
            case 0: {
                return this.onChangeLoadingButton((QuadPanelBinding) o, n2);
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included panel's LiveData observers follow the same lifecycle. Without
        // an owner, registered LiveData is not observed.
        this.quadPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x400 appears in no section mask, so no view changes. The callback is read only when
     * priceText is tapped.
     */
    @Override
    public void setCustomViewModel(final ExecutableCallback customViewModel) {
        this.customViewModel = customViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Bit 0x800 is in mask 0x2800, which drives only closeIcon visibility.
     */
    @Override
    public void setIsLoading(final Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 is in every LiveData section mask. Swapping the view model therefore re-reads all
     * nine LiveData sources and moves each observer registration to the new instance.
     */
    @Override
    public void setMainViewModel(final MainActivityViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            default: {
                return;
            }
            case 4: {
                final ExecutableCallback customViewModel = this.customViewModel;
                if (customViewModel != null) {
                    customViewModel.execute();
                    return;
                }
                return;
            }
            case 3: {
                final MainActivityViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    // Passes the chosen condition with true. The view model's cars-filter-type
                    // LiveData is what then recolours the tabs through field id 9.
                    mainViewModel.setCarsFilterType(ListingCondition.PRE_OWNED, true);
                    return;
                }
                return;
            }
            case 2: {
                final MainActivityViewModel mainViewModel2 = this.mainViewModel;
                if (mainViewModel2 != null) {
                    mainViewModel2.setCarsFilterType(ListingCondition.NEW, true);
                    return;
                }
                return;
            }
            case 1: {
                final MainActivityViewModel mainViewModel3 = this.mainViewModel;
                if (mainViewModel3 != null) {
                    mainViewModel3.setCarsFilterType(ListingCondition.ALL, true);
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Variables are read once into locals so the whole pass works from one consistent
        // snapshot.
        final Boolean isLoading = this.isLoading;
        final MainActivityViewModel mainViewModel = this.mainViewModel;
        final long loadingDirtyFlags = dirtyFlags & 0x2800L;
        int resetIconVisibility;
        if (loadingDirtyFlags != 0L) {
            // safeUnbox turns a null Boolean into false. A null isLoading therefore gives 8 (GONE)
            // and true gives 0 (VISIBLE).
            final boolean loading = ViewDataBinding.safeUnbox(isLoading);
            if (loadingDirtyFlags != 0L) {
                dirtyFlags |= loading ? 8388608L : 4194304L;
            }
            resetIconVisibility = loading ? 0 : 8;
        } else {
            resetIconVisibility = 0;
        }
        MutableLiveData<Boolean> preOwnedCarsSuccessData = null;
        List<NamedImageItem> modelList;
        List<StockCar> couponsList;
        boolean hasCoupons;
        int carsListVisibility;
        int filterEnabledVisibility;
        List<BuyCarTabCarouselItem> filterOptions;
        List<Brand> selectedBrandsList;
        Boolean preOwnedCarsSuccess;
        int loadingButtonVisibility;
        Integer priceLimit;
        int filterContainerColor;
        int resetIconTint;
        int showAllTint;
        boolean isPreOwned;
        boolean isAll;
        boolean isNew;
        int preOwnedColor;
        int allCarsColor;
        int newCarColor;
        // 0x33fe covers field bits 0x2 to 0x200 plus 0x1000 and 0x2000. When none of them is set,
        // every LiveData-derived value takes the default set in the else branch.
        if ((dirtyFlags & 0x33feL) != 0L) {
            if ((dirtyFlags & 0x3002L) != 0L) {
                final LiveData<List<NamedImageItem>> modelListData = mainViewModel != null ? mainViewModel.getBodyTypesLive() : null;
                // Re-registering each pass lets a new view model's LiveData replace the old
                // observer. A null argument drops the registration.
                this.updateLiveDataRegistration(1, modelListData);
                modelList = modelListData != null ? modelListData.getValue() : null;
            } else {
                modelList = null;
            }
            if ((dirtyFlags & 0x3044L) != 0L) {
                final LiveData<List<StockCar>> couponsListData = mainViewModel != null ? mainViewModel.getCouponsLive() : null;
                this.updateLiveDataRegistration(2, couponsListData);
                couponsList = couponsListData != null ? couponsListData.getValue() : null;
                // A null list counts as size 0. For example, three stock cars give hasCoupons
                // true, and an empty or null list gives false.
                hasCoupons = (couponsList != null ? couponsList.size() : 0) > 0;
                if ((dirtyFlags & 0x3004L) != 0L) {
                    dirtyFlags |= hasCoupons ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x3044L) != 0L) {
                    // Bit 0x4000000 marks the empty-list branch. It is the only branch-record bit
                    // read again, and it gates the second buy-online read below.
                    dirtyFlags |= hasCoupons ? 0x8000000L : 0x4000000L;
                }
                carsListVisibility = (dirtyFlags & 0x3004L) != 0L && hasCoupons ? 8 : 0;
            } else {
                couponsList = null;
                hasCoupons = false;
                carsListVisibility = 0;
            }
            final long searchingDirtyFlags = dirtyFlags & 0x3008L;
            if (searchingDirtyFlags != 0L) {
                final LiveData<Boolean> isSearchingData = mainViewModel != null ? mainViewModel.getLoadingCarsLive() : null;
                this.updateLiveDataRegistration(3, isSearchingData);
                // Visibility follows the loading-cars flag: true shows filterLL (0), and false or
                // null hides it with 8.
                final boolean searching = ViewDataBinding.safeUnbox(isSearchingData != null ? isSearchingData.getValue() : null);
                if (searchingDirtyFlags != 0L) {
                    dirtyFlags |= searching ? 137438953472L : 68719476736L;
                }
                filterEnabledVisibility = searching ? 0 : 8;
            } else {
                filterEnabledVisibility = 0;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                final LiveData<List<BuyCarTabCarouselItem>> filterOptionsData = mainViewModel != null ? mainViewModel.getFilterCarOptionsLive() : null;
                this.updateLiveDataRegistration(4, filterOptionsData);
                filterOptions = filterOptionsData != null ? filterOptionsData.getValue() : null;
            } else {
                filterOptions = null;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                final LiveData<List<Brand>> selectedBrandsData = mainViewModel != null ? mainViewModel.getSelectedBrandsLive() : null;
                this.updateLiveDataRegistration(5, selectedBrandsData);
                selectedBrandsList = selectedBrandsData != null ? selectedBrandsData.getValue() : null;
            } else {
                selectedBrandsList = null;
            }
            final long preOwnedDirtyFlags = dirtyFlags & 0x3040L;
            if (preOwnedDirtyFlags != 0L) {
                preOwnedCarsSuccessData = mainViewModel != null ? mainViewModel.getBuyOnlineFlagLive() : null;
                this.updateLiveDataRegistration(6, preOwnedCarsSuccessData);
                preOwnedCarsSuccess = preOwnedCarsSuccessData != null ? preOwnedCarsSuccessData.getValue() : null;
                // The buy-online flag drives showStockCLB: true gives 0 (VISIBLE), and false or
                // null gives 8 (GONE).
                final boolean success = ViewDataBinding.safeUnbox(preOwnedCarsSuccess);
                if (preOwnedDirtyFlags != 0L) {
                    dirtyFlags |= success ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x4000000L) != 0L) {
                    dirtyFlags |= success ? 2097152L : 1048576L;
                }
                loadingButtonVisibility = success ? 0 : 8;
            } else {
                preOwnedCarsSuccessData = null;
                preOwnedCarsSuccess = null;
                loadingButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                final LiveData<Integer> priceLimitData = mainViewModel != null ? mainViewModel.getResultLimitLive() : null;
                this.updateLiveDataRegistration(7, priceLimitData);
                priceLimit = priceLimitData != null ? priceLimitData.getValue() : null;
            } else {
                priceLimit = null;
            }
            final long quadDirtyFlags = dirtyFlags & 0x3100L;
            if (quadDirtyFlags != 0L) {
                final LiveData<Boolean> quadConfigCompleteData = mainViewModel != null ? mainViewModel.getFilterEnabledLive() : null;
                this.updateLiveDataRegistration(8, quadConfigCompleteData);
                // One flag picks three colours together. True gives a white container with black
                // icon tint and black priceText, and false gives transparent with white tint and
                // white text.
                final boolean quadConfigComplete = ViewDataBinding.safeUnbox(quadConfigCompleteData != null ? quadConfigCompleteData.getValue() : null);
                if (quadDirtyFlags != 0L) {
                    if (quadConfigComplete) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x80000000L | 8589934592L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x40000000L | 4294967296L;
                    }
                }
                filterContainerColor = ViewDataBinding.getColorFromResource(this.filterContainer, quadConfigComplete ? com.valdavel.motor.R.color.white : com.valdavel.motor.R.color.transparent);
                resetIconTint = ViewDataBinding.getColorFromResource(this.closeIcon, quadConfigComplete ? com.valdavel.motor.R.color.black : com.valdavel.motor.R.color.white);
                showAllTint = ViewDataBinding.getColorFromResource(this.priceText, quadConfigComplete ? com.valdavel.motor.R.color.black : com.valdavel.motor.R.color.white);
            } else {
                filterContainerColor = 0;
                resetIconTint = 0;
                showAllTint = 0;
            }
            final long conditionDirtyFlags = dirtyFlags & 0x3200L;
            if (conditionDirtyFlags != 0L) {
                final LiveData<ListingCondition> carConditionData = mainViewModel != null ? mainViewModel.getCarsFilterTypeLive() : null;
                this.updateLiveDataRegistration(9, carConditionData);
                // Each tab compares against one enum constant, so at most one is highlighted. A
                // null condition leaves all three lightBlack and unhighlighted.
                final ListingCondition carCondition = carConditionData != null ? carConditionData.getValue() : null;
                isPreOwned = carCondition == ListingCondition.PRE_OWNED;
                isAll = carCondition == ListingCondition.ALL;
                isNew = carCondition == ListingCondition.NEW;
                if (conditionDirtyFlags != 0L) {
                    dirtyFlags |= isPreOwned ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x3200L) != 0L) {
                    dirtyFlags |= isAll ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x3200L) != 0L) {
                    dirtyFlags |= isNew ? 34359738368L : 17179869184L;
                }
                preOwnedColor = ViewDataBinding.getColorFromResource(this.sectionLabel, isPreOwned ? com.valdavel.motor.R.color.orange : com.valdavel.motor.R.color.lightBlack);
                allCarsColor = ViewDataBinding.getColorFromResource(this.sectionTitle, isAll ? com.valdavel.motor.R.color.orange : com.valdavel.motor.R.color.lightBlack);
                newCarColor = ViewDataBinding.getColorFromResource(this.sectionAction, isNew ? com.valdavel.motor.R.color.orange : com.valdavel.motor.R.color.lightBlack);
            } else {
                allCarsColor = 0;
                isPreOwned = false;
                preOwnedColor = 0;
                newCarColor = 0;
                isNew = false;
                isAll = false;
            }
        } else {
            modelList = null;
            couponsList = null;
            filterOptions = null;
            selectedBrandsList = null;
            preOwnedCarsSuccess = null;
            priceLimit = null;
            carsListVisibility = 0;
            allCarsColor = 0;
            resetIconTint = 0;
            showAllTint = 0;
            isAll = false;
            hasCoupons = false;
            filterContainerColor = 0;
            filterEnabledVisibility = 0;
            isPreOwned = false;
            preOwnedColor = 0;
            newCarColor = 0;
            isNew = false;
            loadingButtonVisibility = 0;
        }
        // Only set while the coupons list is empty
        int noCouponsVisibility;
        // Runs only when the coupons list was found empty in this pass. It reads the buy-online
        // flag again, falling back to the value read earlier, to pick how moreFiltersTV is hidden.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (mainViewModel != null) {
                preOwnedCarsSuccessData = mainViewModel.getBuyOnlineFlagLive();
            }
            this.updateLiveDataRegistration(6, preOwnedCarsSuccessData);
            final boolean success = ViewDataBinding.safeUnbox(preOwnedCarsSuccessData != null ? preOwnedCarsSuccessData.getValue() : preOwnedCarsSuccess);
            if ((dirtyFlags & 0x3040L) != 0L) {
                dirtyFlags |= success ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x4000000L) != 0L) {
                dirtyFlags |= success ? 2097152L : 1048576L;
            }
            // 4 is INVISIBLE, which keeps layout space, and 8 is GONE.
            noCouponsVisibility = success ? 4 : 8;
        } else {
            noCouponsVisibility = 0;
        }
        final long couponsDirtyFlags = dirtyFlags & 0x3044L;
        // For example, a non-empty list shows moreFiltersTV (0). An empty list with the flag true
        // gives 4, and with the flag false or null gives 8.
        final int couponsEmptyVisibility = couponsDirtyFlags != 0L ? (hasCoupons ? 0 : noCouponsVisibility) : 0;
        if ((dirtyFlags & 0x3002L) != 0L) {
            // Each list adapter call runs only when its own bit, the view-model bit or the
            // full-rebind bit is set. A null list is passed through unchanged.
            RecyclerBindingsKt.bindBodyTypes(this.bodyTypesRV, modelList);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            RecyclerBindingsKt.bindFilterBrands(this.brandsRV, selectedBrandsList);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            RecyclerBindingsKt.bindCarouselTabs(this.tabCarouselRV, filterOptions);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            RecyclerBindingsKt.bindStockCars(this.stockCarsRV, couponsList);
        }
        if (couponsDirtyFlags != 0L) {
            // Applied whenever the coupons mask 0x3044 is dirty, so a change in either the list or
            // the buy-online flag updates it.
            this.moreFiltersTV.setVisibility(couponsEmptyVisibility);
        }
        if ((dirtyFlags & 0x2800L) != 0L) {
            // Only isLoading or a full rebind touches closeIcon visibility. Its tint is set
            // separately under the filter-enabled mask.
            this.closeIcon.setVisibility(resetIconVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            ViewBindings.setImageTint(this.closeIcon, resetIconTint);
            // The colour int becomes a ColorDrawable so it can be set as the container background.
            ViewBindingAdapter.setBackground(this.filterContainer, Converters.convertColorToDrawable(filterContainerColor));
            this.priceText.setTextColor(showAllTint);
        }
        // Listeners are attached only on a full rebind. Since invalidateAll runs in the
        // constructor, they are set once per invalidation rather than on every change.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.sectionTitle.setOnClickListener(this.allCarsClickListener);
            this.sectionAction.setOnClickListener(this.newCarClickListener);
            this.sectionLabel.setOnClickListener(this.preOwnedClickListener);
            this.priceText.setOnClickListener(this.showAllClickListener);
        }
        if ((dirtyFlags & 0x3200L) != 0L) {
            this.sectionTitle.setTextColor(allCarsColor);
            // The highlight background is applied with the same boolean as the text colour, so
            // colour and background always agree for each tab.
            RecyclerBindingsKt.applyHighlightBackground(this.sectionTitle, isAll, Boolean.FALSE);
            this.sectionAction.setTextColor(newCarColor);
            RecyclerBindingsKt.applyHighlightBackground(this.sectionAction, isNew, Boolean.FALSE);
            this.sectionLabel.setTextColor(preOwnedColor);
            RecyclerBindingsKt.applyHighlightBackground(this.sectionLabel, isPreOwned, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            // The result-limit Integer may be null when the view model or its value is absent. It
            // is handed to the binding helper as is.
            ViewBindings.setOdometerText(this.showAllTV, priceLimit);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            this.showStockCLB.setVisibility(loadingButtonVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            this.filterLL.setVisibility(filterEnabledVisibility);
        }
        // The included panel runs its own pending bindings after this one, using its own dirty
        // mask.
        ViewDataBinding.executeBindingsOn(this.quadPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included panel still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.quadPanel.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by the same ids the setters pass to notifyPropertyChanged. An unknown id returns
        // false, and a value of the wrong type throws ClassCastException from the cast.
        if (60 == variableId) setCustomViewModel((ExecutableCallback) variable);
        else if (110 == variableId) setIsLoading((Boolean) variable);
        else if (168 == variableId) setMainViewModel((MainActivityViewModel) variable);
        else return false;
        return true;
    }
}
