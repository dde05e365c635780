/*
 * Binds an events list screen to one view model, whose four LiveData values (loading, error, event
 * list and empty) decide whether the loading animation, the no-connection view and the no-events
 * view show, and what the list contains. LiveData changes and the view model setter mark bits 0x1
 * to 0x10 in mDirtyFlags, and 0x20 asks for a full pass. executeBindings takes and clears those
 * bits, reads the values and updates only the affected views. A tap on the no-connection view's
 * action comes back into this class, which asks the view model to fetch events again.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.customs.CustomEmptyView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.Event;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.OnTapListener;
import com.valdavel.motor.ui.events_list_activity.EventsViewModel;

import java.util.List;

public class EventsListBinding2 extends EventsListBinding implements OnTapListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no expressions go to slots 5 to 7 of the 8-slot bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eventsStartIV, 5);
        sViewsWithIds.put(R.id.eventsTitleTV, 6);
        sViewsWithIds.put(R.id.swipeToRefresh, 7);
    }
    /**
     * Built in the constructor with this binding as listener and source id 1. It is given to
     * emptyView on the full pass, and its taps reach _internalCallbackOnTap.
     */
    private final kotlin.jvm.functions.Function0<kotlin.Unit> mOnTapListener;

    public EventsListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EventsListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots: 0 loading, 1 error, 2 list and 3 empty.
        super(bindingComponent, root, 4
            , (LottieAnimationView) bindings[1]
            , (CustomEmptyView) bindings[4]
            , (CustomEmptyView) bindings[2]
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[7]
            );
        this.loadingAnimation.setTag(null);
        this.emptyView.setTag(null);
        this.errorView.setTag(null);
        this.eventsList.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mOnTapListener = new OnTapListener(this, 1);
        // Runs after the listener is created, because the full pass hands that listener to
        // emptyView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every input-bit mask in executeBindings (0x3f, 0x34 to 0x38), so
                // this alone forces a full pass, including the one-time view setup.
                mDirtyFlags = 0x20L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration ids. Each handler marks its bit (0x1 to 0x8)
        // only for whole-value changes (BR._all) and returns true so that a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeIsConnected((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeEvents((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeIsEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsConnected(androidx.lifecycle.MutableLiveData<Boolean> IsConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvents(androidx.lifecycle.MutableLiveData<List<Event>> Events, int fieldId) {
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
    public void setEventsViewModel(EventsViewModel EventsViewModel) {
        this.mEventsViewModel = EventsViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four LiveData masks, so a new view model re-registers every
            // observer.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reads and clears the flags under the lock, so changes that arrive during the pass
            // set new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventsViewModel eventsViewModel = mEventsViewModel;
        androidx.lifecycle.MutableLiveData<List<Event>> eventsData = null;
        boolean isLoading;
        boolean isConnected;
        List events;
        int errorVisibility;
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x35L) != 0) {
                LiveData isLoadingData = eventsViewModel != null ? eventsViewModel.getLoading() : null;
                updateLiveDataRegistration(0, isLoadingData);
                // safeUnbox maps a null LiveData value to false. With no view model set, all three
                // state views therefore end up GONE.
                isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null);
                // 0x200 records that loading is true, and 0x2000 below records that the error
                // value is true. Either one sends the next step to read the list.
                dirtyFlags |= isLoading ? 0x200L : 0x100L;
            } else {
                isLoading = false;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                LiveData isConnectedData = eventsViewModel != null ? eventsViewModel.getError() : null;
                updateLiveDataRegistration(1, isConnectedData);
                isConnected = ViewDataBinding.safeUnbox(isConnectedData != null ? (Boolean) isConnectedData.getValue() : null);
                dirtyFlags |= isConnected ? 0x2000L : 0x1000L;
            } else {
                isConnected = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                eventsData = eventsViewModel != null ? eventsViewModel.getEventsList() : null;
                updateLiveDataRegistration(2, eventsData);
                events = eventsData != null ? eventsData.getValue() : null;
            } else {
                eventsData = null;
                events = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData isEmptyData = eventsViewModel != null ? eventsViewModel.getEmpty() : null;
                updateLiveDataRegistration(3, isEmptyData);
                boolean isEmpty = ViewDataBinding.safeUnbox(isEmptyData != null ? (Boolean) isEmptyData.getValue() : null);
                dirtyFlags |= isEmpty ? 0x80L : 0x40L;
                // errorView follows the empty flag alone: true gives VISIBLE, and false or null
                // gives GONE.
                errorVisibility = isEmpty ? View.VISIBLE : View.GONE;
            } else {
                errorVisibility = 0;
            }
        } else {
            events = null;
            isLoading = false;
            isConnected = false;
            errorVisibility = 0;
        }

        boolean loadingListEmpty;
        boolean connectedListEmpty;
        // Runs when either flag is true, even if the list bits were clear, because both
        // visibilities need the list. It re-reads the list and re-registers slot 2.
        if ((dirtyFlags & 0x2200L) != 0) {
            LiveData eventsLiveData = eventsViewModel != null ? eventsViewModel.getEventsList() : eventsData;
            updateLiveDataRegistration(2, eventsLiveData);
            if (eventsLiveData != null) {
                events = (List) eventsLiveData.getValue();
            }
            // Example: loading true with an empty list gives true, so the loading animation is
            // VISIBLE. A null or non-empty list gives false and GONE.
            loadingListEmpty = (dirtyFlags & 0x200L) != 0 && events != null && events.isEmpty();
            connectedListEmpty = (dirtyFlags & 0x2000L) != 0 && events != null && events.isEmpty();
        } else {
            loadingListEmpty = false;
            connectedListEmpty = false;
        }

        // each of these views shows only when its flag is set and the list is empty
        int loadingVisibility;
        if ((dirtyFlags & 0x35L) != 0) {
            if (!isLoading) {
                loadingListEmpty = false;
            }
            dirtyFlags |= loadingListEmpty ? 0x800L : 0x400L;
            loadingVisibility = loadingListEmpty ? View.VISIBLE : View.GONE;
        } else {
            loadingVisibility = 0;
        }
        int noConnectionVisibility;
        if ((dirtyFlags & 0x36L) != 0) {
            if (!isConnected) {
                connectedListEmpty = false;
            }
            dirtyFlags |= connectedListEmpty ? 0x8000L : 0x4000L;
            noConnectionVisibility = connectedListEmpty ? View.VISIBLE : View.GONE;
        } else {
            noConnectionVisibility = 0;
        }

        if ((dirtyFlags & 0x35L) != 0) {
            this.loadingAnimation.setVisibility(loadingVisibility);
        }
        // On a full pass, emptyView gets the no-connection title, details, icon, action text and
        // tap listener, and errorView gets the no-events title, details and icon.
        if ((dirtyFlags & 0x20L) != 0) {
            this.emptyView.setOnTapListener(mOnTapListener);
            this.emptyView.setActionButton(this.emptyView.getResources().getString(R.string.no_data_connection_action));
            this.emptyView.setDetails(this.emptyView.getResources().getString(R.string.no_data_connection_message));
            this.emptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emptyView.getContext(), R.drawable.ic_no_internet_connection));
            this.emptyView.setTitle(this.emptyView.getResources().getString(R.string.no_data_connection_title));
            this.errorView.setTitle(this.errorView.getResources().getString(R.string.no_events_title));
            this.errorView.setDetails(this.errorView.getResources().getString(R.string.no_events_message));
            this.errorView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.errorView.getContext(), R.drawable.ic_events_empty_view));
        }
        if ((dirtyFlags & 0x36L) != 0) {
            this.emptyView.setVisibility(noConnectionVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.errorView.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The list goes to bindEvents whenever it, the view model or the full-pass bit
            // changes, and the list may be null.
            RecyclerBindingsKt.bindEvents(this.eventsList, events);
        }
    }
    // callback impls

    @Override
    public final kotlin.Unit _internalCallbackOnTap(int sourceId) {
        // Reads the view model at tap time, so a tap with no view model set does nothing. The
        // method returns null as its Unit result.
        EventsViewModel eventsViewModel = mEventsViewModel;
        if (eventsViewModel != null) {
            eventsViewModel.fetchEventsFromBackend();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168, the id setEventsViewModel announces, is accepted; any other id returns
        // false.
        if (168 == variableId) setEventsViewModel((EventsViewModel) variable);
        else return false;
        return true;
    }
}
