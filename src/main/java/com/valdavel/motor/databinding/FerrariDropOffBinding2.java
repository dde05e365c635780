/*
 * Binds a drop-off service sheet whose form fields live in an included child binding. It forwards
 * its user, listener, position and view model values into that child, fills a header action button
 * from fixed resources, and runs the child's pending bindings at the end of each pass.
 * Invalidation, the lifecycle owner and pending-binding checks are all passed on to the child, so
 * the two rebind together.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

public class FerrariDropOffBinding2 extends FerrariServicesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout included under view 2 is bound as its own binding in slot 3 of the 10-slot
        // array; slots 4 to 9 are plain views with ids.
        sIncludes.setIncludes(2, new String[] {"layout_ferrari_drop_off_service_fields"}, new int[] {3}, new int[] {R.layout.layout_ferrari_drop_off_service_fields});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBackground, 4);
        sViewsWithIds.put(R.id.closeIV, 5);
        sViewsWithIds.put(R.id.testDriveTitleTV, 6);
        sViewsWithIds.put(R.id.sendTestDriveLL, 7);
        sViewsWithIds.put(R.id.sendTV, 8);
        sViewsWithIds.put(R.id.sendPB, 9);
    }

    public FerrariDropOffBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FerrariDropOffBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[5], (FerrariServiceBinding) bindings[3], (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4], (android.widget.ProgressBar) bindings[9], (android.widget.TextView) bindings[8], (android.widget.LinearLayout) bindings[7], (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0], (androidx.core.widget.NestedScrollView) bindings[2], (android.widget.TextView) bindings[6], (ae.branorio.common_ui.customs.CustomActionButton) bindings[1]);
        // Marks the child as contained by this binding, so the child's rebind requests are handled
        // through this one.
        this.setContainedBinding(this.formFieldsLayout);
        this.testDriveParentML.setTag(null);
        this.scrollView.setTag(null);
        this.servicesViewServicesButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 0 is the child binding. A change reported as BR._all sets bit 0x1 so a pass is
     * scheduled, and that pass reaches the child through the final executeBindingsOn call.
     */
    private boolean onChangeFieldsFlag(FerrariServiceBinding androidWidgetLinearLayoutAppearanceServicesTitleTextFieldsBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, because the full-rebind bit here only covers the values
        // this binding pushes into it.
        this.formFieldsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFieldsFlag((FerrariServiceBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        this.formFieldsLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setUser(app.model.AppUser user) {
        // The user is kept in the data field and notified under id 10, the same id setVariable
        // routes here. Bit 0x10 makes the next pass call setItem on the child.
        this.data = user;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.branorio.common_ui.customs.CompletionListener uploadState = this.uploadState;
        int stateIndex = this.stateIndex;
        com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel ferrariServicesViewModel = this.ferrariServicesViewModel;
        app.model.AppUser user = this.data;

        // Each child setter runs when its own bit or the full-rebind bit 0x20 is set. For example,
        // setUser alone leaves 0x10; only the 0x30 check passes, so only setItem is called and the
        // other child values stay as they were.
        if ((dirtyFlags & 0x30L) != 0) {
            this.formFieldsLayout.setItem(user);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.formFieldsLayout.setPosition(stateIndex);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.formFieldsLayout.setListener(uploadState);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.formFieldsLayout.setViewModel(ferrariServicesViewModel);
        }
        // The header button's text, icon and secondary state are fixed, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.servicesViewServicesButton.setActionText(this.servicesViewServicesButton.getResources().getString(R.string.ferrari_drop_off_header_msg));
            this.servicesViewServicesButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.servicesViewServicesButton.getContext(), R.drawable.ic_ferrari_drop_off));
            this.servicesViewServicesButton.setHighlighted(false);
            this.servicesViewServicesButton.setSecondaryVisible(false);
            this.servicesViewServicesButton.setSecondaryText("");
        }
        // Runs last, so the child binds with the values pushed into it just above in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.formFieldsLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (formFieldsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) setUser((app.model.AppUser) variable);
        else return false;
        return true;
    }
}
