/*
 * Connects one inflated screen layout to a BrandExtraDetailsViewModel. The constructor maps
 * thirteen views, and five LiveData values from the model are observed under local field ids 0 to
 * 4. A LiveData update, a new model or invalidateAll only sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, and updates only the
 * views whose mask overlaps the snapshot. Brand service data fills the texts, lists, icon and HTML
 * description, the brand image fills the banner, and the loading, error and empty flags together
 * decide what is visible.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CustomEmptyView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.brandextradetails.BrandExtraDetailsViewModel;

import app.model.Brand;
import app.model.BrandService;
import app.model.BrandServiceAction;
import app.model.BrandServiceContact;

import im.delight.android.webview.AdvancedWebView;

import java.util.List;

public class BrandExtraDetailsBinding2 extends BrandExtraDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id instead of by tag: backIV goes to slot 11 and contentLL
     * to slot 12 of the 13-slot array that mapBindings fills, and slots 0 to 10 are the tagged
     * views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backIV, 11);
        sViewsWithIds.put(R.id.contentLL, 12);
    }

    /**
     * Pending-change bits: 0x1 brand data, 0x2 loading, 0x4 error, 0x8 empty, 0x10 image LiveData,
     * 0x20 new view model, 0x40 full invalidate. The field starts as -1 with every bit set, and
     * the constructor's call to invalidateAll replaces it with 0x40. All reads and writes happen
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final NestedScrollView scrollContainer;
    private final TextView titleText;
    private final TextView descriptionText;

    /**
     * ViewDataBinding.mapBindings walks the root view once and collects the 13 views into an
     * array, which is then handed to the private constructor.
     */
    public BrandExtraDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BrandExtraDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[0]
            , (LottieAnimationView) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[10]
            , (ImageView) bindings[1]
            , (CustomEmptyView) bindings[3]
            , (AdvancedWebView) bindings[7]
            );
        // mapBindings found these eleven views by their layout tags, so each tag is cleared once
        // the view is mapped. The id-mapped views in slots 11 and 12 are left alone.
        this.rootLayout.setTag(null);
        this.loadingAnimation.setTag(null);
        this.brandBanner.setTag(null);
        this.modelsList.setTag(null);
        this.extraList.setTag(null);
        this.extraIcon.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[4];
        this.scrollContainer.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[8];
        this.descriptionText.setTag(null);
        this.emptyView.setTag(null);
        this.webView.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then makes the first
        // executeBindings pass fill every view, including the fixed empty-view texts.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onChange method handles one LiveData. Only a whole-value change (BR._all) sets its
     * dirty bit, here 0x10, and returns true so that a rebind follows. Any other field id returns
     * false and leaves the flags unchanged.
     */
    private boolean onChangeImageData(androidx.lifecycle.MutableLiveData<Brand> ViewModelImageData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBrandData(androidx.lifecycle.MutableLiveData<BrandService> ViewModelBrandData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsLoadingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyFlag(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsFetchingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentFlag(androidx.lifecycle.MutableLiveData<Boolean> ViewModelHasErrorLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBrandData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeContentFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeEmptyFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeImageData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the model and sets bit 0x20, which also lies inside every view mask, so each LiveData
     * is fetched again from the new model and re-registered. It then notifies property id 168, the
     * same id setVariable accepts.
     */
    @Override
    public void setViewModel(BrandExtraDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    /**
     * First takes a snapshot of the dirty bits and zeroes them under the lock, so a change that
     * arrives mid-pass sets bits for the next pass. A LiveData is fetched, registered and unboxed
     * only if a mask it feeds overlaps the snapshot. Bits 0x80 to 0x100000 are set on the local
     * copy as branch markers that later stages test. Example after invalidateAll with all three
     * flags false: the animation is hidden, the scroll container is visible and the empty view is
     * gone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BrandExtraDetailsViewModel viewModel = this.viewModel;
        long notLoadingFlag = 1024L;
        int gone = 8;
        List<BrandServiceAction> actions;
        String title;
        LiveData loadingLiveData;
        Boolean loadingValue;
        boolean notLoading;
        boolean noError;
        int emptyViewVisibility;
        String image;
        int descriptionTextVisibility;
        String description;
        List<BrandServiceContact> contacts;
        String background;
        // local field ids: 0 brand data, 1 loading, 2 error, 3 fetching, 4 image data
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x61 means brand data, a new model or a full invalidate. Outside that case the brand
            // values stay null and none of the brand views are written later.
            long brandDataFlags = dirtyFlags & 0x61L;
            if (brandDataFlags != 0L) {
                LiveData brandData;
                if (viewModel != null) {
                    brandData = viewModel.getServiceLiveData();
                } else {
                    brandData = null;
                }
                updateLiveDataRegistration(0, brandData);
                BrandService brandService;
                if (brandData != null) {
                    brandService = (BrandService) brandData.getValue();
                } else {
                    brandService = null;
                }
                if (brandService != null) {
                    actions = brandService.getActions();
                    description = brandService.getDescription();
                    contacts = brandService.getContacts();
                    background = brandService.getBackground();
                    title = brandService.getTitle();
                } else {
                    title = null;
                    actions = null;
                    description = null;
                    contacts = null;
                    background = null;
                }
                int hasContacts;
                // A null contacts list counts as size 0. The description text is visible (0,
                // View.VISIBLE) only when there is at least one contact; an empty or missing list
                // gives 8 (View.GONE).
                if ((contacts != null ? contacts.size() : 0) > 0) {
                    hasContacts = 1;
                } else {
                    hasContacts = 0;
                }
                if (brandDataFlags != 0L) {
                    dirtyFlags |= hasContacts != 0 ? 65536L : 32768L;
                }
                if (hasContacts != 0) {
                    descriptionTextVisibility = 0;
                } else {
                    descriptionTextVisibility = 8;
                }
            } else {
                title = null;
                actions = null;
                descriptionTextVisibility = 0;
                description = null;
                contacts = null;
                background = null;
            }
            // 0x6a covers loading, empty, a new model and a full invalidate. The loading value
            // feeds the loading animation directly and the scroll container through the later
            // checks; marker 0x400 records not loading and 0x200 records loading.
            long loadingFlags = dirtyFlags & 0x6aL;
            if (loadingFlags != 0L) {
                if (viewModel != null) {
                    loadingLiveData = viewModel.isLoadingLiveData();
                } else {
                    loadingLiveData = null;
                }
                updateLiveDataRegistration(1, loadingLiveData);
                if (loadingLiveData != null) {
                    loadingValue = (Boolean) loadingLiveData.getValue();
                } else {
                    loadingValue = null;
                }
                notLoading = !ViewDataBinding.safeUnbox(loadingValue);
                if (loadingFlags != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                loadingLiveData = null;
                loadingValue = null;
                notLoading = false;
            }
            // 0x6e adds the error bit to the loading mask, because the error value decides the
            // empty view and, together with loading, the scroll container.
            if ((dirtyFlags & 0x6eL) != 0L) {
                LiveData hasErrorLiveData;
                if (viewModel != null) {
                    hasErrorLiveData = viewModel.getHasErrorLiveData();
                } else {
                    hasErrorLiveData = null;
                }
                updateLiveDataRegistration(2, hasErrorLiveData);
                boolean hasError = ViewDataBinding.safeUnbox(hasErrorLiveData != null ? (Boolean) hasErrorLiveData.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= hasError ? 16384L : 8192L;
                }
                noError = !hasError;
                if ((dirtyFlags & 0x6eL) != 0L) {
                    if (noError) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // The empty view is shown (0) on error and hidden (8) otherwise, so error true
                // gives 0 while false or null gives 8. The value is applied only when the snapshot
                // overlaps 0x64.
                emptyViewVisibility = (dirtyFlags & 0x64L) != 0L && !hasError ? 8 : 0;
            } else {
                emptyViewVisibility = 0;
                noError = false;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData imageData;
                if (viewModel != null) {
                    imageData = viewModel.getBrandLiveData();
                } else {
                    imageData = null;
                }
                updateLiveDataRegistration(4, imageData);
                Brand brand;
                if (imageData != null) {
                    brand = (Brand) imageData.getValue();
                } else {
                    brand = null;
                }
                if (brand != null) {
                    image = brand.getImage();
                } else {
                    image = null;
                }
            } else {
                image = null;
            }
        } else {
            title = null;
            actions = null;
            image = null;
            descriptionTextVisibility = 0;
            loadingLiveData = null;
            emptyViewVisibility = 0;
            noError = false;
            loadingValue = null;
            notLoading = false;
            description = null;
            contacts = null;
            background = null;
        }
        // Only when no error was found (marker 0x100000) is the loading LiveData fetched and
        // registered again. If the model is null, the earlier loadingLiveData and loadingValue are
        // used instead.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (viewModel != null) {
                loadingLiveData = viewModel.isLoadingLiveData();
            }
            updateLiveDataRegistration(1, loadingLiveData);
            notLoading = !ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : loadingValue);
            if ((dirtyFlags & 0x6aL) != 0L) {
                dirtyFlags |= !notLoading ? 512L : notLoadingFlag;
            }
        }
        // Content may show only with no error and not loading. Marker 0x40000 records that case
        // and 0x20000 records the opposite.
        long contentFlags = dirtyFlags & 0x6eL;
        boolean noErrorAndNotLoading;
        if (contentFlags != 0L) {
            if (noError) {
                noErrorAndNotLoading = notLoading;
            } else {
                noErrorAndNotLoading = false;
            }
            if (contentFlags != 0L) {
                dirtyFlags |= noErrorAndNotLoading ? 262144L : 131072L;
            }
        } else {
            noErrorAndNotLoading = false;
        }
        boolean notFetching;
        // The empty LiveData is read only when not loading (0x400) or when content may show
        // (0x40000). In every other case both later uses would yield false anyway, which is the
        // default kept here.
        if ((0x40400L & dirtyFlags) != 0L) {
            LiveData fetchingLiveData;
            if (viewModel != null) {
                fetchingLiveData = viewModel.isEmptyLiveData();
            } else {
                fetchingLiveData = null;
            }
            updateLiveDataRegistration(3, fetchingLiveData);
            notFetching = !ViewDataBinding.safeUnbox(fetchingLiveData != null ? (Boolean) fetchingLiveData.getValue() : null);
        } else {
            notFetching = false;
        }
        // The animation is hidden only when idle, meaning not loading and the empty flag false.
        // Loading true or empty true shows it.
        long animationFlags = dirtyFlags & 0x6aL;
        boolean showLoading;
        if (animationFlags != 0L) {
            boolean idle;
            if (notLoading) {
                idle = notFetching;
            } else {
                idle = false;
            }
            if (animationFlags != 0L) {
                dirtyFlags |= idle ? 256L : 128L;
            }
            showLoading = !idle;
        } else {
            showLoading = false;
        }
        // The scroll container is visible only with no error, no loading and the empty flag false.
        // For example, error true makes noErrorAndNotLoading false, which forces notFetching false
        // and the visibility to 8.
        long scrollFlags = dirtyFlags & 0x6eL;
        int contentVisibility;
        if (scrollFlags != 0L) {
            if (!noErrorAndNotLoading) {
                notFetching = false;
            }
            if (scrollFlags != 0L) {
                dirtyFlags |= notFetching ? 4096L : 2048L;
            }
            contentVisibility = notFetching ? 0 : gone;
        } else {
            contentVisibility = 0;
        }
        if ((dirtyFlags & 0x6aL) != 0L) {
            ViewBindings.setVisibleFlag(this.loadingAnimation, showLoading);
        }
        if ((0x70L & dirtyFlags) != 0L) {
            ViewBindings.loadImageUrl(this.brandBanner, image);
        }
        // Brand service data drives six views at once, including the HTML description in the web
        // view. Null values from a missing service are passed on to the binding helpers.
        if ((0x61L & dirtyFlags) != 0L) {
            RecyclerBindingsKt.bindContacts(this.modelsList, contacts);
            RecyclerBindingsKt.bindEnquiries(this.extraList, actions);
            ViewBindings.loadImageUrl(this.extraIcon, background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            this.descriptionText.setVisibility(descriptionTextVisibility);
            ViewBindings.loadHtmlContent(this.webView, description);
        }
        if ((dirtyFlags & 0x6eL) != 0L) {
            this.scrollContainer.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
        // Only invalidateAll sets 0x40, so the empty view's title, message and icon are applied
        // once per full rebind and not on each data change.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.emptyView.setDetails(this.emptyView.getResources().getString(R.string.explore_brands_no_brand_services_msg));
            this.emptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emptyView.getContext(), R.drawable.ic_empty_car));
            this.emptyView.setTitle(this.emptyView.getResources().getString(R.string.explore_brands_no_brand_services));
        }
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
     * Accepts only variable id 168, the id that setViewModel notifies; any other id returns false
     * and is ignored. A value of another type for id 168 fails with ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (168 == variableId) setViewModel((BrandExtraDetailsViewModel) variable);
        else return false;
        return true;
    }
}
