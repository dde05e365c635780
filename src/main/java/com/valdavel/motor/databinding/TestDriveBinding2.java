/*
 * Binds a card layout to a BookTestDriveViewModel: it observes getLoading and getPlaceAddress,
 * passes both values to ViewBindings.setVisibilityForTextAndFlag on the root card and shows the
 * address in titleText. setBookTestDriveViewModel and the LiveData callbacks each set a dirtyFlags
 * bit and schedule a rebind. executeBindings takes and clears the flags, then updates only the
 * views whose bits are set. Bit 0x1 tracks loading, 0x2 the address, 0x4 the view model and 0x8 a
 * full invalidation.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdavel.motor.ui.booktestdrive.BookTestDriveViewModel;
import com.google.android.material.card.MaterialCardView;

public class TestDriveBinding2 extends BookTestDriveBinding2 
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Found at mapped index 1 by its binding tag, since sViewsWithIds is null.
     */
    @Nullable
    private final TextView titleText;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TestDriveBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TestDriveBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // A local-field count of 2 matches the two LiveData slots; mapped index 0 is the root
        // card.
        super(bindingComponent, root, 2, (View) bindings[0]);
        this.root.setTag((Object) null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 1, the place-address LiveData; bit 0x2 makes the next rebind rewrite titleText and
     * rerun the visibility call.
     */
    private boolean onTitleChanged(@NonNull final MutableLiveData<String> liveData, final int fieldId) {
        // 0 stands for a change of the whole value
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 0, the loading LiveData; bit 0x1 reruns only the visibility call, because the titleText
     * mask 0xE excludes it.
     */
    private boolean onEnabledChanged(@NonNull final MutableLiveData<Boolean> liveData, final int fieldId) {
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
            // Assigning 8 replaces any other bits, and 8 falls inside both the 0xF and 0xE masks,
            // so every view is rewritten.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return this.onTitleChanged((MutableLiveData<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setBookTestDriveViewModel(@Nullable final BookTestDriveViewModel bookTestDriveViewModel) {
        this.bookTestDriveViewModel = bookTestDriveViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // 168 is the same id that setVariable accepts.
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
        final BookTestDriveViewModel bookTestDriveViewModel = this.bookTestDriveViewModel;
        boolean booleanValue = false;
        String s = null;
        final long dirtyFlag = dirtyFlags & 0xFL;
        if (dirtyFlag != 0L) {
            LiveData<Boolean> live = null;
            LiveData<String> live2 = null;
            if (bookTestDriveViewModel != null) {
                live = bookTestDriveViewModel.getLoading();
                live2 = bookTestDriveViewModel.getPlaceAddress();
            }
            // Registering on every rebind moves both observers to a new view model's LiveData;
            // passing null when there is no view model drops the old observers.
            this.updateLiveDataRegistration(0, (LiveData) live);
            this.updateLiveDataRegistration(1, (LiveData) live2);

            Boolean b = null;
            if (live != null) {
                b = live.getValue();
            }
            if (live2 != null) {
                s = live2.getValue();
            }

            // safeUnbox turns a null loading value into false.
            booleanValue = safeUnbox(b);
        }
        if (dirtyFlag != 0L) {
            ViewBindings.setVisibilityForTextAndFlag((MaterialCardView) this.root, s, booleanValue);
        }
        // Example: only loading changed, so dirtyFlags is 0x1. 0x1 & 0xF is non-zero and the
        // visibility call runs, but 0x1 & 0xE is 0, so titleText is left as it was.
        if ((dirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, s);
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
        if (168 == variableId) setBookTestDriveViewModel((BookTestDriveViewModel) variable);
        else return false;
        return true;
    }
}
