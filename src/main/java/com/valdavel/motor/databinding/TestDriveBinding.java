/*
 * Binds a test-drive booking sheet whose form fields are an included child binding. Five setters
 * each store a value, set one dirty bit and request a rebind. executeBindings then forwards the
 * changed values into the child, fills the title card from fixed resources on a full rebind, and
 * finally runs the child's own pending bindings. Invalidation, the lifecycle owner and
 * pending-binding checks are all passed on to the child.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CompletionListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormViewModel;

public class TestDriveBinding extends BookTestDriveBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The layout included under view 2 becomes a child binding in slot 3; slots 4 to 9 are
        // plain views with ids.
        sIncludes.setIncludes(2, new String[] {"layout_test_drive_fields"}, new int[] {3}, new int[] {R.layout.layout_test_drive_fields});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBackground, 4);
        sViewsWithIds.put(R.id.closeIV, 5);
        sViewsWithIds.put(R.id.testDriveTitleTV, 6);
        sViewsWithIds.put(R.id.sendTestDriveLL, 7);
        sViewsWithIds.put(R.id.sendTV, 8);
        sViewsWithIds.put(R.id.sendPB, 9);
    }

    /**
     * Bits are 0x1 child changed, 0x2 serviceModel, 0x4 loggedIn, 0x8 position, 0x10
     * formViewModel, 0x20 dataViewModel and 0x40 full rebind. The all-ones start value is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public TestDriveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TestDriveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[5], (BookTestDriveFormBinding3) bindings[3], (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4], (android.widget.ProgressBar) bindings[9], (android.widget.TextView) bindings[8], (android.widget.LinearLayout) bindings[7], (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0], (androidx.core.widget.NestedScrollView) bindings[2], (android.widget.TextView) bindings[6], (ae.branorio.common_ui.customs.CustomActionButton) bindings[1]);
        // Makes this binding the child's container, so the child's rebind requests go through this
        // one.
        this.setContainedBinding(this.formFieldsLayout);
        this.testDriveParentML.setTag(null);
        this.scrollView.setTag(null);
        this.titleCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 0 is the child binding. A BR._all change sets bit 0x1 and returns true, so a pass runs
     * and reaches the child through executeBindingsOn.
     */
    private boolean onChangeFieldsFlag(BookTestDriveFormBinding3 androidWidgetLinearLayoutAppearanceServicesTitleTextFieldsBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        // The child is invalidated as well, since 0x40 here only re-sends the values this binding
        // forwards.
        this.formFieldsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeFieldsFlag((BookTestDriveFormBinding3) object, fieldId);
            default:
                return false;
        }

    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its LiveData observers follow this screen's lifecycle.
        this.formFieldsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDataViewModel(AppUser dataViewModel) {
        this.dataViewModel = dataViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Each setter notifies the same id that setVariable routes to it: 10, 104, 120, 141 and
        // 168.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setServiceModel(CompletionListener serviceModel) {
        this.serviceModel = serviceModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setFormViewModel(BookTestDriveFormViewModel formViewModel) {
        this.formViewModel = formViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CompletionListener serviceModel = this.serviceModel;
        Boolean loggedIn = this.loggedIn;
        int position = this.position;
        BookTestDriveFormViewModel formViewModel = this.formViewModel;
        AppUser dataViewModel = this.dataViewModel;

        // Each forward runs when its own bit or 0x40 is set. For example, setPosition(2) sets 0x8,
        // so only the 0x48 check passes and the child gets setPosition(2); the other four child
        // setters are skipped.
        if ((dirtyFlags & 0x42L) != 0) {
            this.formFieldsLayout.setStateViewModel(serviceModel);
        }

        if ((dirtyFlags & 0x48L) != 0) {
            this.formFieldsLayout.setPosition(position);
        }

        if ((dirtyFlags & 0x44L) != 0) {
            // loggedIn is passed on as a Boolean, so a null value reaches the child unchanged.
            this.formFieldsLayout.setEnabled(loggedIn);
        }

        if ((dirtyFlags & 0x60L) != 0) {
            this.formFieldsLayout.setDataModel(dataViewModel);
        }

        if ((dirtyFlags & 0x50L) != 0) {
            this.formFieldsLayout.setFormViewModel(formViewModel);
        }

        // The title card's text, icon and highlight come from fixed resources and constants, so
        // they are applied only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleCard.setActionText(this.titleCard.getResources().getString(R.string.test_drive_header_msg));
            this.titleCard.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleCard.getContext(), R.drawable.ic_testdrive));
            this.titleCard.setHighlighted(true);
            this.titleCard.setSecondaryVisible(false);
            this.titleCard.setSecondaryText("");
        }

        // Runs last, so the child binds with the values just forwarded in this pass.
        ViewDataBinding.executeBindingsOn(this.formFieldsLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, so callers waiting on this binding also wait for
        // the form fields.
        if (formFieldsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. For id 120 the value must be a non-null Integer: the (int)
        // cast unboxes it and throws NullPointerException on null or ClassCastException on another
        // type.
        if (10 == variableId) setDataViewModel((AppUser) variable);
        else if (104 == variableId) setLoggedIn((Boolean) variable);
        else if (120 == variableId) setPosition((int) variable);
        else if (141 == variableId) setServiceModel((CompletionListener) variable);
        else if (168 == variableId) setFormViewModel((BookTestDriveFormViewModel) variable);
        else return false;
        return true;
    }
}
