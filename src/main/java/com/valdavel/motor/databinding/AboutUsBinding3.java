/*
 * Keeps an about-us screen in step with its view model. The constructor maps the layout's views
 * into slots. Each rebind pass reads three LiveData values from the view model (loading, about-us
 * content and empty) and pushes them into the loading animation, the blurred image, the web view
 * and the empty view. Observers and setViewModel set dirty bits under the instance lock, and
 * requestRebind schedules executeBindings, which takes and clears those bits and updates only the
 * views whose mask matches. A click on the empty view asks the view model to fetch the content
 * again.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.aboutus.AboutUsViewModel;
import com.google.android.material.card.MaterialCardView;

import app.model.AboutUs;

public class AboutUsBinding3 extends AboutUsBinding implements BindingClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings walks only the plain view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Views with an id but no binding expression go in slots 5 to 8, after the tagged views in
     * slots 0 to 4; that is why mapBindings is given 9 slots.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;

        viewIds = new SparseIntArray();
        viewIds.put(R.id.backIV, 5);
        viewIds.put(R.id.contactTitleTV, 6);
        viewIds.put(R.id.cardView, 7);
        viewIds.put(R.id.imageView, 8);
    }

    @NonNull
    private final CustomEmptyView emptyView;

    @NonNull
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bit set of pending work, shared by observers, setters and executeBindings; every access
     * holds the instance lock.
     */
    private long dirtyFlags;

    public AboutUsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the root, and the private constructor casts each
        // slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private AboutUsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 3 is the number of LiveData slots, matching ids 0 to 2 in updateLiveDataRegistration
        // and onFieldChange.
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
        dirtyFlags = -1L;
        // The layout's binding tags only serve mapBindings to locate views, so they are cleared
        // once mapping is done.
        this.mainContainer.setTag(null);
        this.loadingAnimation.setTag(null);
        this.blurImage.setTag(null);
        this.emptyView = (CustomEmptyView) bindings[4];
        this.emptyView.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Id 1 comes back to onClick as sourceId, which does not use it because this binding has a
        // single listener.
        this.clickListener = new BindingClickListener(this, 1);
        // Replaces the -1 set above with 0x20 alone; every view mask contains 0x20, so the first
        // pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-bind bit is set. Masks 0x31, 0x32, 0x34 and 0x20 all contain it, so
            // the next pass refreshes every view and also sets up the empty view's listener and
            // texts.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    private boolean onChangeAboutUsData(androidx.lifecycle.MutableLiveData<AboutUs> AboutUsData, int fieldId) {
        // Only a whole-value change (BR._all) counts. Returning true tells the framework to
        // schedule a rebind; every other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyVisible(androidx.lifecycle.MutableLiveData<Boolean> EmptyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot registered in executeBindings: 0 is loading, 1 is the
        // about-us data, 2 is the empty flag. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading(((androidx.lifecycle.MutableLiveData<Boolean>) object), fieldId);
            case 1 :
                return onChangeAboutUsData(((androidx.lifecycle.MutableLiveData<AboutUs>) object), fieldId);
            case 2 :
                return onChangeEmptyVisible(((androidx.lifecycle.MutableLiveData<Boolean>) object), fieldId);
        }
        return false;
    }

    @Override
    public void setDetails(@Nullable app.model.AboutUs Details) {
        // Only stores the value; no dirty bit is set and executeBindings never reads it.
        this.details = Details;
    }

    @Override
    public void setViewModel(@Nullable com.valdavel.motor.ui.aboutus.AboutUsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // 168 is the variable id that setVariable routes here, so property listeners on this
        // binding learn of the new view model.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        AboutUsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // With no view model the click does nothing; the source id and the clicked view are not
        // consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.fetchAboutUs();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bits 0x1-0x4 track the LiveData fields, 0x10 the view model, 0x20 the initial bind.
        AboutUsViewModel viewModel = this.viewModel;
        String aboutUsLight;
        String aboutUsImage;
        int emptyVisibility;
        int loadingVisibility;
        // 0x37 is the union of the three LiveData bits, 0x10 and 0x20; with none of them set, the
        // locals get placeholders and no view is touched.
        if ((dirtyFlags & 0x37L) != 0) {
            long loadingFlags = dirtyFlags & 0x31L;
            if (loadingFlags != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Slot 0 is re-registered on every pass, so after a view-model swap the new
                // LiveData is the one observed; with no view model, null is registered.
                updateLiveDataRegistration(0, viewModelLoading);
                // safeUnbox turns a null Boolean into false, so an unset value hides the
                // animation.
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= loading ? 512L : 256L;
                }
                // Example: loading holds true, so the animation gets View.VISIBLE; false or null
                // gives View.GONE, never INVISIBLE.
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = 0;
            }
            // Example: only the about-us LiveData changed (bits 0x2). The loading block above was
            // skipped, and its placeholder 0 is never applied because the 0x31 check near the end
            // fails as well.
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<AboutUs> viewModelAboutUs = null;
                if (viewModel != null) {
                    // read viewModel.aboutUs
                    viewModelAboutUs = viewModel.getAboutUs();
                }
                updateLiveDataRegistration(1, viewModelAboutUs);
                AboutUs aboutUs = null;
                if (viewModelAboutUs != null) {
                    aboutUs = viewModelAboutUs.getValue();
                }
                // A null AboutUs, or a LiveData with no value yet, passes null for both the image
                // URL and the HTML.
                if (aboutUs != null) {
                    aboutUsImage = aboutUs.getAboutUsImage();
                    aboutUsLight = aboutUs.getAboutUsLight();
                } else {
                    aboutUsLight = null;
                    aboutUsImage = null;
                }
            } else {
                aboutUsLight = null;
                aboutUsImage = null;
            }
            long emptyFlags = dirtyFlags & 0x34L;
            if (emptyFlags != 0) {
                LiveData<Boolean> viewModelEmpty = null;
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.getEmpty();
                }
                updateLiveDataRegistration(2, viewModelEmpty);
                // As with loading, a null empty flag counts as false, so the empty view is hidden
                // until the value is true.
                boolean empty = ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
                if (emptyFlags != 0) {
                    dirtyFlags |= empty ? 128L : 64L;
                }
                emptyVisibility = empty ? View.VISIBLE : View.GONE;
            } else {
                emptyVisibility = 0;
            }
        } else {
            emptyVisibility = 0;
            aboutUsLight = null;
            loadingVisibility = 0;
            aboutUsImage = null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.loadingAnimation.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The image and the web view are fed from the same AboutUs value inside one mask, so
            // they refresh together.
            ViewBindings.loadFilterImageUrl(this.blurImage, aboutUsImage);
            ViewBindings.loadHtmlContent(this.webView, aboutUsLight);
        }
        // Runs only on the initial pass: the empty view's listener, button text, message, icon and
        // title come from resources and do not depend on the view model.
        if ((dirtyFlags & 0x20L) != 0) {
            this.emptyView.setOnClickListener(clickListener);
            this.emptyView.setActionButton(emptyView.getResources().getString(R.string.no_data_connection_action));
            this.emptyView.setDetails(emptyView.getResources().getString(R.string.no_data_connection_message));
            this.emptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(emptyView.getContext(), R.drawable.ic_no_internet_connection));
            this.emptyView.setTitle(emptyView.getResources().getString(R.string.no_data_connection_title));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.emptyView.setVisibility(emptyVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the bits, and again whenever an observer
            // or setter sets one.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is handled; returning false for any other id signals that the variable does
        // not belong to this layout.
        if (168 == variableId) setViewModel((com.valdavel.motor.ui.aboutus.AboutUsViewModel) variable);
        else return false;
        return true;
    }
}
