/*
 * Binds a NotificationCenterViewModel to a notification screen: a recycler of notifications, an
 * empty view, a progress bar, a loading animation and readAllTV. Four LiveData slots
 * (notifications, isMarkingAllRead held as isRefreshing, loading, empty) map to dirty bits 0x1 to
 * 0x8 through onFieldChange. setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings
 * snapshots and clears those bits under the lock, re-reads each LiveData whose mask is touched,
 * and then combines the values into visibilities. readAllTV needs a non-empty list while not
 * loading, and the loading animation needs a refresh in progress with a null or empty list.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.NotificationObject;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.notificationcenter.NotificationCenterViewModel;

import java.util.List;

public class NotificationCenterBinding2 extends NotificationCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // closeIV, titleTV and swiperefresh are found by id into slots 6 to 8. They take no bound
        // value here, so the constructor leaves their tags alone.
        sViewsWithIds.put(R.id.closeIV, 6);
        sViewsWithIds.put(R.id.titleTV, 7);
        sViewsWithIds.put(R.id.swiperefresh, 8);
    }
    /**
     * The root ConstraintLayout from slot 0 is kept here rather than passed to the super
     * constructor; it only has its tag cleared.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public NotificationCenterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slots 0 to 8: bound views at 0 to 5 and the id-only views at 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotificationCenterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observer slots, matching onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (ae.branorio.common_ui.customs.LoginEmptyView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.loadingAnimation.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.readAllTV.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass also applies the empty view's fixed title,
        // details and icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; 0x20 sits in every mask below, so no pending bit is
                // lost.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    private boolean onChangeIsEmpty(androidx.lifecycle.MutableLiveData<Boolean> viewModelIsEmpty, int fieldId) {
        // Only a fieldId of 0 marks the bit; the other three onChange methods follow the same rule
        // with bits 0x2, 0x4 and 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRefreshing(androidx.lifecycle.MutableLiveData<Boolean> viewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotifications(androidx.lifecycle.MutableLiveData<List<NotificationObject>> viewModelNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotifications((androidx.lifecycle.MutableLiveData<List<NotificationObject>>) object, fieldId);
            case 1 :
                return onChangeIsRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeIsEmpty((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable NotificationCenterViewModel ViewModel) {
        // The model is stored in the inherited listAdapter field, which executeBindings reads back
        // as its view model. With null, every source reads as absent: the list binds null, and the
        // empty view, loading animation and readAllTV are hidden.
        this.listAdapter = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taken and cleared under the lock. The local copy then also gathers branch bits from 0x40
        // upward that record which side of each condition was taken, and later steps test those
        // bits.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationCenterViewModel viewModel = this.listAdapter;
        LiveData<List<NotificationObject>> viewModelNotifications = null;
        List<NotificationObject> viewModelNotificationsGetValue = null;
        boolean isRefreshing = false;
        boolean isLoading = false;
        boolean notLoading = false;
        int emptyViewVisibility = 0;
        int loadingAnimationVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the list itself, the model or a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.notifications
                    viewModelNotifications = viewModel.getNotifications();
                }
                updateLiveDataRegistration(0, viewModelNotifications);

                if (viewModelNotifications != null) {
                    // read viewModel.notifications.getValue()
                    viewModelNotificationsGetValue = viewModelNotifications.getValue();
                }
            }
            // 0x33 also includes the list bit because the loading animation depends on both
            // values.
            if ((dirtyFlags & 0x33L) != 0) {
                LiveData<Boolean> viewModelIsRefreshing = null;
                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isMarkingAllRead();
                }
                updateLiveDataRegistration(1, viewModelIsRefreshing);

                // safeUnbox maps a null value to false; 0x800 then marks a refresh in progress and
                // 0x400 marks none.
                isRefreshing = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null);
                if((dirtyFlags & 0x33L) != 0) {
                    if(isRefreshing) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0x35 adds the list bit because readAllTV depends on loading and the list together;
            // 0x80 marks not loading, 0x40 loading.
            if ((dirtyFlags & 0x35L) != 0) {
                LiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(2, viewModelIsLoading);

                isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                notLoading = !isLoading;
                if((dirtyFlags & 0x35L) != 0) {
                    if(notLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> viewModelIsEmpty = null;
                Boolean viewModelIsEmptyGetValue = null;
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                updateLiveDataRegistration(3, viewModelIsEmpty);

                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.getValue()
                    viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                }
                // A null isEmpty counts as false, so the empty view stays GONE until the model
                // reports true.
                boolean isEmpty = ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(isEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                emptyViewVisibility = isEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // the notifications list is read again when refreshing or not loading
        boolean notLoadingWithNotifications = false;
        boolean notificationsNull = false;
        if ((dirtyFlags & 0x880L) != 0) {
            if (viewModel != null) {
                viewModelNotifications = viewModel.getNotifications();
            }
            updateLiveDataRegistration(0, viewModelNotifications);

            if (viewModelNotifications != null) {
                viewModelNotificationsGetValue = viewModelNotifications.getValue();
            }
            // True only when not loading and the list exists; the step below turns this into
            // 0x2000, which leads to the size check, or 0x1000, which keeps readAllTV hidden.
            notLoadingWithNotifications = (dirtyFlags & 0x80L) != 0 && viewModelNotificationsGetValue != null;
            // While refreshing, a null list is recorded as 0x20000 and a present one as 0x10000,
            // which sends it to the size check.
            if ((dirtyFlags & 0x800L) != 0) {
                notificationsNull = viewModelNotificationsGetValue == null;
                if((dirtyFlags & 0x800L) != 0) {
                    if(notificationsNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x35L) != 0) {
            if (!notLoading) {
                notLoadingWithNotifications = false;
            }
            if((dirtyFlags & 0x35L) != 0) {
                if(notLoadingWithNotifications) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        } else {
            // Outside the 0x35 mask notLoading was never computed, so the flag is forced false.
            notLoadingWithNotifications = false;
        }

        boolean errorTextVisible = false;
        boolean notificationsEmpty = false;
        // The size check runs for either not-loading-with-list (0x2000) or refreshing-with-list
        // (0x10000); a null list counts as size 0.
        if ((dirtyFlags & 0x12000L) != 0) {
            if (viewModel != null) {
                viewModelNotifications = viewModel.getNotifications();
            }
            updateLiveDataRegistration(0, viewModelNotifications);

            if (viewModelNotifications != null) {
                viewModelNotificationsGetValue = viewModelNotifications.getValue();
            }
            int notificationsSize = viewModelNotificationsGetValue != null ? viewModelNotificationsGetValue.size() : 0;
            // Example: not loading with 3 items shows readAllTV. Not loading with 0 items hides
            // it.
            errorTextVisible = (dirtyFlags & 0x2000L) != 0 && notificationsSize != 0;
            // Example: refreshing with an empty list sets notificationsEmpty; refreshing with 4
            // items leaves it false.
            notificationsEmpty = (dirtyFlags & 0x10000L) != 0 && notificationsSize == 0;
        }
        // readAllTV stays visible only if the 0x35 block ran and found the screen not loading with
        // a list.
        if ((dirtyFlags & 0x35L) == 0 || !notLoadingWithNotifications) {
            errorTextVisible = false;
        }
        // A null list during a refresh counts as empty; when no refresh is in progress the flag is
        // cleared.
        if ((dirtyFlags & 0x800L) != 0) {
            if (notificationsNull) {
                notificationsEmpty = true;
            }
        } else {
            notificationsEmpty = false;
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // the loading animation shows only while refreshing with no notifications
            if (!isRefreshing) {
                notificationsEmpty = false;
            }
            if((dirtyFlags & 0x33L) != 0) {
                if(notificationsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Example: refreshing with 0 items gives VISIBLE; refreshing with 2 items gives GONE.
            loadingAnimationVisibility = notificationsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }

            if ((dirtyFlags & 0x33L) != 0) {
                this.loadingAnimation.setVisibility(loadingAnimationVisibility);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                this.emptyView.setVisibility(emptyViewVisibility);
            }
            // Only invalidateAll sets 0x20, so the empty view's texts and icon are loaded from
            // resources once per full rebind rather than on each model change.
            if ((dirtyFlags & 0x20L) != 0) {
                final Context context = this.emptyView.getContext();
                this.emptyView.setDetails(this.emptyView.getResources().getString(R.string.empty_view_notifications_message));
                this.emptyView.setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_empty_notifications));
                this.emptyView.setTitle(this.emptyView.getResources().getString(R.string.empty_view_notifications_title));
            }
        if ((dirtyFlags & 0x31L) != 0) {
            // Receives null when there is no model or no list value.
            RecyclerBindingsKt.bindNotifications(this.recyclerView, viewModelNotificationsGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // 0x34: the progress bar follows isLoading alone.
            ViewBindings.setVisibilityFlagH(this.progressBar, isLoading);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            ViewBindings.setVisibilityFlagH(this.readAllTV, errorTextVisible);
        }
    }
    // bits 0-3: view model LiveData fields, bit 4: view model, bit 5: full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (168 == variableId) setViewModel((NotificationCenterViewModel) variable);
        else return false;
        return true;
    }
}
