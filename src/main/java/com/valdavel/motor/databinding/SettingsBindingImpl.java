/*
 * Binds a settings screen to three LiveData values of its view model, a toolbar callback and a
 * user object, using dirty bits so that each pass updates only the views whose inputs changed.
 * Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * copies and clears the bits, re-reads and re-registers the affected LiveData, and then updates
 * text, checked and enabled states, visibilities and the toolbar. Clicks on the language switch
 * come back through onClick, which forwards them to the view model's refreshSettings.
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
 * Implements the click handler interface so that the listener wrapper built in the constructor can
 * call back into onClick with its id 1.
 */
public class SettingsBindingImpl extends SplashBinding implements com.valdavel.motor.generated.callback.BindingClickListener.ClickHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no expressions take slots 7 to 9, after the bound views in slots 0 to
        // 6.
        sViewsWithIds.put(R.id.notificationTitleTV, 7);
        sViewsWithIds.put(R.id.allowPushTV, 8);
        sViewsWithIds.put(R.id.languageTitleTV, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, six bound views at 1 to 6, and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots, one for each LiveData. Views are passed in superclass
        // parameter order, so the text view from slot 5 comes first.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (ae.branorio.common_ui.customs.TextualCustomToolbar) bindings[1]
            );
        this.titleText.setTag(null);
        this.languageSwitch.setTag(null);
        this.subtitleText.setTag(null);
        this.versionText.setTag(null);
        // The root layout has no superclass field, so this class keeps its own reference to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.valdavel.motor.generated.callback.BindingClickListener(this, 1);
        // Sets only the catch-all bit 0x40, which is part of every mask in executeBindings. The
        // first pass therefore also performs the fixed toolbar setup and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
    public void setListener(@Nullable app.model.AppUser Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Flag 5 (0x20) affects only the visibility of the title and subtitle; the user object
            // is only checked for null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setToolbarCallback(@Nullable ae.branorio.common_ui.customs.BackButtonListener ToolbarCallback) {
        this.toolbarCallback = ToolbarCallback;
        synchronized(this) {
            // Flag 3 (0x8) reaches only the back-button update, through mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSplashViewModel(@Nullable com.valdavel.motor.ui.splash.SettingsViewModel SplashViewModel) {
        this.splashViewModel = SplashViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is part of all three LiveData masks, so a new view model causes every
            // LiveData to be fetched again and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    /**
     * Every source id leads to the same call, because this binding creates only one click
     * listener. With no view model set, the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        com.valdavel.motor.ui.splash.SettingsViewModel viewModel = this.splashViewModel;
        if (viewModel != null) {
            viewModel.refreshSettings();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Going by executeBindings, slot 0 holds getDeepLinkLiveData, slot 1 getDeletingLiveData
        // and slot 2 getDeleteConfirmedLiveData. Each handler sets the bit of its own slot,
        // whatever the handler is named.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means that a change arriving mid-pass sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ae.branorio.common_ui.customs.BackButtonListener toolbarCallback = this.toolbarCallback;
        com.valdavel.motor.ui.splash.SettingsViewModel viewModel = this.splashViewModel;
        app.model.AppUser listener = this.listener;
        java.lang.Boolean nullValue = null;
        // Starts at 0, which equals View.VISIBLE, and is applied only under mask 0x60, the same
        // mask that recomputes it.
        int listenerVisibility = 0;
        java.lang.String viewModelTitle;
        java.lang.Boolean viewModelLoadingValue;
        boolean controlsEnabled;
        boolean switchChecked;
        int progressVisibility;

        // 0x57 covers the three LiveData bits, the view model bit and the catch-all bit; the
        // toolbar callback and user bits are handled after this block.
        if ((dirtyFlags & 0x57L) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                    LiveData viewModelTitleData;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleData = viewModel.getDeepLinkLiveData();
                    } else {
                        viewModelTitleData = null;
                    }
                    // The slot 0 observer follows the current title LiveData, and a null view
                    // model drops it.
                    updateLiveDataRegistration(0, viewModelTitleData);
                    if (viewModelTitleData != null) {
                        viewModelTitle = (java.lang.String) viewModelTitleData.getValue();
                    } else {
                        viewModelTitle = null;
                    }
            } else {
                    viewModelTitle = null;
            }

                if ((dirtyFlags & 0x52L) != 0) {
                        LiveData viewModelLoading;
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getDeletingLiveData();
                        } else {
                            viewModelLoading = null;
                        }
                        updateLiveDataRegistration(1, viewModelLoading);
                        if (viewModelLoading != null) {
                            viewModelLoadingValue = (java.lang.Boolean) viewModelLoading.getValue();
                        } else {
                            viewModelLoadingValue = null;
                        }
                        // A null loading value counts as false through safeUnbox, so before any
                        // data arrives the controls are enabled and progressVisibility is
                        // View.VISIBLE.
                        boolean loading = ViewDataBinding.safeUnbox(viewModelLoadingValue);
                        if((dirtyFlags & 0x52L) != 0) {
                            if(loading) {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x800L;
                            }
                        }
                        // For example, loading true gives controlsEnabled false and
                        // progressVisibility View.GONE, while loading false gives true and
                        // View.VISIBLE.
                        controlsEnabled = !loading;
                        progressVisibility = loading ? View.GONE : View.VISIBLE;
                } else {
                        viewModelLoadingValue = null;
                        // These placeholders are applied only under mask 0x52, which is clear
                        // whenever this branch runs.
                        controlsEnabled = false;
                        progressVisibility = View.VISIBLE;
                }
                if ((dirtyFlags & 0x54L) != 0) {
                        LiveData viewModelSwitchChecked;
                        if (viewModel != null) {
                            // read viewModel.switchChecked
                            viewModelSwitchChecked = viewModel.getDeleteConfirmedLiveData();
                        } else {
                            viewModelSwitchChecked = null;
                        }
                        updateLiveDataRegistration(2, viewModelSwitchChecked);
                        // A null switch value unboxes to false, which leaves the switch unchecked.
                        switchChecked = ViewDataBinding.safeUnbox(viewModelSwitchChecked != null ? (java.lang.Boolean) viewModelSwitchChecked.getValue() : nullValue);
                } else {
                        switchChecked = false;
                }
        } else {
            viewModelTitle = null;
            viewModelLoadingValue = null;
            switchChecked = false;
            controlsEnabled = false;
            progressVisibility = View.VISIBLE;
        }
        // 0x60 means the user variable or the catch-all bit changed; the user matters here only as
        // null or non-null.
        long listenerDirtyFlags = dirtyFlags & 0x60L;
        if (listenerDirtyFlags != 0) {
            // read listener != null
            boolean listenerJavaLangObjectNull = listener != null;
            if (listenerDirtyFlags != 0) {
                if (listenerJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read listener != null ? View.VISIBLE : View.GONE
            listenerVisibility = listenerJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }
        // Both text views share one visibility: shown when a user is set, gone when it is null.
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleText.setVisibility(listenerVisibility);
            this.subtitleText.setVisibility(listenerVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the state only when it differs, so a
            // repeated pass does not fire the switch's change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.languageSwitch, switchChecked);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.languageSwitch.setEnabled(controlsEnabled);
            this.subtitleText.setEnabled(controlsEnabled);
            this.versionText.setEnabled(controlsEnabled);
            // The progress bar first gets the visibility derived from loading and is then passed
            // to ViewBindings.setProgressBarVisibility with the raw Boolean. Because that call
            // runs second, any visibility it sets replaces the first.
            this.progressBar.setVisibility(progressVisibility);
            ae.branorio.common_ui.binding.ViewBindings.setProgressBarVisibility(this.progressBar, viewModelLoadingValue);
        }
        // This setup depends on no variable, so it runs only on the catch-all bit: once at first
        // bind and again after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.languageSwitch.setOnClickListener(mCallback3);
            toolbar.setIconStart(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_close));
            toolbar.setToolbarTitle(this.toolbar.getResources().getString(R.string.settings));
            toolbar.setTitleColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.toolbar, R.color.black));
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so a
            // repeated value does not reset the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelTitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                // The callback is passed on as is, so clearing the variable gives the toolbar a
                // null listener.
                this.toolbar.setBackButtonListener(toolbarCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.switchChecked
        flag 3 (0x8L): toolbarCallback
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 10, 11 and 168 match the ids the three setters pass to notifyPropertyChanged; any
        // other id returns false.
        if (10 == variableId) setListener((app.model.AppUser) variable);
        else if (11 == variableId) setToolbarCallback((ae.branorio.common_ui.customs.BackButtonListener) variable);
        else if (168 == variableId) setSplashViewModel((com.valdavel.motor.ui.splash.SettingsViewModel) variable);
        else return false;
        return true;
    }
}
