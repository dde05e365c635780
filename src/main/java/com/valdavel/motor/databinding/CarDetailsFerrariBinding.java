/*
 * Concrete binding for a car-details screen that includes six sub-layouts and shows or hides three
 * of them from Boolean variables. The constructor maps the root view into a binding array, passes
 * the included bindings to SectionsBinding and links them to this binding. Setters and change
 * callbacks OR bits into mDirtyFlags. executeBindings snapshots and clears those bits under the
 * object's lock, recomputes only the visibilities whose bits are set, then runs the pending
 * bindings of each included binding. invalidateAll, setLifecycleOwner and hasPendingBindings also
 * forward to all six included bindings.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

public class CarDetailsFerrariBinding extends SectionsBinding {

    /**
     * Ten binding slots: 0 is the root container, 1 the footer LinearLayout that hosts the
     * includes, 2 to 7 the included layouts, and 8 and 9 the views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Registers the six included layouts under parent slot 1, each in the array index paired
        // with it: drop-off at 2 through chat-with-us at 7.
        INCLUDES.setIncludes(
                1,
                new String[]{
                        "layout_car_details_ferrari_drop_off_service",
                        "layout_car_details_ferrari_storage_service",
                        "layout_ferrari_maintenance_service",
                        "layout_car_details_ferrari_upsell_services",
                        "layout_car_details_ferrari_insurance",
                        "layout_car_details_ferrari_chat_with_us"
                },
                new int[]{
                        2,
                        3,
                        4,
                        5,
                        6,
                        7
                },
                new int[]{
                        R.layout.layout_car_details_ferrari_drop_off_service,
                        R.layout.layout_car_details_ferrari_storage_service,
                        R.layout.layout_ferrari_maintenance_service,
                        R.layout.layout_car_details_ferrari_upsell_services,
                        R.layout.layout_car_details_ferrari_insurance,
                        R.layout.layout_car_details_ferrari_chat_with_us
                }
        );
        // These two views are located by resource id rather than by tag: the scroll view goes to
        // slot 8 and the title to slot 9.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.scrollView, 8);
        VIEW_ID_MAP.put(R.id.titleTV, 9);
    }

    // views
    private final LinearLayout footerLayout;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks rootView0 and fills a 10-element array using INCLUDES and VIEW_ID_MAP; the
     * private constructor then casts the slots.
     */
    public CarDetailsFerrariBinding(androidx.databinding.DataBindingComponent deviceId, View rootView0) {
        this(deviceId, rootView0, ViewDataBinding.mapBindings(deviceId, rootView0, 10, INCLUDES, VIEW_ID_MAP));
    }

    private CarDetailsFerrariBinding(androidx.databinding.DataBindingComponent deviceId, View rootView0, Object[] bindings) {
        // Arguments follow SectionsBinding's parameter order, not array order: slot 7 (chat with
        // us) comes first and slot 0, the root container, comes fifth. The 6 matches the six local
        // field ids that onFieldChange handles.
        super(deviceId, rootView0, 6, (CardItemBinding) bindings[7],
                (CardLayoutBinding) bindings[2], (CardItemBinding2) bindings[6],
                (CardTextBinding) bindings[4], (LinearLayout) bindings[0],
                (NestedScrollView) bindings[8], (ViewBindingTitleBase) bindings[3],
                (TextView) bindings[9], (CardContainerBinding) bindings[5]
        );
        // Links each included binding to this one, so a rebind requested by a child is routed
        // through this binding.
        setContainedBinding(this.headerSection);
        setContainedBinding(this.filterSection);
        setContainedBinding(this.listSection);
        setContainedBinding(this.actionSection);
        this.footerLayout = (LinearLayout) bindings[1];
        // Clears the binding tags that mapBindings relied on, now that the views are held in
        // fields.
        this.footerLayout.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.footerSection);
        setContainedBinding(this.emptySection);
        // Stores this binding on the root view so the binding can be looked up from the view.
        setRootTag(rootView0);
        // Replaces the initial -1 flags with the 0x400 full-refresh bit, so the first
        // executeBindings applies all three visibilities.
        invalidateAll();
    }

    /**
     * localFieldId is the slot the child was registered under. Each case casts to that slot's
     * binding type and sets its own bit: 0 sets 1, 1 sets 2, 2 sets 4, 3 sets 8, 4 sets 0x10 and 5
     * sets 0x20. An unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // marks the included binding whose local field changed as dirty
        switch (localFieldId) {
            case 0:
                return onChangeChatWithUs((CardItemBinding) object, fieldId);

            case 1:
                return onChangeInsuranceService((CardItemBinding2) object, fieldId);

            case 2:
                return onChangeMaintenanceService((CardTextBinding) object, fieldId);

            case 3:
                return onChangeUpsellServices((CardContainerBinding) object, fieldId);

            case 4:
                return onChangeDropOffService((CardLayoutBinding) object, fieldId);

            case 5:
                return onChangeStorageService((ViewBindingTitleBase) object, fieldId);

            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (BR._all) sets bit 1 and returns true, which is what makes the
     * framework request a rebind. A change to a specific property id returns false and is ignored.
     */
    private boolean onChangeChatWithUs(CardItemBinding chat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as above, with bit 4 for the maintenance section.
     */
    private boolean onChangeMaintenanceService(CardTextBinding maintenance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, with bit 0x10 for the drop-off section.
     */
    private boolean onChangeDropOffService(CardLayoutBinding dropOffService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, with bit 2 for the insurance section.
     */
    private boolean onChangeInsuranceService(CardItemBinding2 insuranceService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, with bit 0x20 for the storage section.
     */
    private boolean onChangeStorageService(ViewBindingTitleBase storageService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, with bit 8 for the upsell section.
     */
    private boolean onChangeUpsellServices(CardContainerBinding upsell, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 is part of all three visibility masks (0x440, 0x480,
            // 0x500), so it alone re-applies every visibility.
            mDirtyFlags = 0x400L;
        }
        // Children are invalidated before the single requestRebind below, so their full refresh
        // runs in the same pass.
        filterSection.invalidateAll();
        footerSection.invalidateAll();
        actionSection.invalidateAll();
        emptySection.invalidateAll();
        listSection.invalidateAll();
        headerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so any LiveData it observes follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        filterSection.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
        actionSection.setLifecycleOwner(lifecycleOwner);
        emptySection.setLifecycleOwner(lifecycleOwner);
        listSection.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
    }

    // --- Setters ---
    @Override
    public void setShowHeader(Boolean showHeader) {
        // Stores the value and sets bit 0x80. It then notifies observers of variable id 21, the id
        // that setVariable maps to this setter, and schedules a rebind.
        this.mShowHeader = showHeader;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setShowFooter(Boolean showFooter) {
        // Same sequence with bit 0x100 and variable id 22.
        this.mShowFooter = showFooter;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(Boolean showEmpty) {
        // Same sequence with bit 0x40 and variable id 150.
        this.mShowEmpty = showEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    // --- Data Binder Logic ---
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock: a setter that runs during binding sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean showEmpty = this.mShowEmpty;
        Boolean showHeader = this.mShowHeader;
        Boolean showFooter = this.mShowFooter;
        int showEmptyVisibility = 0;
        int showFooterVisibility = 0;
        int showHeaderVisibility = 0;
        // 0x440 means invalidateAll (0x400) or setShowEmpty (0x40). safeUnbox turns a null Boolean
        // into false, so an unset variable hides the view. For example, null gives false and then
        // 8 (View.GONE), while true gives 0 (View.VISIBLE).
        if ((dirtyFlags & 0x440L) != 0L) {
            boolean showEmptyFlag = ViewDataBinding.safeUnbox(showEmpty);
            if ((dirtyFlags & 0x440L) != 0L) {
                dirtyFlags |= showEmptyFlag ? 0x10000L : 0x8000L;
            }
            showEmptyVisibility = showEmptyFlag ? 0 : 8;
        }
        // 0x480 pairs the full-refresh bit with setShowHeader's 0x80; the mapping to 0 or 8 is the
        // same.
        if ((dirtyFlags & 0x480L) != 0L) {
            boolean showHeaderFlag = ViewDataBinding.safeUnbox(showHeader);
            if ((dirtyFlags & 0x480L) != 0L) {
                dirtyFlags |= showHeaderFlag ? 0x4000L : 0x2000L;
            }
            showHeaderVisibility = showHeaderFlag ? 0 : 8;
        }
        // 0x500 pairs the full-refresh bit with setShowFooter's 0x100.
        if ((dirtyFlags & 0x500L) != 0L) {
            boolean showFooterFlag = ViewDataBinding.safeUnbox(showFooter);
            if ((dirtyFlags & 0x500L) != 0L) {
                dirtyFlags |= showFooterFlag ? 0x1000L : 0x800L;
            }
            showFooterVisibility = showFooterFlag ? 0 : 8;
        }

        // update ui
        if ((dirtyFlags & 0x440L) != 0L) {
            // showEmpty drives the visibility of headerSection's root view.
            this.headerSection.getRoot().setVisibility(showEmptyVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0L) {
            // showFooter drives the visibility of filterSection's root view.
            this.filterSection.getRoot().setVisibility(showFooterVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0L) {
            // showHeader drives the visibility of listSection's root view.
            this.listSection.getRoot().setVisibility(showHeaderVisibility);
        }

        // executeBindingsOn
        ViewDataBinding.executeBindingsOn(filterSection);
        // Like filterSection above, every included binding runs its own pending bindings on each
        // pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(footerSection);
        ViewDataBinding.executeBindingsOn(actionSection);
        ViewDataBinding.executeBindingsOn(emptySection);
        ViewDataBinding.executeBindingsOn(listSection);
        ViewDataBinding.executeBindingsOn(headerSection);
    }

    // --- Status ---
    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or if any of the six included bindings
        // reports pending work; the lock is released before the children are asked.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (filterSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (actionSection.hasPendingBindings()) {
            return true;
        }
        if (emptySection.hasPendingBindings()) {
            return true;
        }
        if (listSection.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id: 21 goes to header, 22 to footer, 150 to empty. Any other id
        // returns false so the caller knows it was not consumed. A value that is not a Boolean
        // throws ClassCastException.
        if (21 == variableId) setShowHeader((Boolean) variable);
        else if (22 == variableId) setShowFooter((Boolean) variable);
        else if (150 == variableId) setShowEmpty((Boolean) variable);
        else return false;
        return true;
    }
}
