/*
 * Binds the offers list screen to an OffersViewModel by watching three of its LiveData values. The
 * full offer list decides whether the empty view or the subtitle shows, the filtered list feeds
 * the RecyclerView, and the selected offer controls the title and an included image-card binding.
 * Setters and LiveData changes set bits in mDirtyFlags, and executeBindings re-reads only the
 * LiveData whose mask is hit. It re-registers that observer in the same slot and then applies the
 * matching view updates. The included card binding shares lifecycle owner, invalidation and
 * pending state, and is executed at the end of each pass.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding2.ImageCardBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.Offer;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.offers.OffersViewModel;

import java.util.List;

public class OffersListBindingImpl extends OffersListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included item_big_offer layout sits in the root view and lands in slot 5 of the
        // 9-slot binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"item_big_offer"}, new int[]{5}, new int[]{R.layout.item_big_offer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 6 to 8.
        sViewsWithIds.put(R.id.closeIV, 6);
        sViewsWithIds.put(R.id.logIV, 7);
        sViewsWithIds.put(R.id.offersTV, 8);
    }
    /**
     * Root ConstraintLayout from slot 0, kept here so its binding tag can be cleared.
     */
    private final ConstraintLayout mboundView0;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; every mask in executeBindings contains it, and the
                // empty-view texts and icon are set only when it is present.
                mDirtyFlags = 0x20L;
        }
        // The included card keeps its own dirty flags, so it has to be invalidated too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include runs from this binding's executeBindings, so its pending work counts as
        // pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps LiveData observed by the include on the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(OffersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new view model re-reads and
            // re-registers all three LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    public OffersListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OffersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: offers, filtered offers, selected offer and the included card,
        // matching onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (ae.branorio.common_ui.customs.CustomEmptyView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (ImageCardBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.emptyView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offersRV.setTag(null);
        this.title.setTag(null);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.toolbar);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x8; any other id returns false.
     */
    private boolean onChangeToolbar(ImageCardBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Offers LiveData in slot 0; a change sets 0x1, which re-evaluates the empty state through
     * mask 0x31.
     */
    private boolean onChangeViewModelOffers(androidx.lifecycle.MutableLiveData<java.util.List<app.model.Offer>> ViewModelOffers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Filtered offers in slot 1; bit 0x2 rebinds the RecyclerView through mask 0x32.
     */
    private boolean onChangeViewModelFilteredOffers(androidx.lifecycle.MutableLiveData<java.util.List<app.model.Offer>> ViewModelFilteredOffers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Selected offer in slot 2; bit 0x4 refreshes the title and card through mask 0x34.
     */
    private boolean onChangeViewModelSelectedOffer(androidx.lifecycle.MutableLiveData<app.model.Offer> ViewModelSelectedOffer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOffers((androidx.lifecycle.MutableLiveData<java.util.List<app.model.Offer>>) object, fieldId);
            case 1 :
                return onChangeViewModelFilteredOffers((androidx.lifecycle.MutableLiveData<java.util.List<app.model.Offer>>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedOffer((androidx.lifecycle.MutableLiveData<app.model.Offer>) object, fieldId);
            case 3 :
                return onChangeToolbar((ImageCardBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during this pass mark the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyViewVisibility = 0;
        int subtitleVisibility = 0;
        int selectedOfferVisibility = 0;
        List<Offer> viewModelFilteredOffersGetValue = null;
        java.lang.String viewModelSelectedOfferGetValueGetImage = null;
        java.lang.String viewModelSelectedOfferGetValueGetDescription = null;
        OffersViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<List<Offer>> viewModelOffers = null;
                List<Offer> viewModelOffersGetValue = null;
                if(viewModel != null) {
                        viewModelOffers = viewModel.getOffers();
                }
                // A null view model registers null, dropping the observer on any earlier offers
                // LiveData.
                updateLiveDataRegistration(0, viewModelOffers);

                if(viewModelOffers != null) {
                        viewModelOffersGetValue = viewModelOffers.getValue();
                }

                // A null list counts as non-empty, so before offers load the empty view stays
                // hidden and the subtitle shows.
                boolean offersEmpty = viewModelOffersGetValue != null ? viewModelOffersGetValue.isEmpty() : false;

                if((dirtyFlags & 0x31L) != 0) {
                    if(offersEmpty) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // Example: an empty list gives emptyView VISIBLE and subtitle GONE; a list with
                // one offer gives the reverse.
                emptyViewVisibility = offersEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                subtitleVisibility = offersEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<List<Offer>> viewModelFilteredOffers = null;
                if(viewModel != null) {
                        viewModelFilteredOffers = viewModel.getFilteredOffers();
                }
                // The filtered list is read only for the RecyclerView; the empty state depends on
                // the full offers list alone.
                updateLiveDataRegistration(1, viewModelFilteredOffers);

                if(viewModelFilteredOffers != null) {
                        viewModelFilteredOffersGetValue = viewModelFilteredOffers.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Offer> viewModelSelectedOffer = null;
                Offer viewModelSelectedOfferGetValue = null;
                if(viewModel != null) {
                        viewModelSelectedOffer = viewModel.getSelectedOffer();
                }
                updateLiveDataRegistration(2, viewModelSelectedOffer);

                if(viewModelSelectedOffer != null) {
                        viewModelSelectedOfferGetValue = viewModelSelectedOffer.getValue();
                }

                // With no selected offer, both strings stay null and are pushed to the card as
                // null.
                if(viewModelSelectedOfferGetValue != null) {
                        viewModelSelectedOfferGetValueGetDescription = viewModelSelectedOfferGetValue.getDescription();
                        viewModelSelectedOfferGetValueGetImage = viewModelSelectedOfferGetValue.getImage();
                }
                boolean hasSelectedOffer = viewModelSelectedOfferGetValue != null;
                if((dirtyFlags & 0x34L) != 0) {
                    if(hasSelectedOffer) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // The title and the whole included card are shown only while an offer is selected.
                selectedOfferVisibility = hasSelectedOffer ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            emptyView.setVisibility(emptyViewVisibility);
            subtitle.setVisibility(subtitleVisibility);
        }

        if ((dirtyFlags & 0x20L) != 0) {
            emptyView.setDetails(emptyView.getResources().getString(R.string.no_offers_message));
            emptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(emptyView.getContext(), R.drawable.ic_offers_empty_view));
            emptyView.setTitle(emptyView.getResources().getString(R.string.no_offers_title));
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // bindBigOffers receives the filtered list, or null when the view model or the
            // LiveData is missing or has no value.
            RecyclerBindingsKt.bindBigOffers(offersRV, viewModelFilteredOffersGetValue);
        }

        if ((dirtyFlags & 0x34L) != 0) {
            title.setVisibility(selectedOfferVisibility);
            // Hides or shows the whole include through its root view.
            toolbar.getRoot().setVisibility(selectedOfferVisibility);
            toolbar.setTitle(viewModelSelectedOfferGetValueGetImage);
            toolbar.setImageUrl(viewModelSelectedOfferGetValueGetDescription);
        }
        // Runs the include's pending bindings after its values were set above, in the same pass.
        executeBindingsOn(toolbar);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is handled; any other id returns false.
        if (168 == variableId) setViewModel((OffersViewModel) variable);
        else return false;
        return true;
    }
}
