/*
 * Binds the about-us screen to an AboutUsViewModel. setViewModel and LiveData changes set bits in
 * mDirtyFlags, requestRebind schedules a pass, and executeBindings then reads the model's loading,
 * about-us and empty LiveData. These drive the loading animation, the blurred image with the HTML
 * page, and the empty view. Each LiveData is observed under a fixed local id, and onFieldChange
 * turns its notifications back into a dirty bit. A tap on the empty view calls fetchAboutUs on the
 * current view model. Every read and write of the flags happens under the binding's own lock.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CustomEmptyView;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.AboutUs;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.OnClickListener;
import com.valdavel.motor.ui.aboutus.AboutUsViewModel;
import com.google.android.material.card.MaterialCardView;

public class AboutUsBinding2 extends AboutUsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These views have no binding tag of their own, so they are found by id and placed in binding
     * slots 5 to 8. They are only handed to the base class; no binding step in this class touches
     * them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backIV, 5);
        sViewsWithIds.put(R.id.contactTitleTV, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.imageView, 8);
    }
    // views
    @NonNull
    private final CustomEmptyView mboundView4;
    /**
     * The only click listener, created with source id 1. _internalCallbackOnClick ignores the id
     * because no other listener exists.
     */
    @Nullable
    private final View.OnClickListener mCallback88;

    /**
     * Bits: 0x1 loading LiveData, 0x2 about-us LiveData, 0x4 empty LiveData, 0x10 new view model,
     * 0x20 full rebind. It starts as all ones, but the constructor's invalidateAll replaces that
     * with 0x20 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("this-escape")
    public AboutUsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 holds the root layout, 1 to 4 come from binding tags in the layout,
        // and 5 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("this-escape")
    private AboutUsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 3 reserves three observable slots, matching the local ids 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (LottieAnimationView) bindings[3]
            , (ImageView) bindings[5]
            , (MaterialCardView) bindings[7]
            , (TextView) bindings[6]
            , (ImageFilterView) bindings[1]
            , (ImageView) bindings[8]
            , (WebView) bindings[2]
            );
        // Once mapBindings has filled the slots, the binding tags are no longer needed and are
        // cleared. setRootTag then links the root view back to this binding.
        this.mainContainer.setTag(null);
        this.loadingAnimation.setTag(null);
        this.blurImage.setTag(null);
        this.mboundView4 = (CustomEmptyView) bindings[4];
        this.mboundView4.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback88 = new OnClickListener(this, 1);
        // Queues the first full pass, so the static empty-view setup and all three LiveData
        // sections run once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is part of every mask in executeBindings, so this
                // bit alone forces every section to run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetails(@Nullable AboutUs Details) {
        this.details = Details;
    }

    @Override
    public void setViewModel(@Nullable AboutUsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in masks 0x31, 0x32 and 0x34, so a new view model re-reads and
            // re-registers all three LiveData. The 0x20-only empty-view setup is skipped.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers under the same id that setVariable accepts for the view model.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateLiveDataRegistration in executeBindings. Any
        // other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAboutUsLiveData((androidx.lifecycle.MutableLiveData<AboutUs>) object, fieldId);
            case 2 :
                return onChangeIsConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit, and returning true makes the base
        // class schedule a rebind. The other two handlers follow the same rule with bits 0x2 and
        // 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeAboutUsLiveData(androidx.lifecycle.MutableLiveData<AboutUs> AboutUsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeIsConnected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, @Nullable View callbackArg) {
        // localize variables for thread safety
        // viewModel
        AboutUsViewModel viewModel = AboutUsBinding2.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The field is read once into a local, so a concurrent setViewModel cannot swap it between
        // the null check and the call. With no view model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.fetchAboutUs();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step. A change that arrives while the views
            // update then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        AboutUsViewModel viewModel = AboutUsBinding2.this.viewModel;
        java.lang.String htmlString;
        java.lang.String imageUrl;
        int emptyViewVisibility;
        int loadingVisibility;

        // 0x37 covers every input bit. When none is set, all four values take defaults that the
        // apply steps below skip.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // Observes this LiveData under local id 0 so that its changes reach
                // onChangeIsLoading. Passing null when there is no view model drops any earlier
                // registration.
                updateLiveDataRegistration(0, viewModelLoading);
                // A null view model, a null LiveData or a null value all unbox to false, which
                // hides the loading animation.
                boolean loading = ViewDataBinding.safeUnbox(
                        viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loading) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                // This default is never applied, because the visibility step below also needs 0x1,
                // 0x10 or 0x20. For example, a lone about-us change (0x2) enters the outer block
                // but leaves the animation untouched.
                loadingVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<AboutUs> viewModelAboutUsLiveData = null;
                if (viewModel != null) {
                    viewModelAboutUsLiveData = viewModel.getAboutUs();
                }
                updateLiveDataRegistration(1, viewModelAboutUsLiveData);
                AboutUs viewModelAboutUsLiveDataGetValue = null;
                if (viewModelAboutUsLiveData != null) {
                    viewModelAboutUsLiveDataGetValue = viewModelAboutUsLiveData.getValue();
                }
                // With no AboutUs value yet, both the image URL and the HTML go to ViewBindings as
                // null.
                if (viewModelAboutUsLiveDataGetValue != null) {
                    imageUrl = viewModelAboutUsLiveDataGetValue.getAboutUsImage();
                    htmlString = viewModelAboutUsLiveDataGetValue.getAboutUsLight();
                } else {
                    htmlString = null;
                    imageUrl = null;
                }
            } else {
                htmlString = null;
                imageUrl = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsConnected = null;
                if (viewModel != null) {
                    // The empty view follows getEmpty(): true shows it, while false or null hides
                    // it with GONE.
                    viewModelIsConnected = viewModel.getEmpty();
                }
                updateLiveDataRegistration(2, viewModelIsConnected);
                boolean isConnected = ViewDataBinding.safeUnbox(
                        viewModelIsConnected != null ? viewModelIsConnected.getValue() : null);
                if (isConnected) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                emptyViewVisibility = isConnected ? View.VISIBLE : View.GONE;
            } else {
                emptyViewVisibility = View.VISIBLE;
            }
        } else {
            emptyViewVisibility = View.VISIBLE;
            htmlString = null;
            loadingVisibility = View.VISIBLE;
            imageUrl = null;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            this.loadingAnimation.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The image and the HTML always update together, because both come from the same
            // AboutUs value.
            ViewBindings.loadFilterImageUrl(this.blurImage, imageUrl);
            ViewBindings.loadHtmlContent(this.webView, htmlString);
        }
        // 0x20 is set only by invalidateAll. The listener, texts and icon are therefore applied on
        // full rebinds and not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView4.setOnClickListener(mCallback88);
            this.mboundView4.setActionButton(this.mboundView4.getResources().getString(R.string.no_data_connection_action));
            this.mboundView4.setDetails(this.mboundView4.getResources().getString(R.string.no_data_connection_message));
            this.mboundView4.setIcon(AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.ic_no_internet_connection));
            this.mboundView4.setTitle(this.mboundView4.getResources().getString(R.string.no_data_connection_title));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs after the static setup above, so a full rebind configures the empty view before
            // showing or hiding it.
            this.mboundView4.setVisibility(emptyViewVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view-model id is recognised. Any other id returns false, which tells the caller
        // this layout has no such variable.
        if (168 == variableId) setViewModel((AboutUsViewModel) variable);
        else return false;
        return true;
    }
}
