/*
 * Binds a BuyCarViewModel to six views: a brand list, a sort icon and title, and two controls
 * (carFavorite, carPrice). The enabled state and colour of those two controls follow the model's
 * loading, count and enabled LiveData. Changes arrive through onFieldChange, which maps each
 * observed LiveData slot to one bit in dirtyFlags; setViewModel and invalidateAll set higher bits,
 * and each path ends in a rebind request. executeBindings later takes and clears those bits under
 * the object's lock. It then re-reads and re-registers only the LiveData whose bit group is dirty,
 * and pushes values only to the views those bits affect.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.util.SortOption;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.Brand;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.buycar.BuyCarViewModel;

import java.util.List;

public class BuyCarBinding3 extends BuyCarBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id table and no included layouts, all six views are located by mapBindings alone;
     * the constructor clears their tags once they are mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit layout: 0x1 isEnabled, 0x2 summary, 0x4 isLoading, 0x8 count, 0x10 items (observer slots
     * 0 to 4), 0x20 the view model, 0x40 full rebind. It starts with every bit set; the
     * constructor's invalidateAll replaces that with 0x40.
     */
    private long dirtyFlags = -1L;
    public BuyCarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of views in the layout; the returned array is indexed as passed to
        // the super constructor, with the root container at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BuyCarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots, matching the localFieldId cases 0 to 4
        // in onFieldChange and the indices given to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.carList.setTag(null);
        this.carImage.setTag(null);
        this.carTitle.setTag(null);
        this.carFavorite.setTag(null);
        this.carPrice.setTag(null);
        this.carContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: every mask tested in executeBindings contains 0x40,
                // so pending field bits add nothing once a full rebind is set.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // LiveData change, setViewModel or invalidateAll.
            return dirtyFlags != 0;
        }
    }

    private boolean onChangeItems(androidx.lifecycle.MutableLiveData<List<Brand>> viewModelItems, int fieldId) {
        // Only the all-fields notification marks the items bit; any other fieldId returns false so
        // the change is not treated as handled. The other four onChange methods follow the same
        // rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.lifecycle.MutableLiveData<Integer> viewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEnabled(androidx.lifecycle.LiveData<Boolean> viewModelIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummary(androidx.lifecycle.MutableLiveData<SortOption> viewModelSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // isEnabled, 1 summary, 2 isLoading, 3 count, 4 items. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsEnabled((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSummary((androidx.lifecycle.MutableLiveData<SortOption>) object, fieldId);
            case 2 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeItems((androidx.lifecycle.MutableLiveData<List<Brand>>) object, fieldId);
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable BuyCarViewModel ViewModel) {
        // Null is accepted. The next pass then treats every LiveData as absent: items and summary
        // bind null, both controls end up disabled because the count reads as null, and the
        // colours take the not-loading branch.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // 168 is the same id setVariable accepts for this view model, so listeners on that
        // property learn of the swap.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The local copy shadows the field. Bits are taken and cleared under the lock, so a change
        // arriving mid-bind sets fresh bits for the next pass, and the branch bits above 0x40
        // added below never reach the field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BuyCarViewModel viewModel = this.viewModel;
        boolean enabled = false;
        SortOption viewModelSummaryGetValue = null;
        LiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGetValue = null;
        int carPriceColor = 0;
        int carFavoriteTint = 0;
        boolean viewModelCountGetValueNull = false;
        List<Brand> viewModelItemsGetValue = null;

        // 0x7f covers all seven source bits. Each mask below joins a value's own slot bit with
        // 0x20 and 0x40, so a new view model or a full rebind re-reads everything.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x62L) != 0) {
                    LiveData<SortOption> viewModelSummary = null;

                    if (viewModel != null) {
                        // read viewModel.summary
                        viewModelSummary = viewModel.getSummary();
                    }
                    // Registering even a null LiveData drops the observer on the previous model's
                    // summary, so a replaced model stops driving these views.
                    updateLiveDataRegistration(1, viewModelSummary);


                    if (viewModelSummary != null) {
                        // read viewModel.summary.getValue()
                        viewModelSummaryGetValue = viewModelSummary.getValue();
                    }
                }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getLoadingLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

                    // safeUnbox turns a null value into false, so an unset loading state takes the
                    // sliderColor branch.
                    boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // Example: isLoading true colours both the price text and the favourite tint
                    // navyLight; false or null gives sliderColor for both.
                    carPriceColor = isLoading ? ViewDataBinding.getColorFromResource(this.carPrice, R.color.navyLight)
                            : ViewDataBinding.getColorFromResource(this.carPrice, R.color.sliderColor);
                if((dirtyFlags & 0x64L) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    carFavoriteTint = isLoading ? ViewDataBinding.getColorFromResource(this.carFavorite, R.color.navyLight)
                            : ViewDataBinding.getColorFromResource(this.carFavorite, R.color.sliderColor);
                }
            // 0x6d is isEnabled, isLoading, count, view model and full rebind, because the enabled
            // state of the two controls depends on all three LiveData values.
            if ((dirtyFlags & 0x6dL) != 0) {
                    LiveData<Integer> viewModelCount = null;

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getPageLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelCount);


                    // read viewModel.count.getValue() == null
                    viewModelCountGetValueNull = (viewModelCount != null ? viewModelCount.getValue() : null) == null;
                // 0x800 (the count has a value) gates the isEnabled read below; 0x1000 means the
                // count is null.
                if((dirtyFlags & 0x6dL) != 0) {
                    if(viewModelCountGetValueNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    LiveData<List<Brand>> viewModelItems = null;

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getStockCarsLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }
        }
        boolean isEnabled = false;
        // isEnabled is observed only once a count value exists; with a null count its LiveData is
        // neither read nor re-registered in this pass.
        if ((dirtyFlags & 0x800L) != 0) {
                LiveData<Boolean> viewModelIsEnabled = null;

                if (viewModel != null) {
                    // read viewModel.isEnabled
                    viewModelIsEnabled = viewModel.getContactsEnabledLiveData();
                }
                updateLiveDataRegistration(0, viewModelIsEnabled);


                isEnabled = ViewDataBinding.safeUnbox(viewModelIsEnabled != null ? viewModelIsEnabled.getValue() : null);
            if((dirtyFlags & 0x800L) != 0) {
                if(isEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        boolean notLoading = false;
        // 0x100 is set only when isEnabled is true, the one case where loading decides the result;
        // otherwise notLoading stays false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.getLoadingLiveData();
            }
            updateLiveDataRegistration(2, viewModelIsLoading);

            if (viewModelIsLoading != null) {
                viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
            }
            boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if ((dirtyFlags & 0x64L) != 0) {
                dirtyFlags |= isLoading ? 0x4000L : 0x2000L;
            }
            notLoading = !isLoading;
        }
        // the buttons are disabled without a count, or while enabled and not loading
        boolean disabled = false;
        if ((dirtyFlags & 0x800L) != 0) {
            // Example: count 3, isEnabled true and isLoading false give disabled true. The same
            // with isLoading true, or with isEnabled false, give disabled false.
            disabled = isEnabled ? notLoading : false;
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            // A null count overrides the result above, and also covers the case where the 0x800
            // block was skipped.
            if (viewModelCountGetValueNull) {
                disabled = true;
            }
            if ((dirtyFlags & 0x6dL) != 0) {
                dirtyFlags |= disabled ? 0x400L : 0x200L;
            }
            enabled = !disabled;
        }

        if ((dirtyFlags & 0x70L) != 0) {
            // A null list or view model reaches bindBrands as null.
            RecyclerBindingsKt.bindBrands(this.carList, viewModelItemsGetValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Icon and text come from the same summary value, so they always change together.
            ViewBindings.setSortIcon(this.carImage, viewModelSummaryGetValue);
            ViewBindings.setSortText(this.carTitle, viewModelSummaryGetValue);
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            this.carFavorite.setEnabled(enabled);
            this.carPrice.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // setImageTintList exists only from API 21, so older builds skip the tint and only the
            // text colour changes.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.carFavorite.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(carFavoriteTint));
            }
            this.carPrice.setTextColor(carPriceColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false. A value that is not a BuyCarViewModel throws
        // ClassCastException, while null clears the model.
        if (168 == variableId) setViewModel((BuyCarViewModel) variable);
        else return false;
        return true;
    }
}
