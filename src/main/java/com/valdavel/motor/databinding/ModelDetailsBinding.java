/*
 * Binds the model details screen to a ModelDetailsViewModel and forwards values into an included
 * footer binding. Setters and LiveData callbacks OR bits into mDirtyFlags: 1 brand, 2
 * contentVisible, 4 hasCars, 8 footer, 16 selected car, 32 selected model, 64 loading, 128 back
 * listener, 256 view model, 512 full rebind. executeBindings clears the bits, fetches each dirty
 * LiveData, re-registers it in slots 0 to 6, derives visibilities and writes them. It then runs
 * the footer's own bindings. Lifecycle owner, invalidation and pending checks are passed on to the
 * footer so both bindings stay in step.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.modeldetails.ModelDetailsViewModel;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

import app.model.Brand;
import app.model.CarModel;
import app.model.ModelDetails;

public class ModelDetailsBinding extends ModelDetailsBinding3 implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but invalidateAll in the private constructor replaces it with 512
     * before the first pass.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout contentLayout;
    /**
     * Built once in the private constructor and attached to the empty view during each full
     * rebind.
     */
    private final View.OnClickListener onClickListener;

    public ModelDetailsBinding(DataBindingComponent bindingComponent,
                               View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending when either this binding or the included footer has work left.
        return modelDetailsFooter.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is part of every mask tested in executeBindings, so a full rebind rewrites every
            // view, including the static toolbar and empty-view resources.
            mDirtyFlags = 512L;
        }
        modelDetailsFooter.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 selected brand, 1
        // contentVisible, 2 hasCars, 4 selected car, 5 selected model, 6 loading; slot 3 is the
        // footer.
        switch (localFieldId) {
            case 0:
                return onChangeCarModel((MediatorLiveData<Brand>) object, fieldId);
            case 1:
                return onChangeBusy((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeFooter((PaymentSummaryBinding2) object, fieldId);
            case 4:
                return onChangeModelInfo((MutableLiveData<ModelDetails>) object, fieldId);
            case 5:
                return onChangePrice((MutableLiveData<CarModel>) object, fieldId);
            case 6:
                return onChangeEmpty((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included footer the same owner, so its LiveData observers follow the same
        // lifecycle.
        modelDetailsFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setBackListener(BackButtonListener backButtonListener) {
        this.mBackButtonListener = backButtonListener;
        synchronized (this) {
            // 128 is tested only in the 0x280 mask that sets the toolbar's back listener.
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ModelDetailsViewModel modelDetailsViewModel) {
        this.mViewModel = modelDetailsViewModel;
        synchronized (this) {
            // 256 appears in every LiveData mask (0x301 to 0x342), so a new view model causes all
            // six LiveData to be fetched again and re-registered.
            mDirtyFlags |= 256L;
        }
        // Ids 11 and 19 are the same ones that setVariable maps to the back listener and the view
        // model.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // The click id is ignored; a null view model makes the click do nothing.
        ModelDetailsViewModel modelDetailsViewModel = this.mViewModel;
        boolean b = !(modelDetailsViewModel == null);
        if (b) {
            modelDetailsViewModel.updateOverview(modelEmptyView.getResources().getString(R.string.overview));
        }
    }

    private boolean onChangeModelInfo(MutableLiveData<ModelDetails> liveData, int fieldId) {
        // 0 is the whole-object change id (BR._all); any other field id is left unhandled. The
        // same test guards each callback below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeLoading(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangePrice(MutableLiveData<CarModel> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeEmpty(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeFooter(PaymentSummaryBinding2 object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeBusy(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeCarModel(MediatorLiveData<Brand> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so callbacks that fire during this pass set
        // bits for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        BackButtonListener backButtonListener = this.mBackButtonListener;
        ModelDetailsViewModel modelDetailsViewModel = this.mViewModel;

        String brandImage = null;
        LiveData<Boolean> contentVisibleLiveData = null;
        Boolean contentVisible = null;
        int emptyViewVisibility = 0;
        Boolean hasCars = null;
        ModelDetails selectedCar = null;
        Double price = null;
        boolean isLoading = false;
        int loadingVisibility = 0;

        // 0x377 covers every LiveData bit and the view-model and full bits, but not the footer (8)
        // or back-listener (128) bits.
        if ((0x377L & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Brand> selectedBrandLiveData = null;
                if (modelDetailsViewModel != null) {
                    selectedBrandLiveData = modelDetailsViewModel.getSelectedBrand();
                }
                updateLiveDataRegistration(0, selectedBrandLiveData);

                Brand selectedBrand = null;
                if (selectedBrandLiveData != null) {
                    selectedBrand = selectedBrandLiveData.getValue();
                }
                if (selectedBrand != null) {
                    brandImage = selectedBrand.getImage();
                }
            }
            // Slot 1 holds getContentVisible, whose change callback sets bit 2.
            if ((dirtyFlags & 0x302L) != 0) {
                if (modelDetailsViewModel != null) {
                    contentVisibleLiveData = modelDetailsViewModel.getContentVisible();
                }
                updateLiveDataRegistration(1, contentVisibleLiveData);

                if (contentVisibleLiveData != null) {
                    contentVisible = contentVisibleLiveData.getValue();
                }

                // safeUnbox maps null to false. A true contentVisible value makes the empty view
                // VISIBLE (0), and false or null makes it GONE (8).
                boolean isEmpty = safeUnbox(contentVisible);

                if ((dirtyFlags & 0x302L) != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if (!isEmpty) {
                    emptyViewVisibility = 8;
                } else {
                    emptyViewVisibility = 0;
                }
            }
            // Slot 2 holds getHasCars; its raw Boolean, possibly null, goes to the footer's
            // setIsPaid.
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Boolean> hasCarsLiveData = null;
                if (modelDetailsViewModel != null) {
                    hasCarsLiveData = modelDetailsViewModel.getHasCars();
                }
                updateLiveDataRegistration(2, hasCarsLiveData);

                if (hasCarsLiveData != null) {
                    hasCars = hasCarsLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<ModelDetails> selectedCarLiveData = null;
                if (modelDetailsViewModel != null) {
                    selectedCarLiveData = modelDetailsViewModel.getSelectedCar();
                }
                updateLiveDataRegistration(4, selectedCarLiveData);

                if (selectedCarLiveData != null) {
                    selectedCar = selectedCarLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<CarModel> selectedModelLiveData = null;
                if (modelDetailsViewModel != null) {
                    selectedModelLiveData = modelDetailsViewModel.getSelectedModel();
                }
                updateLiveDataRegistration(5, selectedModelLiveData);

                CarModel selectedModel = null;
                if (selectedModelLiveData != null) {
                    selectedModel = selectedModelLiveData.getValue();
                }
                // price stays null when there is no view model, no value, or no price on the
                // model.
                if (selectedModel != null) {
                    price = selectedModel.getPrice();
                }
            }
            // 0x342 is needed because content visibility depends on both loading (64) and
            // contentVisible (2).
            if ((dirtyFlags & 0x342L) != 0) {
                LiveData<Boolean> isLoadingLiveData = null;
                if (modelDetailsViewModel != null) {
                    isLoadingLiveData = modelDetailsViewModel.getLoading();
                }
                updateLiveDataRegistration(6, isLoadingLiveData);

                Boolean isLoadingValue = null;
                if (isLoadingLiveData != null) {
                    isLoadingValue = isLoadingLiveData.getValue();
                }

                // Slot 6 holds getLoading, whose callback sets bit 64.
                isLoading = safeUnbox(isLoadingValue);

                if ((dirtyFlags & 0x340L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // 0x400, meaning not loading, decides below whether contentVisible must be
                // consulted for content visibility.
                if ((dirtyFlags & 0x342L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                if ((dirtyFlags & 0x340L) != 0) {
                    // The loading animation is VISIBLE (0) while loading and GONE (8) otherwise,
                    // the opposite of the content when nothing is empty.
                    loadingVisibility = isLoading ? 0 : 8;
                }
            }
        }

        boolean isEmptyShown = false;
        // Runs only when not loading. If only the loading bit was dirty, the 0x302 block above was
        // skipped, so contentVisibleLiveData is fetched here instead of staying null.
        if ((dirtyFlags & 0x400L) != 0) {
            if (modelDetailsViewModel != null) {
                contentVisibleLiveData = modelDetailsViewModel.getContentVisible();
            }
            updateLiveDataRegistration(1, contentVisibleLiveData);

            if (contentVisibleLiveData != null) {
                contentVisible = contentVisibleLiveData.getValue();
            }

            isEmptyShown = safeUnbox(contentVisible);

            if ((dirtyFlags & 0x302L) != 0) {
                if (isEmptyShown) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }

        // The content is hidden while loading or while the empty view is shown
        int contentVisibility = 0;
        if ((dirtyFlags & 0x342L) != 0) {
            // Loading short-circuits the empty check. Example: loading false and contentVisible
            // true gives hideContent true and content GONE (8); loading false and contentVisible
            // false gives VISIBLE (0).
            boolean hideContent = isLoading ? true : isEmptyShown;
            if ((dirtyFlags & 0x342L) != 0) {
                if (hideContent) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            contentVisibility = hideContent ? 8 : 0;
        }

        if ((dirtyFlags & 0x340L) != 0) {
            this.loadingAnimation.setVisibility(loadingVisibility);
        }

        if ((dirtyFlags & 0x342L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }

        // 0x280 is the back-listener bit plus the full-rebind bit.
        if ((dirtyFlags & 0x280L) != 0) {
            this.modelDetailsToolbar.setBackButtonListener(backButtonListener);
        }

        // Only a full rebind (bit 512) sets these fixed icons, colours, texts and the click
        // listener, since nothing else changes them.
        if ((dirtyFlags & 0x200L) != 0) {
            this.modelDetailsToolbar.setIconStart(AppCompatResources.getDrawable(this.modelDetailsToolbar.getContext(), R.drawable.ic_close));
            this.modelDetailsToolbar.setTitleColor(getColorFromResource(this.modelDetailsToolbar, R.color.black));
            this.modelEmptyView.setOnClickListener(onClickListener);
            this.modelEmptyView.setActionButton(this.modelEmptyView.getResources().getString(R.string.no_data_connection_action));
            this.modelEmptyView.setDetails(this.modelEmptyView.getResources().getString(R.string.no_data_connection_message));
            this.modelEmptyView.setIcon(AppCompatResources.getDrawable(this.modelEmptyView.getContext(), R.drawable.ic_no_internet_connection));
            this.modelEmptyView.setTitle(this.modelEmptyView.getResources().getString(R.string.no_data_connection_title));
        }

        if ((dirtyFlags & 0x301L) != 0) {
            this.modelDetailsToolbar.setMiddleImage(brandImage);
        }

        if ((dirtyFlags & 0x310L) != 0) {
            // The footer's variables are set here, but its views are only updated when
            // executeBindingsOn runs below.
            this.modelDetailsFooter.setBookingInfo(selectedCar);
        }

        if ((dirtyFlags & 0x304L) != 0) {
            this.modelDetailsFooter.setIsPaid(hasCars);
        }

        if ((dirtyFlags & 0x320L) != 0) {
            this.modelDetailsFooter.setAmount(price);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.modelEmptyView.setVisibility(emptyViewVisibility);
        }

        // Must come last so the footer binds the values assigned to it earlier in this pass.
        executeBindingsOn(modelDetailsFooter);
    }

    private ModelDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 7 is the number of observable slots, 0 to 6, that onFieldChange handles.
        super(bindingComponent, root, 7
                , (LottieAnimationView) bindings[3]
                , (RtlViewPager) bindings[11]
                , (RtlViewPager) bindings[9]
                , (Guideline) bindings[7]
                , (Guideline) bindings[8]
                , (View) bindings[10]
                , (TextualCustomToolbar) bindings[1]
                , (PaymentSummaryBinding2) bindings[5]
                , (TabLayout) bindings[6]
                , (CustomEmptyView) bindings[4]
        );
        this.loadingAnimation.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.modelDetailsToolbar.setTag(null);
        // Links the footer binding to this one as an included child.
        setContainedBinding(this.modelDetailsFooter);
        this.modelEmptyView.setTag(null);
        setRootTag(root);

        // Assigned before invalidateAll so the field is already set when a full rebind attaches
        // it; the binding itself is the click handler, with id 1.
        this.onClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    static {
        // The footer layout is included inside index 2 (contentLayout) and its binding sits at
        // index 5 of the 12-entry array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, new String[]{"model_details_footer"}, new int[]{5}, new int[]{R.layout.model_details_footer});
        // Views that have ids but no expressions get indices 6 to 11, after the tagged views 0 to
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modelsTabs, 6);
        sViewsWithIds.put(R.id.guideline_50_percent, 7);
        sViewsWithIds.put(R.id.guideline_55_percent, 8);
        sViewsWithIds.put(R.id.carModelImgVP, 9);
        sViewsWithIds.put(R.id.infoBackgroundView, 10);
        sViewsWithIds.put(R.id.carModelDataVP, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable was not applied.
        if (11 == variableId) setBackListener((BackButtonListener) variable);
        else if (19 == variableId) setViewModel((ModelDetailsViewModel) variable);
        else return false;
        return true;
    }
}
