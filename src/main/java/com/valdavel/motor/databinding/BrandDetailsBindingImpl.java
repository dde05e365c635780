/*
 * Binds the brand details screen to a BrandDetailsViewModel and four plain variables. Setters and
 * LiveData callbacks only record bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, rereads the matching values and updates only the
 * views whose bits are set. It observes five LiveData of the view model in slots 0 to 4, so their
 * changes come back through onFieldChange. The visibility of the two lists and the empty view
 * comes from the empty flags combined with the loading flag.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;
import app.model.BrandService;
import app.model.CarModel;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.branddetails.BrandDetailsViewModel;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Also serves as the click handler for the two BindingClickListener instances, so button clicks
 * reach onClick together with the listener's source id.
 */
public class BrandDetailsBindingImpl extends BrandDetailsBinding implements BindingClickListener.ClickHandler {

    /**
     * There are no included layouts and no extra id table, so mapBindings receives null for both.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * Both listeners are created once in the constructor and are attached only during a full
     * rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener appraisalClickListener;
    @NonNull
    private final android.view.View.OnClickListener testDriveClickListener;

    // bits 0x1-0x10: observed live data, 0x20-0x200: variables, 0x400: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Finds the 12 views of the layout, at indices 0 to 11 of the bindings array, and hands the
     * array to the private constructor.
     */
    public BrandDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BrandDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes, matching cases 0 to 4 in
        // onFieldChange. Index 0 of the array is kept here as the root LinearLayout.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (ae.branorio.common_ui.customs.CustomActionButton) bindings[4]
            , (ae.branorio.common_ui.customs.CustomActionButton) bindings[3]
            , (ae.branorio.common_ui.customs.CustomActionButton) bindings[5]
            , (ae.branorio.common_ui.customs.TextualCustomToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (ae.branorio.common_ui.customs.CustomEmptyView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.loadingAnimation.setTag(null);
        this.actionButtonOne.setTag(null);
        this.actionButtonTwo.setTag(null);
        this.actionButtonThree.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.brandList.setTag(null);
        this.emptyTitleText.setTag(null);
        this.emptyView.setTag(null);
        this.modelList.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // The second argument is the source id that onClick switches on: 2 for this listener, 1
        // for the other.
        this.appraisalClickListener = new BindingClickListener(this, 2);
        this.testDriveClickListener = new BindingClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings applies every view, including the
        // one-time setup under bit 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the single bit 0x400 is contained in every mask
                // of executeBindings built from stored bits and so forces every value to be
                // reread.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a setter, a LiveData change or invalidateAll, means
        // executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. A true
        // result lets the base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelItems((androidx.lifecycle.MutableLiveData<java.util.List<app.model.CarModel>>) object, fieldId);
            case 1 :
                return onChangeMediatorLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBrandServicesEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBrandServices((androidx.lifecycle.MutableLiveData<java.util.List<app.model.BrandService>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItems(androidx.lifecycle.MutableLiveData<java.util.List<app.model.CarModel>> object, int fieldId) {
        // fieldId 0 stands for the whole value changing, and any other id is ignored. Bit 0x1
        // makes executeBindings reread the model items and rebind brandList.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediatorLoading(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        // Bit 0x2 feeds the loading animation, the brand list and the empty view with the model
        // list, because masks 0x602, 0x606 and 0x60a all contain it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        // Bit 0x4 reaches only the brand list and the empty title text, through mask 0x606.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBrandServicesEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        // Bit 0x8 reaches the empty view, the model list and the footer text, through mask 0x60a.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBrandServices(androidx.lifecycle.MutableLiveData<java.util.List<app.model.BrandService>> object, int fieldId) {
        // Bit 0x10 only rebinds the data of modelList, through mask 0x610.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each setter stores its value, sets its own dirty bit, announces the property with the id
     * setVariable accepts, and requests a rebind. Here bit 0x20 reaches only the toolbar's back
     * listener.
     */
    @Override
    public void setClickHandler(@Nullable BackButtonListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * The value is stored in modelName, and through bit 0x40 it becomes the image of the first
     * action button and the toolbar's middle image.
     */
    @Override
    public void setModelYear(@Nullable java.lang.String ModelYear) {
        this.modelName = ModelYear;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * The value is stored in modelYear, and bit 0x100 makes executeBindings format the location
     * label, the title and the footer text with it.
     */
    @Override
    public void setModelName(@Nullable java.lang.String ModelName) {
        this.modelYear = ModelName;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x80 only changes the toolbar's start icon, and a null value counts as false.
     */
    @Override
    public void setFavorite(@Nullable java.lang.Boolean Favorite) {
        this.favorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in every LiveData mask of executeBindings, so a new view model moves all five
     * observer slots onto its LiveData and rereads them.
     */
    @Override
    public void setBrandDetails(@Nullable BrandDetailsViewModel BrandDetails) {
        this.brandDetails = BrandDetails;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    // sourceId 1: test drive button, 2: appraisal button
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Source 1 asks the view model to retry loading models, and source 2 to retry loading
        // brand services. With no view model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                BrandDetailsViewModel brandDetails = this.brandDetails;
                if (brandDetails != null) {
                    brandDetails.retryModels();
                }
                break;
            }
            case 2: {
                BrandDetailsViewModel brandDetails = this.brandDetails;
                if (brandDetails != null) {
                    brandDetails.retryBrandServices();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change that arrives while
        // views are being updated sets fresh bits for a later pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever a branch is skipped. That is harmless only because each
        // view update below is gated by the same mask as the value it uses.
        java.lang.Boolean favoriteIsSelected = false;
        List<CarModel> brandDetailsModelItemsValue = null;
        List<BrandService> brandDetailsBrandServicesValue = null;
        LiveData<java.lang.Boolean> brandDetailsMediatorLoading = null;
        java.lang.Boolean brandDetailsMediatorLoadingValue = null;
        boolean brandDetailsMediatorLoadingBooleanFalse = false;
        boolean brandDetailsMediatorLoadingBooleanTrue = false;
        boolean brandDetailsModelsEmptyEmpty = false;
        boolean brandDetailsBrandServicesEmptyValue = false;
        boolean brandDetailsBrandServicesEmptyEmpty = false;
        BackButtonListener clickHandler = this.clickHandler;
        java.lang.String modelName2 = this.modelName;
        java.lang.Boolean favorite = this.favorite;
        java.lang.String modelName3 = this.modelYear;
        BrandDetailsViewModel brandDetails = this.brandDetails;
        java.lang.String locationActionLabel = null;
        Drawable toolbarIcon = null;
        java.lang.String servicesListTitle = null;
        java.lang.String exploreBrandTitle = null;
        int emptyViewVisibility = 0;
        int modelListVisibility = 0;
        int brandListVisibility = 0;


        // Runs on a favorite change or a full rebind. True picks the close icon, while false or
        // null picks the back arrow.
        if ((dirtyFlags & 0x480L) != 0) {
                if(favorite != null) {
                    favoriteIsSelected = ViewDataBinding.safeUnbox(favorite);
                }
            if((dirtyFlags & 0x480L) != 0) {
                if(favoriteIsSelected) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                if (favoriteIsSelected) {
                        toolbarIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ic_close);
                } else {
                        toolbarIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ic_back_arrow_black);
                }
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // Each string resource is used as a format pattern and filled with the modelYear
            // field, and all three results are applied under the same mask 0x500 below.
            locationActionLabel = String.format(
                actionButtonTwo.getResources().getString(R.string.brand_servicr_brand_locations), modelName3);
            servicesListTitle = String.format(
                footerText.getResources().getString(R.string.brand_service_services), modelName3);
            exploreBrandTitle = String.format(
                titleText.getResources().getString(R.string.brand_service_explore_brand), modelName3);
        }
        // 0x61f covers the five LiveData bits plus the view model and full rebind bits, and each
        // inner block rereads one LiveData.
        if ((dirtyFlags & 0x61fL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<List<CarModel>> brandDetailsModelItems = null;
                if (brandDetails != null) {
                    brandDetailsModelItems = brandDetails.getModelItems();
                }
                // Points slot 0 at the current view model's LiveData, so later changes come back
                // through onFieldChange case 0. A null view model leaves the list value null.
                updateLiveDataRegistration(0, brandDetailsModelItems);

                if(brandDetailsModelItems != null) {
                    brandDetailsModelItemsValue = brandDetailsModelItems.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                if (brandDetails != null) {
                    brandDetailsMediatorLoading = brandDetails.getMediatorLoading();
                }
                updateLiveDataRegistration(1, brandDetailsMediatorLoading);

                if(brandDetailsMediatorLoading != null) {
                    brandDetailsMediatorLoadingValue = brandDetailsMediatorLoading.getValue();
                }
                // brandDetailsMediatorLoadingBooleanFalse is just the loading value with null read
                // as false, and it drives the loading animation.
                brandDetailsMediatorLoadingBooleanFalse = ViewDataBinding.safeUnbox(brandDetailsMediatorLoadingValue);
                if((dirtyFlags & 0x602L) != 0) {
                    if(brandDetailsMediatorLoadingBooleanFalse) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x606L) != 0) {
                LiveData<java.lang.Boolean> brandDetailsModelsEmpty = null;
                if (brandDetails != null) {
                    brandDetailsModelsEmpty = brandDetails.getModelsEmpty();
                }
                // Mask 0x606 includes the loading bit because the brand list needs both flags, so
                // the empty flag is also reread when loading changes.
                updateLiveDataRegistration(2, brandDetailsModelsEmpty);

                // true when the model list has entries
                brandDetailsModelsEmptyEmpty = !ViewDataBinding.safeUnbox(
                    brandDetailsModelsEmpty != null ? brandDetailsModelsEmpty.getValue() : null);
                if((dirtyFlags & 0x606L) != 0) {
                    if(brandDetailsModelsEmptyEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x60aL) != 0) {
                LiveData<java.lang.Boolean> brandDetailsBrandServicesEmpty = null;
                if (brandDetails != null) {
                    brandDetailsBrandServicesEmpty = brandDetails.getBrandServicesEmpty();
                }
                updateLiveDataRegistration(3, brandDetailsBrandServicesEmpty);

                // Both the services-empty flag and its negation are kept. The branch bits set
                // alongside them decide whether the loading block below runs.
                brandDetailsBrandServicesEmptyValue = ViewDataBinding.safeUnbox(
                    brandDetailsBrandServicesEmpty != null ? brandDetailsBrandServicesEmpty.getValue() : null);
                if((dirtyFlags & 0x60aL) != 0) {
                    if(brandDetailsBrandServicesEmptyValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                brandDetailsBrandServicesEmptyEmpty = !brandDetailsBrandServicesEmptyValue;
                if((dirtyFlags & 0x60aL) != 0) {
                    if(brandDetailsBrandServicesEmptyEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<List<BrandService>> brandDetailsBrandServices = null;
                if (brandDetails != null) {
                    brandDetailsBrandServices = brandDetails.getBrandServices();
                }
                updateLiveDataRegistration(4, brandDetailsBrandServices);

                if(brandDetailsBrandServices != null) {
                    brandDetailsBrandServicesValue = brandDetailsBrandServices.getValue();
                }
            }
        }
        // the loading state is only needed when one of the lists may be shown
        if ((dirtyFlags & 0x4044000L) != 0) {
                // Runs when services-empty was evaluated, which always sets either 0x4000 or
                // 0x4000000, or when the models-empty negation was true (0x40000). It leaves
                // brandDetailsMediatorLoadingBooleanTrue holding not-loading.
                if (brandDetails != null) {
                    brandDetailsMediatorLoading = brandDetails.getMediatorLoading();
                }
                updateLiveDataRegistration(1, brandDetailsMediatorLoading);

                // When the LiveData is null the earlier value is used, and that value is null too.
                // Null unboxes to false, so with no view model the result is not-loading.
                boolean mediatorLoading = ViewDataBinding.safeUnbox(brandDetailsMediatorLoading != null
                    ? brandDetailsMediatorLoading.getValue() : brandDetailsMediatorLoadingValue);
                if((dirtyFlags & 0x602L) != 0) {
                    if(mediatorLoading) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                brandDetailsMediatorLoadingBooleanTrue = !mediatorLoading;
        }

        if ((dirtyFlags & 0x60aL) != 0) {
                // Example: services empty true and loading false give showEmptyView true and
                // showModelList false. While loading, both are false, so neither the empty view
                // nor the model list shows.
                boolean showEmptyView = (brandDetailsBrandServicesEmptyValue) ? (brandDetailsMediatorLoadingBooleanTrue) : (false);
                boolean showModelList = (brandDetailsBrandServicesEmptyEmpty) ? (brandDetailsMediatorLoadingBooleanTrue) : (false);
                if((dirtyFlags & 0x60aL) != 0) {
                    if(showEmptyView) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x60aL) != 0) {
                    if(showModelList) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                emptyViewVisibility = ((showEmptyView) ? (View.VISIBLE) : (View.GONE));
                modelListVisibility = ((showModelList) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x606L) != 0) {
                // This must come after the 0x60a block because it overwrites the shared
                // not-loading flag. Example: models empty true forces brandListVisibility to GONE
                // even when nothing is loading.
                if (!brandDetailsModelsEmptyEmpty) {
                    brandDetailsMediatorLoadingBooleanTrue = false;
                }
                if((dirtyFlags & 0x606L) != 0) {
                    if(brandDetailsMediatorLoadingBooleanTrue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                brandListVisibility = ((brandDetailsMediatorLoadingBooleanTrue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Passes the loading flag, with null counted as false, to
            // ViewBindings.setVisibleIfTrue.
            ViewBindings.setVisibleIfTrue(this.loadingAnimation, brandDetailsMediatorLoadingBooleanFalse);
        }
        // Bit 0x400 is set only by invalidateAll. This fixed setup of listeners, texts and icons
        // therefore runs on the first pass and after each full invalidation, never on a variable
        // or LiveData change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.actionButtonOne.setOnClickListener(testDriveClickListener);

            this.actionButtonOne.setActionText(
                actionButtonOne.getResources().getString(R.string.brand_service_book_test_drive));

            this.actionButtonOne.setHighlighted(true);

            this.actionButtonOne.setSecondaryVisible(true);

            this.actionButtonOne.setSecondaryText("");

            this.actionButtonTwo.setIcon(
                androidx.appcompat.content.res.AppCompatResources.getDrawable(actionButtonTwo.getContext(),R.drawable.ic_brand_locations));

            this.actionButtonTwo.setHighlighted(true);

            this.actionButtonTwo.setSecondaryVisible(true);

            this.actionButtonTwo.setSecondaryText(
                actionButtonTwo.getResources().getString(R.string.brand_service_find_center));

            this.actionButtonThree.setOnClickListener(appraisalClickListener);

            this.actionButtonThree.setActionText(
                actionButtonThree.getResources().getString(R.string.appraisal_header_title));

            this.actionButtonThree.setIcon(
                androidx.appcompat.content.res.AppCompatResources.getDrawable(actionButtonThree.getContext(),R.drawable.ic_appraisal_grey));

            this.actionButtonThree.setHighlighted(true);

            this.actionButtonThree.setSecondaryVisible(true);

            this.actionButtonThree.setSecondaryText("");

            this.emptyView.setDetails(
                emptyView.getResources().getString(R.string.explore_brands_no_brand_services_msg));

            this.emptyView.setIcon(
                androidx.appcompat.content.res.AppCompatResources.getDrawable(emptyView.getContext(),R.drawable.ic_empty_car));

            this.emptyView.setTitle(
                emptyView.getResources().getString(R.string.explore_brands_no_brand_services));
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.actionButtonOne.setIconImage(
                modelName2);

            this.toolbar.setMiddleImage(
                modelName2);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.actionButtonTwo.setActionText(locationActionLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, exploreBrandTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, servicesListTitle);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.toolbar.setBackButtonListener(clickHandler);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.toolbar.setIconStart(toolbarIcon);
        }
        // brandList and emptyTitleText share one visibility value, so they show and hide together.
        if ((dirtyFlags & 0x606L) != 0) {

            this.brandList.setVisibility(brandListVisibility);
            this.emptyTitleText.setVisibility(brandListVisibility);
        }
        // The model items go to brandList, while the services list below goes to modelList. A null
        // value is passed through when no view model or no value is set.
        if ((dirtyFlags & 0x601L) != 0) {

            RecyclerBindingsKt.bindActiveModels(this.brandList, brandDetailsModelItemsValue);
        }
        // footerText follows the model list's visibility rather than a flag of its own.
        if ((dirtyFlags & 0x60aL) != 0) {

            this.emptyView.setVisibility(emptyViewVisibility);
            this.modelList.setVisibility(modelListVisibility);
            this.footerText.setVisibility(modelListVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            RecyclerBindingsKt.bindBrandServices(this.modelList, brandDetailsBrandServicesValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the ones each setter announces with notifyPropertyChanged. A false result
        // tells the caller this layout has no such variable.
        if (11 == variableId) setClickHandler((BackButtonListener) variable);
        else if (16 == variableId) setModelYear((java.lang.String) variable);
        else if (17 == variableId) setModelName((java.lang.String) variable);
        else if (84 == variableId) setFavorite((java.lang.Boolean) variable);
        else if (168 == variableId) setBrandDetails((BrandDetailsViewModel) variable);
        else return false;
        return true;
    }
}
