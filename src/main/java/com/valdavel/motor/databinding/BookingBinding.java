/*
 * Binds a MotionLayout root with two included layouts to a BookingViewModel and a click callback.
 * Setters store a variable, set its bit in mDirtyFlags and request a rebind. LiveData changes
 * arrive through onFieldChange and set their own bits. executeBindings snapshots and clears the
 * flags, reads only the LiveData whose bits are set, and derives four visibilities. It then passes
 * the view model to both included bindings before running them. Two click listeners call onClick
 * with a source id that selects either the callback or the view model.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.ExecutableCallback;

import app.model.AppUser;

import com.valdavel.motor.BR;
import com.valdavel.motor.ui.booking.BookingViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * Implements ClickHandler so that the two BindingClickListener instances can call onClick with
 * source ids 1 and 2.
 */
public class BookingBinding extends BookingFormBinding implements com.valdavel.motor.generated.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final FrameLayout mboundView8;
    /**
     * Bit layout: 0x1 dms loading, 0x2 service loading, 0x8 service error, 0x10 empty state, 0x40
     * listener, 0x80 view model, 0x200 full refresh, with 0x4 and 0x20 raised by the two included
     * bindings. The initial -1 sets every bit until invalidateAll in the constructor narrows it to
     * 0x200.
     */
    private long mDirtyFlags = -1L;

    static {
        // Reserves 25 slots for mapBindings. The FrameLayout at slot 8 hosts both includes, and
        // their bindings land in slots 9 and 10, which the constructor passes to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(8,
        new String[]{"layout_booking_form", "layout_booking_logged_user"},
        new int[]{9, 10},
        new int[]{com.valdavel.motor.R.layout.layout_booking_form, com.valdavel.motor.R.layout.layout_booking_logged_user});
        // Views that have ids but no bindings of their own take slots 11 to 24, so the constructor
        // can pick them out of the mapped array by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdavel.motor.R.id.bookingLogoIV, 11);
        sViewsWithIds.put(com.valdavel.motor.R.id.emptyView, 12);
        sViewsWithIds.put(com.valdavel.motor.R.id.iconIV, 13);
        sViewsWithIds.put(com.valdavel.motor.R.id.titleTV, 14);
        sViewsWithIds.put(com.valdavel.motor.R.id.detailsTV, 15);
        sViewsWithIds.put(com.valdavel.motor.R.id.centerVertical, 16);
        sViewsWithIds.put(com.valdavel.motor.R.id.loginBTN, 17);
        sViewsWithIds.put(com.valdavel.motor.R.id.proceedBTN, 18);
        sViewsWithIds.put(com.valdavel.motor.R.id.headerBackground, 19);
        sViewsWithIds.put(com.valdavel.motor.R.id.bookingScrollView, 20);
        sViewsWithIds.put(com.valdavel.motor.R.id.contentCL, 21);
        sViewsWithIds.put(com.valdavel.motor.R.id.sendBookingLL, 22);
        sViewsWithIds.put(com.valdavel.motor.R.id.sendTV, 23);
        sViewsWithIds.put(com.valdavel.motor.R.id.sendPB, 24);
    }

    public BookingBinding( @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 25-entry array indexed by the
        // slots above. The private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private BookingBinding( @Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] parentBindings) {
        // Passes 6 as the local field count, matching slots 0 to 5 in onFieldChange. Each cast
        // must match the layout, because a view of another type at any slot throws
        // ClassCastException here.
        super(bindingComponent, root, 6
            , (com.airbnb.lottie.LottieAnimationView) parentBindings[7]
            , (com.valdavel.motor.databinding.BookingFormBinding2) parentBindings[9]
            , (com.valdavel.motor.databinding.BookingFragmentBinding) parentBindings[10]
            , (android.widget.ImageView) parentBindings[11]
            , (androidx.constraintlayout.motion.widget.MotionLayout) parentBindings[0]
            , (androidx.core.widget.NestedScrollView) parentBindings[20]
            , (android.widget.TextView) parentBindings[3]
            , (androidx.constraintlayout.widget.Guideline) parentBindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) parentBindings[21]
            , (android.widget.TextView) parentBindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) parentBindings[12]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) parentBindings[19]
            , (android.widget.ImageView) parentBindings[13]
            , (android.widget.TextView) parentBindings[17]
            , (ae.branorio.common_ui.customs.CustomEmptyView) parentBindings[6]
            , (ae.branorio.common_ui.customs.CustomEmptyView) parentBindings[5]
            , (android.widget.TextView) parentBindings[18]
            , (android.widget.ProgressBar) parentBindings[2]
            , (android.widget.LinearLayout) parentBindings[22]
            , (android.widget.ProgressBar) parentBindings[24]
            , (android.widget.TextView) parentBindings[23]
            , (android.widget.ImageView) parentBindings[1]
            , (ae.branorio.common_ui.customs.CustomActionButton) parentBindings[4]
            , (android.widget.TextView) parentBindings[14]
            );
        // Clears the lookup tags on bound views once they are mapped. setContainedBinding links
        // both includes so that a rebind requested by either one goes through this binding.
        this.loadingAnimation.setTag(null);
        this.setContainedBinding(bookingForm);
        this.setContainedBinding(this.bookingLoggedUser);
        this.bookingParentML.setTag(null);
        this.bookingTitleTV.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) parentBindings[8];
        this.mboundView8.setTag(null);
        this.firstEmptyView.setTag(null);
        this.secondEmptyView.setTag(null);
        this.firstProgress.setTag(null);
        this.iconImage.setTag(null);
        this.titleCard.setTag(null);
        // Stores this binding on the root view so it can be retrieved later from that view.
        this.setRootTag(root);
        // listeners
        this.mCallback2 = new com.valdavel.motor.generated.callback.BindingClickListener(this, 1);
        this.mCallback3 = new com.valdavel.motor.generated.callback.BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x200 is in every mask in executeBindings, so this one bit
            // makes the next pass recompute and apply everything. The includes are invalidated
            // too, because this binding executes them at the end of its own pass.
            mDirtyFlags = 512L;
        }
        this.bookingForm.invalidateAll();
        this.bookingLoggedUser.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first. The included bindings also count as pending, because
            // this binding flushes them at the end of its own pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bookingForm.hasPendingBindings()) {
            return true;
        }
        if (this.bookingLoggedUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setUser(@Nullable AppUser User) {
        this.mUser = User;
    }

    @Override
    public void setListener(@Nullable ExecutableCallback listener) {
        // Stores the callback that onClick source 1 uses. Bit 0x40 is in no mask of
        // executeBindings, because onClick reads mListModel at click time and no view needs
        // updating.
        this.mListModel = listener;
        synchronized(this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BookingViewModel viewModel) {
        // Bit 0x80 is in every mask that reads the model, so a new model re-reads all four
        // LiveData values and re-registers their observers against it.
        this.mBookingModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, because bound LiveData is observed only while a
        // lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.bookingForm.setLifecycleOwner(lifecycleOwner);
        this.bookingLoggedUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot index: the LiveData slots given to updateLiveDataRegistration, and
        // the included bindings at slots 2 and 5. Returning true marks the change and leads to a
        // rebind; false ignores it.
        switch (localFieldId) {
            case 0 :
                return onChangeHasCars((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBookingForm((com.valdavel.motor.databinding.BookingFormBinding2) object, fieldId);
            case 3 :
                return onChangeConnectionState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeLoggedUser((com.valdavel.motor.databinding.BookingFragmentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHasCars(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasCars, int fieldId) {
        // Only a BR._all notification sets the bit, and any other field id returns false with no
        // rebind. The handlers below follow the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookingForm(com.valdavel.motor.databinding.BookingFormBinding2 BookingForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConnectionState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoggedUser(com.valdavel.motor.databinding.BookingFragmentBinding LoggedUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ExecutableCallback listModel = this.mListModel;
                if (listModel != null) {
                    listModel.execute();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.valdavel.motor.ui.booking.BookingViewModel bookingModel = this.mBookingModel;
                if (bookingModel != null) {
                    bookingModel.loadServiceOptions();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. Changes that arrive during the pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavel.motor.ui.booking.BookingViewModel bookingModel = this.mBookingModel;
        int firstProgressVisibility;
        boolean serviceLoading;
        LiveData<Boolean> serviceErrorLiveData;
        Boolean serviceErrorValue;
        int secondEmptyViewVisibility;
        Boolean emptyStateValue;
        LiveData<Boolean> emptyStateLiveData;
        int firstEmptyViewVisibility;

        // 0x29b is the union of the refresh, model and four LiveData bits. When none of them is
        // set, every derived value keeps a default and no visibility is written.
        if ((dirtyFlags & 0x29bL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                // read bookingModel.dmsLoading
                LiveData<Boolean> dmsLoadingLiveData = bookingModel != null ? bookingModel.getDmsLoading() : null;
                updateLiveDataRegistration(0, dmsLoadingLiveData);
                boolean dmsLoading = ViewDataBinding.safeUnbox(dmsLoadingLiveData != null ? dmsLoadingLiveData.getValue() : null);
                // Bits from 0x1000 upward exist only in the local copy and record which branch
                // each boolean took. Only 0x80000, 0x200000 and 0x800000 among them are tested
                // later in this pass.
                dirtyFlags |= dmsLoading ? 0x8000L : 0x4000L;
                firstProgressVisibility = dmsLoading ? View.VISIBLE : View.GONE;
            } else {
                firstProgressVisibility = 0;
            }
            if ((dirtyFlags & 0x29aL) != 0) {
                // read bookingModel.serviceLoading
                LiveData<Boolean> serviceLoadingLiveData = bookingModel != null ? bookingModel.getServiceLoading() : null;
                updateLiveDataRegistration(1, serviceLoadingLiveData);
                serviceLoading = ViewDataBinding.safeUnbox(serviceLoadingLiveData != null ? serviceLoadingLiveData.getValue() : null);
                dirtyFlags |= serviceLoading ? 0x200000L : 0x100000L;
            } else {
                serviceLoading = false;
            }
            if ((dirtyFlags & 0x288L) != 0) {
                // read bookingModel.serviceError
                serviceErrorLiveData = bookingModel != null ? bookingModel.getServiceError() : null;
                updateLiveDataRegistration(3, serviceErrorLiveData);
                serviceErrorValue = serviceErrorLiveData != null ? serviceErrorLiveData.getValue() : null;
                boolean serviceError = ViewDataBinding.safeUnbox(serviceErrorValue);
                dirtyFlags |= serviceError ? 0x800L : 0x400L;
                secondEmptyViewVisibility = serviceError ? View.VISIBLE : View.GONE;
            } else {
                secondEmptyViewVisibility = 0;
                serviceErrorLiveData = null;
                serviceErrorValue = null;
            }
            if ((dirtyFlags & 0x290L) != 0) {
                // read bookingModel.emptyState
                emptyStateLiveData = bookingModel != null ? bookingModel.getOptionsLoading() : null;
                updateLiveDataRegistration(4, emptyStateLiveData);
                emptyStateValue = emptyStateLiveData != null ? emptyStateLiveData.getValue() : null;
                boolean emptyState = ViewDataBinding.safeUnbox(emptyStateValue);
                dirtyFlags |= emptyState ? 0x20000L : 0x10000L;
                firstEmptyViewVisibility = emptyState ? View.VISIBLE : View.GONE;
            } else {
                firstEmptyViewVisibility = 0;
                emptyStateValue = null;
                emptyStateLiveData = null;
            }
        } else {
            firstProgressVisibility = 0;
            secondEmptyViewVisibility = 0;
            firstEmptyViewVisibility = 0;
            emptyStateValue = null;
            serviceErrorLiveData = null;
            serviceLoading = false;
            emptyStateLiveData = null;
            serviceErrorValue = null;
        }

        // the loading animation shows while the service loads, the view model allows it,
        // the empty state is off and there is no service error
        boolean showLoading;
        // 0x200000 is set only when serviceLoading was read as true in this pass, so
        // hasNoCurrentBookings() is consulted only then, and only on a non-null model.
        if ((dirtyFlags & 0x200000L) != 0 && bookingModel != null) {
            showLoading = bookingModel.hasNoCurrentBookings();
        } else {
            showLoading = false;
        }
        // Each of the three steps here ANDs one more condition onto the previous result. When none
        // of the 0x29a bits is set, the else branches force false, and loadingAnimation is then
        // not written at all.
        if ((dirtyFlags & 0x29aL) != 0) {
            if (!serviceLoading) {
                showLoading = false;
            }
            dirtyFlags |= showLoading ? 0x80000L : 0x40000L;
        } else {
            showLoading = false;
        }

        boolean notEmpty;
        if ((dirtyFlags & 0x80000L) != 0) {
            // Fetches the empty-state LiveData again into slot 4, the slot used above, and falls
            // back to the earlier values when the model is null.
            LiveData<Boolean> emptyLiveData = bookingModel != null ? bookingModel.getOptionsLoading() : emptyStateLiveData;
            updateLiveDataRegistration(4, emptyLiveData);
            boolean emptyState = ViewDataBinding.safeUnbox(emptyLiveData != null ? emptyLiveData.getValue() : emptyStateValue);
            if ((dirtyFlags & 0x290L) != 0) {
                dirtyFlags |= emptyState ? 0x20000L : 0x10000L;
            }
            notEmpty = !emptyState;
        } else {
            notEmpty = false;
        }
        // Example: serviceLoading true, hasNoCurrentBookings() true and emptyState false or unset
        // give notEmpty true and set 0x800000. An emptyState of true gives false.
        if ((dirtyFlags & 0x29aL) != 0) {
            if (!showLoading) {
                notEmpty = false;
            }
            dirtyFlags |= notEmpty ? 0x800000L : 0x400000L;
        } else {
            notEmpty = false;
        }

        boolean loadingAnimationVisible;
        if ((dirtyFlags & 0x800000L) != 0) {
            if (bookingModel != null) {
                // Reads serviceError again on slot 3, but only when notEmpty held, and reuses the
                // earlier LiveData and value when the model is null. Example: serviceLoading true,
                // hasNoCurrentBookings() true, emptyState false and serviceError false give true;
                // serviceError true gives false.
                serviceErrorLiveData = bookingModel.getServiceError();
            }
            updateLiveDataRegistration(3, serviceErrorLiveData);
            boolean serviceError = ViewDataBinding.safeUnbox(serviceErrorLiveData != null ? serviceErrorLiveData.getValue() : serviceErrorValue);
            if ((dirtyFlags & 0x288L) != 0) {
                dirtyFlags |= serviceError ? 0x800L : 0x400L;
            }
            loadingAnimationVisible = !serviceError;
        } else {
            loadingAnimationVisible = false;
        }
        if ((dirtyFlags & 0x29aL) != 0) {
            if (!notEmpty) {
                loadingAnimationVisible = false;
            }
            dirtyFlags |= loadingAnimationVisible ? 0x2000L : 0x1000L;
        } else {
            loadingAnimationVisible = false;
        }

        if ((dirtyFlags & 0x29aL) != 0) {
            // Written only when one of its inputs, the model or a full refresh is dirty.
            ViewBindings.setVisibleFlag(this.loadingAnimation, loadingAnimationVisible);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Both includes receive the same model when it changes or on a full refresh. This
            // happens before executeBindingsOn below, so they bind the new model in this same
            // pass.
            this.bookingForm.setViewModel(bookingModel);
            this.bookingLoggedUser.setViewModel(bookingModel);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // fixed texts, icons and click listeners
            TextViewBindingAdapter.setText(this.bookingTitleTV, this.bookingTitleTV.getResources().getString(com.valdavel.motor.R.string.service_header_title));
            this.firstEmptyView.setDetails(this.firstEmptyView.getResources().getString(com.valdavel.motor.R.string.no_data_no_cars_message));
            this.firstEmptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstEmptyView.getContext(), com.valdavel.motor.R.drawable.ic_empty_car));
            this.firstEmptyView.setTitle(this.firstEmptyView.getResources().getString(com.valdavel.motor.R.string.no_data_no_cars_title));
            this.secondEmptyView.setOnClickListener(mCallback3);
            this.secondEmptyView.setActionButton(this.secondEmptyView.getResources().getString(com.valdavel.motor.R.string.no_data_connection_action));
            this.secondEmptyView.setDetails(this.secondEmptyView.getResources().getString(com.valdavel.motor.R.string.no_data_connection_message));
            this.secondEmptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondEmptyView.getContext(), com.valdavel.motor.R.drawable.ic_no_internet_connection));
            this.secondEmptyView.setTitle(this.secondEmptyView.getResources().getString(com.valdavel.motor.R.string.no_data_connection_title));
            this.iconImage.setOnClickListener(mCallback2);
            this.titleCard.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleCard.getContext(), com.valdavel.motor.R.drawable.ic_booking_calendar));
            this.titleCard.setActionText(this.titleCard.getResources().getString(com.valdavel.motor.R.string.service_header_msg));
            this.titleCard.setIconEndVisible(false);
            this.titleCard.setShowBadge(false);
            this.titleCard.setSecondaryText("");
        }
        if ((dirtyFlags & 0x290L) != 0) {
            // Each visibility is written only when its own LiveData, the model or a full refresh
            // was dirty, so views that were not touched keep their current state.
            this.firstEmptyView.setVisibility(firstEmptyViewVisibility);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            this.secondEmptyView.setVisibility(secondEmptyViewVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.firstProgress.setVisibility(firstProgressVisibility);
        }
        // The includes run last, after receiving the model, so their pending bindings are flushed
        // within this pass.
        executeBindingsOn(bookingForm);
        executeBindingsOn(bookingLoggedUser);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id not handled here. A value of the wrong type throws
        // ClassCastException at the cast.
        if (60 == variableId) setListener((ExecutableCallback) variable);
        else if (168 == variableId) setViewModel((BookingViewModel) variable);
        else return false;
        return true;
    }
}
