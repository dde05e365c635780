/*
 * Binds a booking header layout that embeds a booking form binding inside its scroll view and
 * accepts no variables through setVariable. executeBindings passes the booking view model to the
 * embedded form. After an invalidation it also gives the action button a fixed icon, text and
 * flags, and then it runs the form's own pending bindings. invalidateAll and hasPendingBindings
 * both reach into the embedded binding, so the two stay in step.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

public class BookingHeaderBinding extends com.valdavel.motor.databinding.BookingBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Eleven slots in all; the view in slot 2, the NestedScrollView, holds one include of
        // layout_booking_form whose binding lands in slot 3, and the id table places the other
        // header views in slots 4 to 10.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(2, new String[] {"layout_booking_form"},
            new int[] {3},
            new int[] {com.valdavel.motor.R.layout.layout_booking_form});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headerBackground, 4);
        viewsWithIds.put(R.id.closeIV, 5);
        viewsWithIds.put(R.id.bookingLogoIV, 6);
        viewsWithIds.put(R.id.bookingTitleTV, 7);
        viewsWithIds.put(R.id.sendBookingLL, 8);
        viewsWithIds.put(R.id.sendTV, 9);
        viewsWithIds.put(R.id.sendPB, 10);
    }

    public BookingHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private BookingHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the embedded form, which setContainedBinding registers
        // as field 0.
        super(bindingComponent, root, 1, (BookingFormBinding2) bindings[3], (ImageView) bindings[6],
                (MotionLayout) bindings[0], (NestedScrollView) bindings[2], (TextView) bindings[7],
                (ImageView) bindings[5], (ImageFilterView) bindings[4], (LinearLayout) bindings[8],
                (ProgressBar) bindings[10], (TextView) bindings[9], (CustomActionButton) bindings[1]);
        // Registers the form as local field 0, so its changes reach onFieldChange here.
        setContainedBinding(bookingForm);
        motionLayout.setTag(null);
        scrollView.setTag(null);
        actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavel.motor.ui.booking.BookingViewModel vm = viewModel;
        // Bit 0x4 comes from invalidateAll and 0x2 is the view model bit, so the form gets the
        // current view model, which may be null, after every invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bookingForm.setViewModel(vm);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setIcon(AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.ic_home_card_logo));
            this.actionButton.setActionText(this.actionButton.getResources().getString(R.string.service_header_msg));
            this.actionButton.setHighlighted(false);
            this.actionButton.setSecondaryVisible(false);
            this.actionButton.setSecondaryText("");
        }
        // Runs after the view model has been passed, so the embedded form binds with it in the
        // same pass.
        ViewDataBinding.executeBindingsOn(bookingForm);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to 0x4 and invalidates the embedded form as well, so both redo all their
                // bindings.
                mDirtyFlags = 0x4L;
        }
        bookingForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the embedded form also counts as pending here.
        if (bookingForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBookingFormChanged((com.valdavel.motor.databinding.BookingFormBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 on a whole-object change of the form; no mask in executeBindings tests that bit,
     * but it makes the flags non-zero, so a rebind runs executeBindingsOn for the form.
     */
    private boolean onBookingFormChanged(com.valdavel.motor.databinding.BookingFormBinding2 BookingForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id: every call returns false.
        return false;
    }
}
