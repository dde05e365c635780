/*
 * Binds a sort panel of six icons and three labels to a CarsListingViewModel's sort option, in
 * both directions. A tap on an icon reaches onClick through a BindingClickListener that carries a
 * source id from 1 to 6, and onClick writes the matching SortOption into the view model. Changes
 * to the view model or to its sort LiveData set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits, reads the current option, retints the
 * icons, restyles the labels and sets the sort icon. Click listeners are attached only on a full
 * invalidation.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

public class CarsSortBindingImpl extends CarsListingBinding3 implements com.valdavel.motor.generated.callback.BindingClickListener.ClickHandler {

    /**
     * No layouts are included here, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 11 to 14, which hold views that have ids but no bound
     * expressions. The constructor also reads slots 0 to 10, which this table does not list.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTV, 11);
        sViewsWithIds.put(R.id.sortNowBtn, 12);
        sViewsWithIds.put(R.id.verticalGuideline, 13);
        sViewsWithIds.put(R.id.clearSortBtn, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener priceAscendingListener;
    /**
     * Each listener field holds one BindingClickListener, created once in the constructor. Its
     * source id tells onClick which SortOption to set.
     */
    @Nullable
    private final android.view.View.OnClickListener ageAscendingListener;
    @Nullable
    private final android.view.View.OnClickListener priceDescendingListener;
    @Nullable
    private final android.view.View.OnClickListener mileageAscendingListener;
    @Nullable
    private final android.view.View.OnClickListener ageDescendingListener;
    @Nullable
    private final android.view.View.OnClickListener mileageDescendingListener;

    /**
     * mapBindings walks root and returns a 15-slot array of views, which the private constructor
     * unpacks by fixed index.
     */
    public CarsSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CarsSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0, the sort LiveData. The casts tie
        // fixed slot indices to base-class fields, so a layout change that moves a view to another
        // slot breaks them.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.backArrow.setTag(null);
        this.filterIcon.setTag(null);
        this.imageIcon.setTag(null);
        this.leftArrow.setTag(null);
        this.rightArrow.setTag(null);
        this.countText.setTag(null);
        this.favIcon.setTag(null);
        this.priceText.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept in this class rather than the base
        // class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.shareIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        priceAscendingListener = new com.valdavel.motor.generated.callback.BindingClickListener(this, 1);
        ageAscendingListener = new com.valdavel.motor.generated.callback.BindingClickListener(this, 5);
        priceDescendingListener = new com.valdavel.motor.generated.callback.BindingClickListener(this, 2);
        mileageAscendingListener = new com.valdavel.motor.generated.callback.BindingClickListener(this, 3);
        ageDescendingListener = new com.valdavel.motor.generated.callback.BindingClickListener(this, 6);
        mileageDescendingListener = new com.valdavel.motor.generated.callback.BindingClickListener(this, 4);
        // This must run after the listeners exist, because the first bind pass (bit 0x4) attaches
        // them to the icons.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x4 alone. Since 0x4 lies inside both masks that
     * executeBindings tests (0x7 and 0x4), the next pass rebinds everything, including the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, holding the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 hits only the 0x7 mask, so a new view model rereads the sort option but does not
     * reattach listeners. The id 168 is the same id that setVariable accepts.
     */
    @Override
    public void setCarsListingViewModel(@Nullable com.valdavel.motor.ui.carslisting.CarsListingViewModel CarsListingViewModel) {
        this.carsListingViewModel = CarsListingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    /**
     * Only slot 0, the sort LiveData registered in executeBindings, is handled. Any other slot
     * returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSortOption((androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.SortOption>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks for a rebind. Any field id other than BR._all is ignored and sets no
     * bit.
     */
    private boolean onChangeSortOption(androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.SortOption> SortOption, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass from a snapshot of the dirty bits. Every local starts at a default, so a
     * null view model, LiveData or value leaves all options unselected.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps any bits a setter adds during this pass, so
        // they trigger the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavel.motor.ui.carslisting.CarsListingViewModel carsListingViewModel = this.carsListingViewModel;
        androidx.lifecycle.LiveData<ae.branorio.common_ui.util.SortOption> sortTypeLive = null;
        boolean sortOptionLiveDataValueAgeDescending = false;
        boolean sortOptionLiveDataValuePriceDescending = false;
        boolean sortOptionLiveDataValuePriceAscending = false;
        ae.branorio.common_ui.util.SortOption sortOptionLiveDataValue = null;
        boolean sortOptionLiveDataValueMileageDescending = false;
        boolean sortOptionLiveDataValueAgeAscending = false;
        int backArrowViewAgeAscendingAndroidColorOrangeBackArrowViewAgeAscendingAndroidColorSliderColor = 0;
        int leftArrowViewMileageAscendingAndroidColorOrangeLeftArrowViewMileageAscendingAndroidColorSliderColor = 0;
        int shareIconViewPriceDescendingAndroidColorOrangeShareIconViewPriceDescendingAndroidColorSliderColor = 0;
        int filterIconViewAgeDescendingAndroidColorOrangeFilterIconViewAgeDescendingAndroidColorSliderColor = 0;
        int rightArrowViewMileageDescendingAndroidColorOrangeRightArrowViewMileageDescendingAndroidColorSliderColor = 0;
        boolean sortOptionLiveDataValueMileageAscending = false;
        int favIconViewPriceAscendingAndroidColorOrangeFavIconViewPriceAscendingAndroidColorSliderColor = 0;
        boolean priceSortSelected = false;
        boolean mileageSortSelected = false;
        boolean ageSortSelected = false;

        // Any of the three bits causes a full reread, because every computed value depends on the
        // same sort option.
        if ((dirtyFlags & 0x7L) != 0) {



                if (carsListingViewModel != null) {
                    // read carsListingViewModel.sortTypeLive
                    sortTypeLive = carsListingViewModel.getSortType();
                }
                // Registers the LiveData in slot 0 on each pass, so later value changes reach
                // onFieldChange with localFieldId 0 and a new view model's LiveData takes over
                // that slot.
                updateLiveDataRegistration(0, sortTypeLive);


                if (sortTypeLive != null) {
                    // read carsListingViewModel.sortTypeLive.getValue()
                    sortOptionLiveDataValue = sortTypeLive.getValue();
                }

            // With a null option all six flags stay false. With a non-null option at most one flag
            // is true, since a value equals at most one constant.
            if(sortOptionLiveDataValue!= null) {
                // compare the current sort option with each option
                sortOptionLiveDataValueAgeDescending = (sortOptionLiveDataValue)==(ae.branorio.common_ui.util.SortOption.AGE_DESCENDING);
                sortOptionLiveDataValuePriceDescending = (sortOptionLiveDataValue)==(ae.branorio.common_ui.util.SortOption.PRICE_DESCENDING);
                sortOptionLiveDataValuePriceAscending = (sortOptionLiveDataValue)==(ae.branorio.common_ui.util.SortOption.PRICE_ASCENDING);
                sortOptionLiveDataValueMileageAscending = (sortOptionLiveDataValue)==(ae.branorio.common_ui.util.SortOption.MILEAGE_ASCENDING);
                sortOptionLiveDataValueMileageDescending = (sortOptionLiveDataValue)==(ae.branorio.common_ui.util.SortOption.MILEAGE_DESCENDING);
                sortOptionLiveDataValueAgeAscending = (sortOptionLiveDataValue)==(ae.branorio.common_ui.util.SortOption.AGE_ASCENDING);
            }


                // Each comparison sets one bit of a pair in the local copy only, recording which
                // branch it took; mDirtyFlags is not changed here.
                if((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= ((sortOptionLiveDataValueAgeDescending)) ? 0x10000L : 0x8000L;
                }

                if((dirtyFlags & 0x7L) != 0) {
                    if((sortOptionLiveDataValuePriceDescending)) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                if((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= ((sortOptionLiveDataValuePriceAscending)) ? 0x1000L : 0x800L;
                }

                if((dirtyFlags & 0x7L) != 0) {
                    if((sortOptionLiveDataValueMileageAscending)) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                if((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= ((sortOptionLiveDataValueMileageDescending)) ? 0x10L : 0x8L;
                }

                if((dirtyFlags & 0x7L) != 0) {
                    if((sortOptionLiveDataValueAgeAscending)) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
            // Example: with PRICE_DESCENDING, only shareIcon gets R.color.orange and the other
            // five icons get R.color.sliderColor. With a null option, all six get sliderColor.
            filterIconViewAgeDescendingAndroidColorOrangeFilterIconViewAgeDescendingAndroidColorSliderColor = ((sortOptionLiveDataValueAgeDescending) ? (getColorFromResource(filterIcon, R.color.orange)) : (getColorFromResource(filterIcon, R.color.sliderColor)));
            shareIconViewPriceDescendingAndroidColorOrangeShareIconViewPriceDescendingAndroidColorSliderColor = ((sortOptionLiveDataValuePriceDescending) ? (getColorFromResource(shareIcon, R.color.orange)) : (getColorFromResource(shareIcon, R.color.sliderColor)));
            favIconViewPriceAscendingAndroidColorOrangeFavIconViewPriceAscendingAndroidColorSliderColor = ((sortOptionLiveDataValuePriceAscending) ? (getColorFromResource(favIcon, R.color.orange)) : (getColorFromResource(favIcon, R.color.sliderColor)));
            leftArrowViewMileageAscendingAndroidColorOrangeLeftArrowViewMileageAscendingAndroidColorSliderColor = ((sortOptionLiveDataValueMileageAscending) ? (getColorFromResource(leftArrow, R.color.orange)) : (getColorFromResource(leftArrow, R.color.sliderColor)));
            rightArrowViewMileageDescendingAndroidColorOrangeRightArrowViewMileageDescendingAndroidColorSliderColor = ((sortOptionLiveDataValueMileageDescending) ? (getColorFromResource(rightArrow, R.color.orange)) : (getColorFromResource(rightArrow, R.color.sliderColor)));
            backArrowViewAgeAscendingAndroidColorOrangeBackArrowViewAgeAscendingAndroidColorSliderColor = ((sortOptionLiveDataValueAgeAscending) ? (getColorFromResource(backArrow, R.color.orange)) : (getColorFromResource(backArrow, R.color.sliderColor)));
        }

        // Example: for PRICE_ASCENDING, priceSortSelected is true while mileageSortSelected and
        // ageSortSelected stay false.
        if ((dirtyFlags & 0x7L) != 0) {

                // a sort group is highlighted when either of its directions is selected
                priceSortSelected = sortOptionLiveDataValuePriceAscending || sortOptionLiveDataValuePriceDescending;
                mileageSortSelected = sortOptionLiveDataValueMileageDescending || sortOptionLiveDataValueMileageAscending;
                ageSortSelected = sortOptionLiveDataValueAgeDescending || sortOptionLiveDataValueAgeAscending;
        }
        // Only a full invalidation reaches this block, so listeners are set after construction and
        // after each invalidateAll, not on every sort change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Icons per group: backArrow and filterIcon for age, leftArrow and rightArrow for
            // mileage, favIcon and shareIcon for price.
            this.backArrow.setOnClickListener(this.ageAscendingListener);
            this.filterIcon.setOnClickListener(this.ageDescendingListener);
            this.leftArrow.setOnClickListener(this.mileageAscendingListener);
            this.rightArrow.setOnClickListener(this.mileageDescendingListener);
            this.favIcon.setOnClickListener(this.priceAscendingListener);
            this.shareIcon.setOnClickListener(this.priceDescendingListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // ImageView.setImageTintList exists only from API 21, so older devices skip the retint
            // while the labels below still update.
            if (getBuildSdkInt() >= 21) {
                this.backArrow.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(backArrowViewAgeAscendingAndroidColorOrangeBackArrowViewAgeAscendingAndroidColorSliderColor));
                this.filterIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(filterIconViewAgeDescendingAndroidColorOrangeFilterIconViewAgeDescendingAndroidColorSliderColor));
                this.leftArrow.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(leftArrowViewMileageAscendingAndroidColorOrangeLeftArrowViewMileageAscendingAndroidColorSliderColor));
                this.rightArrow.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(rightArrowViewMileageDescendingAndroidColorOrangeRightArrowViewMileageDescendingAndroidColorSliderColor));
                this.favIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(favIconViewPriceAscendingAndroidColorOrangeFavIconViewPriceAscendingAndroidColorSliderColor));
                this.shareIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(shareIconViewPriceDescendingAndroidColorOrangeShareIconViewPriceDescendingAndroidColorSliderColor));
            }
            // countText follows the mileage group, priceText the price group and titleText the age
            // group. Each gets true when either direction of its group is selected.
            ae.branorio.common_ui.binding.ViewBindings.setTextAppearanceRegular(this.countText, mileageSortSelected);
            // The sort icon gets the raw option, which is null when there is no view model or no
            // value.
            ae.branorio.common_ui.binding.ViewBindings.setSortIcon(this.imageIcon, sortOptionLiveDataValue);
            ae.branorio.common_ui.binding.ViewBindings.setTextAppearanceRegular(this.priceText, priceSortSelected);
            ae.branorio.common_ui.binding.ViewBindings.setTextAppearanceRegular(this.titleText, ageSortSelected);
        }
    }
    /**
     * Dispatches on the listener's source id. A null view model makes every case do nothing, and
     * an id outside 1 to 6 matches no case.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // carsListingViewModel != null
        boolean carsListingViewModelJavaLangObjectNull = false;
        // localize variables for thread safety
        com.valdavel.motor.ui.carslisting.CarsListingViewModel carsListingViewModel = this.carsListingViewModel;
        // SortOption.PRICE_ASCENDING
        ae.branorio.common_ui.util.SortOption SortOptionPRICE_ASCENDING = null;
        // carsListingViewModel.sortType
        ae.branorio.common_ui.util.SortOption carsListingViewModelSortType = null;
        // carsListingViewModel != null
        boolean carsListingViewModelJavaLangObjectNull1 = false;
        // SortOption.PRICE_DESCENDING
        ae.branorio.common_ui.util.SortOption SortOptionPRICE_DESCENDING = null;



        // Each case writes one SortOption through setSortType. The icons retint only if the sort
        // LiveData observed in slot 0 then reports a change.
        switch(sourceId) {
            case 1: {
                // carsListingViewModel != null
                carsListingViewModelJavaLangObjectNull = (carsListingViewModel) != (null);
                if (carsListingViewModelJavaLangObjectNull) {
                    // carsListingViewModel.sortType = SortOption.PRICE_ASCENDING
                    SortOptionPRICE_ASCENDING = ae.branorio.common_ui.util.SortOption.PRICE_ASCENDING;
                    carsListingViewModelSortType = SortOptionPRICE_ASCENDING;
                    if(carsListingViewModel!= null) { carsListingViewModel.setSortType(carsListingViewModelSortType);
                    }
                }
                break;
            }
            case 2: {
                // carsListingViewModel != null
                carsListingViewModelJavaLangObjectNull1 = (carsListingViewModel) != (null);
                if (carsListingViewModelJavaLangObjectNull1) {
                    // carsListingViewModel.sortType = SortOption.PRICE_DESCENDING
                    SortOptionPRICE_DESCENDING = ae.branorio.common_ui.util.SortOption.PRICE_DESCENDING;
                    carsListingViewModelSortType = SortOptionPRICE_DESCENDING;
                    if(carsListingViewModel!= null) { carsListingViewModel.setSortType(carsListingViewModelSortType);
                    }
                }
                break;
            }
            // Case 3 comes from leftArrow and sets MILEAGE_ASCENDING. Case 4 comes from rightArrow
            // and sets MILEAGE_DESCENDING.
            case 3: {
                // carsListingViewModel != null
                carsListingViewModelJavaLangObjectNull1 = (carsListingViewModel) != (null);
                if (carsListingViewModelJavaLangObjectNull1) {
                    // carsListingViewModel.sortType = SortOption.MILEAGE_ASCENDING
                    SortOptionPRICE_DESCENDING = ae.branorio.common_ui.util.SortOption.MILEAGE_ASCENDING;
                    carsListingViewModelSortType = SortOptionPRICE_DESCENDING;
                    if(carsListingViewModel!= null) { carsListingViewModel.setSortType(carsListingViewModelSortType);
                    }
                }
                break;
            }
            case 4: {
                // carsListingViewModel != null
                carsListingViewModelJavaLangObjectNull = (carsListingViewModel) != (null);
                if (carsListingViewModelJavaLangObjectNull) {
                    // carsListingViewModel.sortType = SortOption.MILEAGE_DESCENDING
                    SortOptionPRICE_ASCENDING = ae.branorio.common_ui.util.SortOption.MILEAGE_DESCENDING;
                    carsListingViewModelSortType = SortOptionPRICE_ASCENDING;
                    if(carsListingViewModel!= null) { carsListingViewModel.setSortType(carsListingViewModelSortType);
                    }
                }
                break;
            }
            // Cases 5 and 6 come from backArrow and filterIcon and set the two age options.
            case 5: {
                // carsListingViewModel != null
                carsListingViewModelJavaLangObjectNull = (carsListingViewModel) != (null);
                if (carsListingViewModelJavaLangObjectNull) {
                    // carsListingViewModel.sortType = SortOption.AGE_ASCENDING
                    SortOptionPRICE_ASCENDING = ae.branorio.common_ui.util.SortOption.AGE_ASCENDING;
                    carsListingViewModelSortType = SortOptionPRICE_ASCENDING;
                    if(carsListingViewModel!= null) { carsListingViewModel.setSortType(carsListingViewModelSortType);
                    }
                }
                break;
            }
            case 6: {
                // carsListingViewModel != null
                carsListingViewModelJavaLangObjectNull = (carsListingViewModel) != (null);
                if (carsListingViewModelJavaLangObjectNull) {
                    // carsListingViewModel.sortType = SortOption.AGE_DESCENDING
                    SortOptionPRICE_ASCENDING = ae.branorio.common_ui.util.SortOption.AGE_DESCENDING;
                    carsListingViewModelSortType = SortOptionPRICE_ASCENDING;
                    if(carsListingViewModel!= null) { carsListingViewModel.setSortType(carsListingViewModelSortType);
                    }
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * any bind pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carsListingViewModel.sortTypeLive
        flag 1 (0x2L): carsListingViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 168 is accepted, and the cast throws ClassCastException for another
        // type. Any other id returns false and stores nothing.
        if (168 == variableId) setCarsListingViewModel((com.valdavel.motor.ui.carslisting.CarsListingViewModel) variable);
        else return false;
        return true;
    }
}
