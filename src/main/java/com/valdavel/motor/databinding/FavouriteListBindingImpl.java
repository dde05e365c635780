/*
 * Keeps the favourites screen in step with its view model. Setters and LiveData observers record
 * changes as bits in mDirtyFlags, and each rebinding pass reads only the values those bits cover
 * before it updates the views. The loading state hides the list and drives the loading animation.
 * The empty state, combined with the loading state, decides the empty view, and the favourite cars
 * list goes to the recycler. Bits 0x1, 0x2 and 0x4 mark the loading, empty and favourites
 * LiveData, 0x8 the handler, 0x10 the view model and 0x20 a full rebind; higher bits only record
 * branch choices inside one pass.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.buyonlinefavourite.BuyOnlineFavouriteListingViewModel;

import app.model.StockCar;

import java.util.ArrayList;

public class FavouriteListBindingImpl extends FavouriteListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The scroll view has an id but no binding expression, so it gets slot 5 here; mapBindings
        // can then still find it and pass it on to the superclass constructor.
        sViewsWithIds.put(R.id.financeScrollView, 5);
    }

    /**
     * These are the slots used with updateLiveDataRegistration and onFieldChange. Each LiveData
     * returned by the view model is observed under one of these three slots, matching the count of
     * 3 passed to the superclass.
     */
    private static final int localFieldId_isLoadingViewModelLoadingState = 0;
    private static final int localFieldId_isEmptyViewModelEmptyState = 1;
    private static final int localFieldId_favouritesViewModelFavouriteCars = 2;

    /**
     * Only the toolbar's back listener depends on the handler, under mask 0x28. Bit 0x8 is set
     * before requestRebind so the scheduled pass sees it.
     */
    @Override
    public void setHandler(BackButtonListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls inside every data mask (0x31, 0x33, 0x34). A new view model therefore
     * re-reads all three LiveData and moves the observers onto them.
     */
    @Override
    public void setViewModel(BuyOnlineFavouriteListingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    public FavouriteListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FavouriteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (LottieAnimationView) bindings[3]
            , (TextualCustomToolbar) bindings[1]
            , (NestedScrollView) bindings[5]
            , (CustomEmptyView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
        // Clears the tags on the bound views after mapBindings has used them to locate those
        // views.
        this.loadingAnimation.setTag(null);
        this.toolbar.setTag(null);
        this.emptyView.setTag(null);
        this.rootLayout.setTag(null);
        this.favouritesList.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the static toolbar and empty view content is applied even
        // before any variable is set.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x20 alone. Because 0x20 lies in every mask checked by
     * executeBindings, one pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Called when an observed LiveData changes; the slot decides which bit to set. A true return
     * makes the framework schedule a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case localFieldId_isLoadingViewModelLoadingState :
                return onChangeIsLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case localFieldId_isEmptyViewModelEmptyState :
                return onChangeIsEmpty((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case localFieldId_favouritesViewModelFavouriteCars :
                return onChangeFavourites((androidx.lifecycle.MutableLiveData<ArrayList<StockCar>>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports its changes with BR._all, so only that id sets bit 0x1. The next two
     * handlers work the same way with bits 0x2 and 0x4.
     */
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<Boolean> isLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(androidx.lifecycle.LiveData<Boolean> isEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavourites(androidx.lifecycle.MutableLiveData<ArrayList<StockCar>> favourites, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pending bits are taken and cleared under the lock. Changes that arrive during the pass set
     * new bits and cause another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Variables
        boolean isLoadingViewModelLoadingStateGetValue = false;
        boolean isEmptyViewModelEmptyStateViewModelEmptyStateGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> isLoadingViewModelLoadingState = null;
        LiveData<ArrayList<StockCar>> favouritesViewModelFavouriteCars = null;
        ArrayList<StockCar> favourites = null;
        BuyOnlineFavouriteListingViewModel viewModel = mViewModel;
        int isLoadingViewModelLoadingStateGetValueViewModelLoadingState1ViewGONEViewVISIBLE = 0;
        LiveData<java.lang.Boolean> isEmptyViewModelEmptyState = null;
        BackButtonListener handler = mHandler;
        java.lang.Boolean isEmpty = null;
        java.lang.Boolean isLoading = null;

        if ((dirtyFlags & 0x37L) != 0) {



            // The loading state is re-read when bit 0x1, the view model bit or the full bit is
            // set. safeUnbox turns a null view model, null LiveData or null value into false, so
            // in those cases the list shows.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingState
                        isLoadingViewModelLoadingState = viewModel.getLoadingState();
                    }
                    // Registering a null LiveData drops any earlier observer in this slot, so
                    // swapping the view model stops updates from the old one.
                    updateLiveDataRegistration(localFieldId_isLoadingViewModelLoadingState, isLoadingViewModelLoadingState);


                    if (isLoadingViewModelLoadingState != null) {
                        // read isLoadingViewModelLoadingState.getValue()
                        isLoading = isLoadingViewModelLoadingState.getValue();
                    }


                    // read safeUnbox(isLoadingViewModelLoadingState.getValue())
                    isLoadingViewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(isLoading);
                // Bits 0x40 to 0x800 record the loading branch in the local copy only; they are
                // never written back to mDirtyFlags.
                if((dirtyFlags & 0x31L) != 0) {
                    if(isLoadingViewModelLoadingStateGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read isLoading ? View.GONE : View.VISIBLE
                    isLoadingViewModelLoadingStateGetValueViewModelLoadingState1ViewGONEViewVISIBLE = ((isLoadingViewModelLoadingStateGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // The empty state uses mask 0x33, which includes loading bit 0x1, because the empty
            // view's visibility needs both values. Bit 0x200, set below when empty is true, gates
            // the second loading read.
            if ((dirtyFlags & 0x33L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        isEmptyViewModelEmptyState = viewModel.getEmptyState();
                    }
                    updateLiveDataRegistration(localFieldId_isEmptyViewModelEmptyState, isEmptyViewModelEmptyState);


                    if (isEmptyViewModelEmptyState != null) {
                        // read isEmptyViewModelEmptyState.getValue()
                        isEmpty = isEmptyViewModelEmptyState.getValue();
                    }


                    // read safeUnbox(isEmptyViewModelEmptyState.getValue())
                    isEmptyViewModelEmptyStateViewModelEmptyStateGetValue = ViewDataBinding.safeUnbox(isEmpty);
                if((dirtyFlags & 0x33L) != 0) {
                    if(isEmptyViewModelEmptyStateViewModelEmptyStateGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            // Favourite cars use mask 0x34. The list value stays null when the view model or its
            // LiveData is null.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.favouriteCars
                        favouritesViewModelFavouriteCars = viewModel.getFavouriteCars();
                    }
                    updateLiveDataRegistration(localFieldId_favouritesViewModelFavouriteCars, favouritesViewModelFavouriteCars);


                    if (favouritesViewModelFavouriteCars != null) {
                        // read viewModel.favouriteCars.getValue()
                        favourites = favouritesViewModelFavouriteCars.getValue();
                    }
            }
        }

        boolean isLoadingViewModelLoadingStateGetValueViewModelLoadingState2 = false;
        boolean showEmptyView = false;

        // Entered only when empty is true. Loading is read again here, so showEmptyView becomes
        // its negation.
        if ((dirtyFlags & 0x200L) != 0) {
            // the empty state is set, so the loading state decides whether the empty view shows
            if (viewModel != null) {
                // read viewModel.loadingState
                isLoadingViewModelLoadingState = viewModel.getLoadingState();
            }
            updateLiveDataRegistration(localFieldId_isLoadingViewModelLoadingState, isLoadingViewModelLoadingState);


            if (isLoadingViewModelLoadingState != null) {
                // read isLoadingViewModelLoadingState.getValue()
                isLoading = isLoadingViewModelLoadingState.getValue();
            }


            // read safeUnbox(isLoadingViewModelLoadingState.getValue())
            isLoadingViewModelLoadingStateGetValueViewModelLoadingState2 = ViewDataBinding.safeUnbox(isLoading);
        if((dirtyFlags & 0x31L) != 0) {
            if(isLoadingViewModelLoadingStateGetValueViewModelLoadingState2) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
        }

            // read !safeUnbox(isLoadingViewModelLoadingState.getValue())
            showEmptyView = !isLoadingViewModelLoadingStateGetValueViewModelLoadingState2;
        }

        int emptyViewVisibility = 0;

        // For example, empty true with loading false gives showEmptyView true and VISIBLE. Empty
        // true with loading true, or empty false, gives GONE.
        if ((dirtyFlags & 0x33L) != 0) {

                // empty view shows only when empty and not loading
                if (!isEmptyViewModelEmptyStateViewModelEmptyStateGetValue) {
                    showEmptyView = false;
                }
            if((dirtyFlags & 0x33L) != 0) {
                if(showEmptyView) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                emptyViewVisibility = ((showEmptyView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // While loading, the list is GONE and the animation helper receives true. Otherwise the
        // list is VISIBLE and the helper receives false.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindings.setVisibleIfTrue(this.loadingAnimation, isLoadingViewModelLoadingStateGetValue);
            this.favouritesList.setVisibility(isLoadingViewModelLoadingStateGetValueViewModelLoadingState1ViewGONEViewVISIBLE);
        }
        // Runs on a handler change or a full pass; a null handler is passed straight to the
        // toolbar.
        if ((dirtyFlags & 0x28L) != 0) {

            this.toolbar.setBackButtonListener(handler);
        }
        // The toolbar and empty view content depends on no variable, so it is applied only on a
        // full pass (bit 0x20), not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.toolbar.setEnableEndIcon(false);
            this.toolbar.setIconStart(androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ic_back_arrow_black));
            this.toolbar.setToolbarTitle(toolbar.getResources().getString(R.string.buy_online_my_favorites));
            this.toolbar.setTitleColor(ViewDataBinding.getColorFromResource(toolbar, R.color.black));
            this.emptyView.setActionButton(emptyView.getResources().getString(R.string.no_data_connection_action));
            this.emptyView.setDetails(emptyView.getResources().getString(R.string.no_data_connection_message));
            this.emptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(emptyView.getContext(), R.drawable.ic_no_internet_connection));
            this.emptyView.setTitle(emptyView.getResources().getString(R.string.no_data_connection_title));
        }
        if ((dirtyFlags & 0x33L) != 0) {

            this.emptyView.setVisibility(emptyViewVisibility);
        }
        // Passes the current list, which may be null, to bindStockCars whenever the favourites
        // bit, view model bit or full bit is set.
        if ((dirtyFlags & 0x34L) != 0) {

            RecyclerBindingsKt.bindStockCars(this.favouritesList, favourites);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Routes by variable id: 11 goes to setHandler and 168 to setViewModel. Other ids return false
     * so the caller knows the variable is not part of this layout; a value of the wrong type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) setHandler((BackButtonListener) variable);
        else if (168 == variableId) setViewModel((BuyOnlineFavouriteListingViewModel) variable);
        else return false;
        return true;
    }
}
