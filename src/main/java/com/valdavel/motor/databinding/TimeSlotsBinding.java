/*
 * Shows a ServiceBookingViewModel's booking date, formatted by DateUtils.formatDayMonthYear, in
 * titleTextView, and passes the mapped tabs and pager on to ServiceTabsBinding without binding
 * them. setViewModel and the LiveData callback each set a dirtyFlags bit and schedule a rebind.
 * executeBindings takes and clears the flags, re-registers the observer on getBookingDateLive and
 * rewrites the text. Bit 0x1 marks a date change, 0x2 a new view model and 0x4 a full
 * invalidation.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomTabLayout;
import ae.branorio.common_ui.util.DateUtils;
import ae.branorio.common_ui.util.Event;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;
import com.duolingo.open.rtlviewpager.RtlViewPager;

import java.util.Date;

public class TimeSlotsBinding extends ServiceTabsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Indexes 2 to 4 come from ids; index 0 is the root and index 1 is a TextView found by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.timeSlotsTabs, 3);
        sViewsWithIds.put(R.id.timeSlotPager, 4);
    }

    public TimeSlotsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TimeSlotsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // A local-field count of 1 matches the single LiveData slot. Arguments follow the super
        // constructor's order, so index 4, the pager, comes before index 3, the tabs.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (TextView) bindings[1], (RtlViewPager) bindings[4], (CustomTabLayout) bindings[3], (TextView) bindings[2]);
        this.containerLayout.setTag((Object) null);
        this.titleTextView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 0, the booking-date LiveData; bit 0x1 alone is enough for the 0x7 mask to rerun the
     * text update.
     */
    private boolean onDateChanged(@NonNull final MutableLiveData<Event<Date>> liveData, final int fieldId) {
        // 0 stands for a change of the whole value
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 alone falls inside the 0x7 mask, so the next rebind re-registers the observer and
            // rewrites the date.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onDateChanged((MutableLiveData<Event<Date>>) object, fieldId);
    }

    @Override
    public void setViewModel(@Nullable final ServiceBookingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ServiceBookingViewModel viewModel = this.viewModel;
        String dateText = null;
        final long dirtyFlag = dirtyFlags & 0x7L;
        if (dirtyFlag != 0L) {
            LiveData<Event<Date>> live = null;
            if (viewModel != null) {
                live = viewModel.getBookingDateLive();
            }
            // A null view model passes null here, which drops the observer on the previous
            // LiveData.
            this.updateLiveDataRegistration(0, (LiveData) live);

            Event<Date> event = null;
            if (live != null) {
                event = live.getValue();
            }

            // A missing view model, LiveData or event gives a null date, which is still passed to
            // formatDayMonthYear.
            final Date date = event != null ? event.peekContent() : null;
            dateText = DateUtils.INSTANCE.formatDayMonthYear(date);
        }

        // Example: a new date posts, onDateChanged sets 0x1, and 0x1 & 0x7 is non-zero, so
        // titleTextView gets the newly formatted string.
        if (dirtyFlag != 0L) {
            TextViewBindingAdapter.setText(this.titleTextView, dateText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (168 == variableId) setViewModel((ServiceBookingViewModel) variable);
        else return false;
        return true;
    }
}
