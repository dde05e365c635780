/*
 * Binds a listing screen to two Boolean LiveData of its view model, loading and empty, plus a
 * toolbar callback. The screen has a toolbar, a loading animation, a list and an empty-state view.
 * Setters and LiveData callbacks set dirty bits and request a rebind. executeBindings copies the
 * bits, reads the LiveData selected by them, and derives from those values the animation flag, the
 * list visibility and the empty-view visibility. The toolbar title and icons and the empty-view
 * texts come from fixed resources and are applied only on the catch-all bit.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

/**
 * Two observed slots: slot 0 for getLoading (bit 0x1) and slot 1 for getEmpty (bit 0x2).
 */
public class SimilarCarsBindingImpl extends FinanceBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The scroll view is the only id-only view; it sits in slot 5, after the bound views.
        sViewsWithIds.put(R.id.financeScrollView, 5);
    }

    public SimilarCarsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, bound views at 1 to 4, and the scroll view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SimilarCarsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order; for example, the animation view from
        // slot 3 comes first and the root layout from slot 0 comes fifth.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (ae.branorio.common_ui.customs.TextualCustomToolbar) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (ae.branorio.common_ui.customs.CustomEmptyView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.lottieView.setTag(null);
        this.toolbar.setTag(null);
        this.emptyView.setTag(null);
        this.container.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, and every view-update mask in executeBindings (0x19,
                // 0x14, 0x10, 0x1b) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setToolbarCallback(@Nullable ae.branorio.common_ui.customs.BackButtonListener ToolbarCallback) {
        this.toolbarCallback = ToolbarCallback;
        synchronized(this) {
            // Flag 2 (0x4) reaches only the back-button update, through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setFinanceViewModel(@Nullable com.valdavel.motor.ui.finance.FinanceCarListingViewModel FinanceViewModel) {
        this.viewModel = FinanceViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is part of both 0x19 and 0x1b, so a new view model causes both LiveData
            // to be read again and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onEmptyChanged((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit; other field ids return false and
        // schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(androidx.lifecycle.LiveData<Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means that a change arriving mid-pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ae.branorio.common_ui.customs.BackButtonListener toolbarCallback = this.toolbarCallback;
        com.valdavel.motor.ui.finance.FinanceCarListingViewModel viewModel = this.viewModel;
        java.lang.Boolean nullValue = null;
        androidx.lifecycle.LiveData<Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingValue;
        boolean loading;
        int listVisibility;
        boolean viewModelEmptyValue;

        // 0x1b means loading, empty, the view model or the catch-all bit changed. An empty-only
        // change (0x2) skips the loading read but still reads empty again.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 leaves out the empty bit, so loading is read again only when loading itself,
            // the view model or the catch-all bit changed.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingData
                        viewModelLoading = viewModel.getLoading();
                    } else {
                        viewModelLoading = null;
                    }
                    updateLiveDataRegistration(0, viewModelLoading);
                    if (viewModelLoading != null) {
                        // read viewModel.loadingData.value
                        viewModelLoadingValue = viewModelLoading.getValue();
                    } else {
                        viewModelLoadingValue = null;
                    }
                    // A null loading value becomes false, so the list starts VISIBLE and
                    // setVisibleFlag receives false.
                    loading = ViewDataBinding.safeUnbox(viewModelLoadingValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    listVisibility = loading ? View.GONE : View.VISIBLE;
            } else {
                    // These placeholders are applied only under mask 0x19, which is clear whenever
                    // this branch runs.
                    viewModelLoading = null;
                    viewModelLoadingValue = null;
                    listVisibility = View.VISIBLE;
                    loading = false;
            }
            LiveData viewModelEmpty;
            if (viewModel != null) {
                // read viewModel.empty
                viewModelEmpty = viewModel.getEmpty();
            } else {
                viewModelEmpty = null;
            }
            // The empty LiveData is re-registered on every pass that enters this block, including
            // passes where only loading changed.
            updateLiveDataRegistration(1, viewModelEmpty);
            // read viewModel.empty.value
            viewModelEmptyValue = ViewDataBinding.safeUnbox(viewModelEmpty != null ? (java.lang.Boolean) viewModelEmpty.getValue() : nullValue);
            // Sets 0x100 when empty is true; none of the setters or handlers sets that bit, so it
            // is what selects the loading re-check below.
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewModelEmptyValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        } else {
            viewModelLoadingValue = null;
            listVisibility = View.VISIBLE;
            viewModelEmptyValue = false;
            loading = false;
        }
        // the empty view is only shown while nothing is loading
        boolean showEmptyView;
        // This runs only when empty was true: it reads loading again, re-registering slot 0, and
        // falls back to the earlier value when there is no LiveData. For example, empty true with
        // loading true gives showEmptyView false, and empty true with loading false gives true.
        if ((dirtyFlags & 0x100L) != 0) {
            LiveData loadingData = viewModel != null ? viewModel.getLoading() : viewModelLoading;
            updateLiveDataRegistration(0, loadingData);
            boolean stillLoading = ViewDataBinding.safeUnbox(loadingData != null ? (java.lang.Boolean) loadingData.getValue() : viewModelLoadingValue);
            if ((dirtyFlags & 0x19L) != 0) {
                if (stillLoading) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            showEmptyView = !stillLoading;
        } else {
            // When empty was false or was not read again, the empty view is not shown.
            showEmptyView = false;
        }
        // Under 0x1b the empty view ends up VISIBLE only when empty is true and loading is false;
        // in every other case it is GONE.
        long emptyDirtyFlags = dirtyFlags & 0x1bL;
        int emptyViewVisibility;
        if (emptyDirtyFlags != 0) {
            if (!viewModelEmptyValue) {
                showEmptyView = false;
            }
            if (emptyDirtyFlags != 0) {
                dirtyFlags |= showEmptyView ? 0x1000L : 0x800L;
            }
            emptyViewVisibility = showEmptyView ? View.VISIBLE : View.GONE;
        } else {
            // This placeholder is never applied, because the setVisibility call below uses the
            // same 0x1b mask.
            emptyViewVisibility = View.VISIBLE;
        }
            if ((dirtyFlags & 0x19L) != 0) {
                // The animation flag and the list move in opposite directions: loading true passes
                // true to setVisibleFlag and hides the list.
                ae.branorio.common_ui.binding.ViewBindings.setVisibleFlag(this.lottieView, loading);
                this.list.setVisibility(listVisibility);
            }
        if ((dirtyFlags & 0x14L) != 0) {

                this.toolbar.setBackButtonListener(toolbarCallback);
        }
        // The toolbar and empty-state texts, icons and color come from fixed resources, so they
        // are set only on the catch-all bit, for example after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbar.setEnableEndIcon(false);
            this.toolbar.setIconStart(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_back_arrow_black));
            this.toolbar.setToolbarTitle(this.toolbar.getResources().getString(R.string.models_car_details_similar_cars_title));
            this.toolbar.setTitleColor(ViewDataBinding.getColorFromResource(this.toolbar, R.color.black));
            this.emptyView.setActionButton(this.emptyView.getResources().getString(R.string.no_data_connection_action));
            this.emptyView.setDetails(this.emptyView.getResources().getString(R.string.no_data_connection_message));
            this.emptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emptyView.getContext(), R.drawable.ic_no_internet_connection));
            this.emptyView.setTitle(this.emptyView.getResources().getString(R.string.no_data_connection_title));
        }
            if ((dirtyFlags & 0x1bL) != 0) {
                // Written on every pass that touches loading, empty or the view model, since the
                // result depends on both values.
                this.emptyView.setVisibility(emptyViewVisibility);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingData
        flag 1 (0x2L): viewModel.emptyData
        flag 2 (0x4L): toolbarCallback
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 11 and 168 match the ids used by the two setters' notifyPropertyChanged calls; any
        // other id returns false.
        if (11 == variableId) setToolbarCallback((ae.branorio.common_ui.customs.BackButtonListener) variable);
        else if (168 == variableId) setFinanceViewModel((com.valdavel.motor.ui.finance.FinanceCarListingViewModel) variable);
        else return false;
        return true;
    }
}
