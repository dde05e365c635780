/*
 * Binds a web page screen to WebViewModel: a title and a subtitle from LiveData, a loading
 * animation, an empty view for the error state, and the web view, which shows only when neither
 * loading nor error is true. Four LiveData are observed at local ids 0 to 3. Their changes and
 * setWebViewModel set bits in mDirtyFlags and request a rebind, and executeBindings clears the
 * bits, re-registers what it reads and sets only the views those bits affect. A click on the empty
 * view goes through retryClickListener to onClick, which calls showLoading on the view model.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomEmptyView;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.web.WebViewModel;

public class WebViewBinding2 extends WebViewBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Held only in this class, taken from slot 4 of the binding array.
     */
    private final CustomEmptyView emptyView;
    /**
     * Created once in the constructor with callback id 1 and attached to the empty view on the
     * initial bind.
     */
    private final View.OnClickListener retryClickListener;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 6);
        viewsWithIds.put(R.id.closeIV, 7);
        viewsWithIds.put(R.id.progressBar, 8);
    }

    public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the content layout, 1 the subtitle, 2 the web view, 3 the animation, 4
        // the empty view and 5 the title. Slots 6 to 8 are mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData: title, loading, error and description at local
        // ids 0 to 3.
        super(bindingComponent, root, 4
                , (LottieAnimationView) bindings[3]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (ProgressBar) bindings[8]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (WebView) bindings[2]
        );
        this.loadingAnimation.setTag(null);
        this.titleText.setTag(null);
        this.emptyView = (CustomEmptyView) bindings[4];
        this.emptyView.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        retryClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    // dirty flag bits: 0x1 title, 0x2 loading, 0x4 error, 0x8 description, 0x10 view model, 0x20 initial bind
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Backs local id 1, the loading LiveData; field id 0 sets bit 0x2.
     */
    private boolean onChangeVisible(MutableLiveData<Boolean> Visible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeErrorVisible(MutableLiveData<Boolean> ErrorVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDescription(MutableLiveData<String> Description, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field id: 0 title (0x1), 1 loading (0x2), 2 error (0x4), 3
        // description (0x8); unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeErrorVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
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

    // Variable setters

    @Override
    public void setWebViewModel(WebViewModel WebViewModel) {
        // A new view model sets 0x10, which is in every LiveData mask below, so all four are
        // fetched again from it; 168 is the id setVariable routes here.
        this.webViewModel = WebViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        WebViewModel webViewModel = this.webViewModel;
        boolean webViewModelJavaLangObjectNull = (webViewModel) != (null);
        if (webViewModelJavaLangObjectNull) {
            webViewModel.showLoading();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewModel webViewModel = this.webViewModel;
        String description = null;
        MutableLiveData<Boolean> errorLiveData = null;
        String title;
        boolean loading;
        int loadingVisibility;
        Boolean errorValue;
        int emptyViewVisibility;
        boolean error;

        // Mask 0x3f covers all six bits; each LiveData is then read under its own mask, so only
        // what changed is fetched again.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> titleLiveData = webViewModel != null ? webViewModel.getTitleLiveData() : null;
                updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    title = titleLiveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // Loading is read when loading, error, view model or initial bind change (0x36),
            // because the web view visibility needs it as well as the animation.
            if ((dirtyFlags & 0x36L) != 0) {
                LiveData<Boolean> loadingLiveData = webViewModel != null ? webViewModel.isLoadingState() : null;
                updateLiveDataRegistration(1, loadingLiveData);
                loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= loading ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x36L) != 0) {
                    if (loading) {
                        // Bits 0x400 and 0x800 record whether loading is false or true; 0x400
                        // triggers the error read further down.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Example: loading false gives View.GONE for the animation, and loading true
                // leaves 0, which is View.VISIBLE.
                if ((dirtyFlags & 0x32L) != 0 && !loading) {
                    loadingVisibility = View.GONE;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loading = false;
                loadingVisibility = 0;
            }
            long errorFlags = dirtyFlags & 0x34L;
            if (errorFlags != 0) {
                errorLiveData = webViewModel != null ? webViewModel.isErrorState() : null;
                updateLiveDataRegistration(2, errorLiveData);
                if (errorLiveData != null) {
                    errorValue = errorLiveData.getValue();
                } else {
                    errorValue = null;
                }
                // safeUnbox turns a null error value into false, so a missing value hides the
                // empty view.
                error = ViewDataBinding.safeUnbox(errorValue);
                if (errorFlags != 0) {
                    if (error) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // An error shows the empty view (0), otherwise it is View.GONE.
                emptyViewVisibility = error ? 0 : View.GONE;
            } else {
                errorLiveData = null;
                errorValue = null;
                emptyViewVisibility = 0;
                error = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // The subtitle text comes from the URL LiveData.
                LiveData<String> descriptionLiveData = webViewModel != null ? webViewModel.getUrlLiveData() : null;
                updateLiveDataRegistration(3, descriptionLiveData);
                if (descriptionLiveData != null) {
                    description = descriptionLiveData.getValue();
                }
            }
        } else {
            title = null;
            description = null;
            errorValue = null;
            loading = false;
            emptyViewVisibility = 0;
            loadingVisibility = 0;
            error = false;
        }
        // while not loading the error state decides whether the web view shows
        if ((dirtyFlags & 0x400L) != 0) {
            // With a view model, the same error LiveData is fetched again. Without one,
            // errorLiveData from above is used, and it is also null in that case.
            LiveData<Boolean> errorData = webViewModel != null ? webViewModel.isErrorState() : errorLiveData;
            updateLiveDataRegistration(2, errorData);
            error = ViewDataBinding.safeUnbox(errorData != null ? errorData.getValue() : errorValue);
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= !error ? 0x1000L : 0x2000L;
            }
        }
        long webViewFlags = dirtyFlags & 0x36L;
        int webViewVisibility;
        if (webViewFlags != 0) {
            // the web view is hidden while loading or on error
            if (loading) {
                // Loading forces error to true for the web view decision only; the empty view
                // visibility was already worked out above. Example: loading true with error false
                // hides the web view and shows the animation; loading false with error true hides
                // the web view and shows the empty view; both false show the web view.
                error = true;
            }
            if (webViewFlags != 0) {
                dirtyFlags |= error ? 0x80L : 0x40L;
            }
            webViewVisibility = !error ? 0 : View.GONE;
        } else {
            webViewVisibility = 0;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.loadingAnimation.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The empty view's click listener, texts and icon never change, so they are set only on
        // the initial bind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.emptyView.setOnClickListener(retryClickListener);
            this.emptyView.setActionButton(emptyView.getResources().getString(R.string.no_data_connection_action));
            this.emptyView.setDetails(emptyView.getResources().getString(R.string.no_data_connection_message));
            this.emptyView.setIcon(AppCompatResources.getDrawable(emptyView.getContext(), R.drawable.ic_no_internet_connection));
            this.emptyView.setTitle(emptyView.getResources().getString(R.string.no_data_connection_title));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, description);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Mask 0x36 matches the inputs of the web view decision above: loading, error, view
            // model and initial bind.
            this.webView.setVisibility(webViewVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is handled; a non-WebViewModel variable fails the cast, and any other id
        // returns false.
        if (168 == variableId) setWebViewModel((WebViewModel) variable);
        else return false;
        return true;
    }
}
