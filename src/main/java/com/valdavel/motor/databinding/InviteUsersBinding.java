/*
 * Binds a screen of invited users to a ProfileViewModel, a loading flag and a back listener. It
 * decides whether the loading animation, the list, the action button and the empty view are shown.
 * Four view-model LiveData values are observed in local fields 0 to 3; their changes arrive
 * through onFieldChange and set bits 0x1, 0x2, 0x4 and 0x8. The setters set 0x10, 0x20 and 0x40,
 * and invalidateAll sets 0x80. Taps and clicks on the empty view both call emitInviteSent on the
 * current view model.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.InvitedUser;
import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.binding.callback.TapCallback;
import com.valdavel.motor.ui.profile.ProfileViewModel;

import java.util.List;

public class InviteUsersBinding extends ProfileListBinding implements TapCallback.Listener, BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id: all six slots (0 to 5) come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    private long mDirtyFlags = -1L;

    private final CustomEmptyView emptyView;
    
    /**
     * Both listeners wrap this binding, with ids 2 and 1, and route back to onTap and onClick
     * here.
     */
    private final kotlin.jvm.functions.Function0<kotlin.Unit> emptyViewTapListener;
    
    private final View.OnClickListener emptyViewClickListener;

    public InviteUsersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InviteUsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 reserves registration slots 0 to 3 for
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (LottieAnimationView) bindings[2]
            , (TextualCustomToolbar) bindings[1]
            , (Button) bindings[5]
            , (RecyclerView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.loadingAnimation.setTag(null);
        this.toolbar.setTag(null);
        this.actionButton.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView = (CustomEmptyView) bindings[4];
        this.emptyView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first full binding attaches
        // non-null listeners to the empty view.
        this.emptyViewTapListener = new TapCallback(this, 2);
        this.emptyViewClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every top-level mask tested in executeBindings includes 0x80, so this single bit
                // redraws the whole screen.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is loading, 1 is
        // refreshing, 2 is the user list and 3 is the empty flag. Returning true tells the caller
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeIsRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeUserList((androidx.lifecycle.MutableLiveData<List<InvitedUser>>) object, fieldId);
            case 3 :
                return onChangeIsEmpty((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> IsLoading, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other field id returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRefreshing(androidx.lifecycle.MutableLiveData<Boolean> IsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserList(androidx.lifecycle.MutableLiveData<List<InvitedUser>> UserList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(androidx.lifecycle.MutableLiveData<Boolean> IsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBackListener(BackButtonListener backListener) {
        // The back listener has its own bit, 0x10, which only the toolbar's mask 0x90 tests.
        this.mBackListener = backListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public final void onClick(int flag, View sourceView) {
        // The flag is ignored, and the click does nothing while no view model is set.
        ProfileViewModel viewModel = mViewModel;
        if ((viewModel) != (null)) {
            viewModel.emitInviteSent();
        }
    }

    @Override
    public final kotlin.Unit onTap(int flag) {
        // Does the same as onClick, for the empty view's Kotlin tap callback.
        ProfileViewModel viewModel = mViewModel;
        if ((viewModel) != (null)) {
            viewModel.emitInviteSent();
        }
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BackButtonListener backListener = mBackListener;
        Boolean isLoading = mIsLoading;
        ProfileViewModel viewModel = mViewModel;
        // Mask 0xa0 is the loading variable or a full refresh. The loading variable only swaps the
        // toolbar's start icon: the close icon while loading, the back arrow otherwise.
        long isLoadingDirty = dirtyFlags & 0xa0L;
        Drawable toolbarIconStart;
        if (isLoadingDirty != 0L) {
            boolean isLoadingValue = ViewDataBinding.safeUnbox(isLoading);
            if (isLoadingDirty != 0L) {
                dirtyFlags |= isLoadingValue ? 0x2000L : 0x1000L;
            }
            toolbarIconStart = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(),
                    isLoadingValue ? R.drawable.ic_close : R.drawable.ic_back_arrow_black);
        } else {
            toolbarIconStart = null;
        }
        int gone = 8;
        LiveData isEmptyData;
        Boolean isEmptyValue;
        boolean usersLoading;
        boolean isEmpty;
        boolean refreshing;
        List<InvitedUser> invitedUsers;
        int emptyViewVisibility;
        // Mask 0xcf means any LiveData, the view model or a full refresh has changed.
        if ((dirtyFlags & 0xcfL) != 0L) {
            // Mask 0xc9 covers the loading LiveData (0x1), the empty LiveData (0x8), the view
            // model and a full refresh.
            long listStateDirty = dirtyFlags & 0xc9L;
            if (listStateDirty != 0L) {
                LiveData usersLoadingData;
                if (viewModel != null) {
                    usersLoadingData = viewModel.isInvitedUsersLoading();
                    isEmptyData = viewModel.isInvitedEmpty();
                } else {
                    usersLoadingData = null;
                    isEmptyData = null;
                }
                // Registration runs on every pass, so after the view model changes, slots 0 and 3
                // observe its LiveData in place of the previous registration.
                updateLiveDataRegistration(0, usersLoadingData);
                updateLiveDataRegistration(3, isEmptyData);
                Boolean usersLoadingValue = usersLoadingData != null ? (Boolean) usersLoadingData.getValue() : null;
                if (isEmptyData != null) {
                    isEmptyValue = (Boolean) isEmptyData.getValue();
                } else {
                    isEmptyValue = null;
                }
                usersLoading = ViewDataBinding.safeUnbox(usersLoadingValue);
                isEmpty = ViewDataBinding.safeUnbox(isEmptyValue);
                if (listStateDirty != 0L) {
                    // 0x200 means users are loading and 0x100 means they are not. 0x100 triggers
                    // the second read of the empty flag below.
                    dirtyFlags |= usersLoading ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xc9L) != 0L) {
                    if (isEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0L) {
                    if (isEmpty) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // The empty view is GONE (8) when the list is not empty, and VISIBLE (0)
                // otherwise.
                if ((dirtyFlags & 0xc8L) != 0L && !isEmpty) {
                    emptyViewVisibility = 8;
                } else {
                    emptyViewVisibility = 0;
                }
            } else {
                usersLoading = false;
                isEmptyData = null;
                emptyViewVisibility = 0;
                isEmptyValue = null;
                isEmpty = false;
            }
            // Mask 0xca covers the refreshing LiveData (0x2), the empty LiveData, the view model
            // and a full refresh.
            long refreshingDirty = dirtyFlags & 0xcaL;
            if (refreshingDirty != 0L) {
                LiveData refreshingData;
                if (viewModel != null) {
                    // Slot 1 registers the same isInvitedUsersLoading LiveData as slot 0, so
                    // refreshing always takes the same value as usersLoading.
                    refreshingData = viewModel.isInvitedUsersLoading();
                } else {
                    refreshingData = null;
                }
                updateLiveDataRegistration(1, refreshingData);
                // A missing LiveData or a null value counts as false.
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
                if (refreshingDirty != 0L) {
                    if (refreshing) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                refreshing = false;
            }
            // Mask 0xc4 covers the user list (0x4), the view model and a full refresh.
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData usersData;
                if (viewModel != null) {
                    usersData = viewModel.getInvitedUsersLiveData();
                } else {
                    usersData = null;
                }
                updateLiveDataRegistration(2, usersData);
                if (usersData != null) {
                    invitedUsers = (List<InvitedUser>) usersData.getValue();
                } else {
                    invitedUsers = null;
                }
            } else {
                invitedUsers = null;
            }
        } else {
            invitedUsers = null;
            refreshing = false;
            usersLoading = false;
            isEmptyData = null;
            emptyViewVisibility = 0;
            isEmptyValue = null;
            isEmpty = false;
        }
        // The empty state is read again when the users are not loading or are refreshing
        boolean showLoading;
        if ((dirtyFlags & 0x20100L) != 0L) {
            if (viewModel != null) {
                isEmptyData = viewModel.isInvitedEmpty();
            }
            updateLiveDataRegistration(3, isEmptyData);
            // Without a view model, this falls back to the empty value read earlier in this pass.
            isEmpty = ViewDataBinding.safeUnbox(isEmptyData != null ? (Boolean) isEmptyData.getValue() : isEmptyValue);
            if ((dirtyFlags & 0xc9L) != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // The loading animation is a candidate only while refreshing (0x20000) and the list is
            // not empty.
            showLoading = (dirtyFlags & 0x20000L) != 0L && !isEmpty;
        } else {
            showLoading = false;
        }
        long actionButtonDirty = dirtyFlags & 0xc9L;
        int actionButtonVisibility;
        if (actionButtonDirty != 0L) {
            // Example: not loading with an empty list hides the button (GONE, 8). Not loading with
            // users shows it (VISIBLE, 0).
            boolean hideActionButton = usersLoading ? true : isEmpty;
            if (actionButtonDirty != 0L) {
                dirtyFlags |= hideActionButton ? 0x8000L : 0x4000L;
            }
            actionButtonVisibility = hideActionButton ? 8 : 0;
        } else {
            actionButtonVisibility = 0;
        }
        long loadingAnimationDirty = dirtyFlags & 0xcaL;
        if (loadingAnimationDirty != 0L) {
            // Clears showLoading when not refreshing, so the animation shows only while refreshing
            // with a non-empty list.
            if (!refreshing) {
                showLoading = false;
            }
            if (loadingAnimationDirty != 0L) {
                dirtyFlags |= showLoading ? 0x200000L : 0x100000L;
            }
        } else {
            showLoading = false;
        }
        long recyclerViewDirty = dirtyFlags & 0xc9L;
        int recyclerViewVisibility;
        if (recyclerViewDirty != 0L) {
            // usersLoading is reused as a "hide the list" flag, so the recycler is VISIBLE only
            // when users are neither loading nor empty.
            if (isEmpty) {
                usersLoading = true;
            }
            if (recyclerViewDirty != 0L) {
                dirtyFlags |= usersLoading ? 0x80000L : 0x40000L;
            }
            recyclerViewVisibility = !usersLoading ? 0 : gone;
        } else {
            recyclerViewVisibility = 0;
        }
        if ((dirtyFlags & 0xcaL) != 0L) {
            ViewBindings.setVisibleIfTrue(this.loadingAnimation, showLoading);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            // Mask 0x90 means the back listener or a full refresh has changed.
            this.toolbar.setBackButtonListener(backListener);
        }
        // The toolbar logo and the empty view's texts, icon and listeners are written only on a
        // full refresh.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.toolbar.setIconCenter(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_logo));
            this.emptyView.setOnClickListener(this.emptyViewClickListener);
            this.emptyView.setActionButton(this.emptyView.getResources().getString(R.string.add_user));
            this.emptyView.setOnTapListener(this.emptyViewTapListener);
            this.emptyView.setDetails(this.emptyView.getResources().getString(R.string.no_data_invite_user_msg));
            this.emptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emptyView.getContext(), R.drawable.ic_no_invited));
            this.emptyView.setTitle(this.emptyView.getResources().getString(R.string.no_data_invite_users));
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            this.toolbar.setIconStart(toolbarIconStart);
        }
        if ((dirtyFlags & 0xc9L) != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // The list may be null when no view model is set.
            RecyclerBindingsKt.bindInvitations(this.recyclerView, invitedUsers);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 11, 129 and 168 match the ids each setter passes to notifyPropertyChanged; any other
        // id returns false.
        if (11 == variableId) setBackListener((BackButtonListener) variable);
        else if (129 == variableId) setIsLoading((Boolean) variable);
        else if (168 == variableId) setViewModel((ProfileViewModel) variable);
        else return false;
        return true;
    }
}
