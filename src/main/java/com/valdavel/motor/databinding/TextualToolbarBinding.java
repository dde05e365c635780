/*
 * Binds a toolbar layout that has no observable data. The back button listener is the one variable
 * here that marks bits and triggers a rebind, and the close icon, title and black title color are
 * applied only on a full refresh. Setting the listener marks 0x1 and invalidateAll sets 0x4;
 * executeBindings takes and clears these bits under a lock before writing to the toolbar.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.TextualCustomToolbar;
import com.valdavel.motor.ui.booking.ServiceStatusViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

/**
 * The toolbar, actionHandler and bookingViewModel fields used here come from
 * BookingToolbarBinding.
 */
public class TextualToolbarBinding extends BookingToolbarBinding {;
    

    /**
     * No included layouts, so mapBindings resolves only tagged views and the single VIEW_IDS
     * entry.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    

    public TextualToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0, the toolbar at 1 and the fragment container at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private TextualToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            ,(FrameLayout) bindings[2]
            ,(TextualCustomToolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
                VIEW_IDS.put(R.id.fragment_container, 2);
        }    

    /**
     * Bit 0x1 means a new listener and 0x4 a full refresh; the constructor's invalidateAll
     * replaces the initial -1.
     */
    private long dirtyFlags = -1L;

    // views
    private final ConstraintLayout rootLayout;

    // ---------------------------------------------------------------------
    // Override Methods

    // -------------------
    // Variables
    @Override
    public void setActionHandler(BackButtonListener error) {
        // Sent to the toolbar on the next pass; 11 is the id setVariable routes here.
        this.actionHandler = error;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * The view model is stored but no bit is marked, so setting it never triggers a rebind.
     */
    @Override
    public void setBookingViewModel(ServiceStatusViewModel viewState) {
        this.bookingViewModel = viewState;
    }

    // -------------------
    // ViewDataBinding

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            int androidViewViewContextCompatGetColorViewGetContextC_black = 0;
            // errorHandler
            BackButtonListener errorHandler = actionHandler;

        // 0x5 is a new listener or a full refresh; the listener is resent either way, including
        // null.
        if ((dirtyFlags & 0x5L) != 0) {


            this.toolbar.setBackButtonListener(errorHandler);
        }
        // Run only on a full refresh, because icon, title and color depend on nothing that
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            androidViewViewContextCompatGetColorViewGetContextC_black = ViewDataBinding.getColorFromResource(this.toolbar, R.color.black);







            this.toolbar.setIconStart(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_close));
            this.toolbar.setToolbarTitle(this.toolbar.getResources().getString(R.string.booking_summary_status_nav));
            this.toolbar.setTitleColor(androidViewViewContextCompatGetColorViewGetContextC_black);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits; 0x4 alone passes both checks in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // ---------------------------------------------------------------------
    // Private Methods

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11 is accepted, so setBookingViewModel is not reachable through setVariable.
        if (11 == variableId) setActionHandler((BackButtonListener) variable);
        else return false;
        return true;
    }
}
