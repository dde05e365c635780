/*
 * Maps the expanded, selected and active flags of a status card to the visibility of its icons,
 * progress bar and name view, and forwards clicks on the action row to the image listener. The
 * setters set dirty bits 0x4 (expanded), 0x8 (selected) and 0x10 (active), then request a rebind.
 * invalidateAll sets 0x20, which every mask in executeBindings includes. setUser only stores the
 * uploader. The expanded value is kept in the inherited enabled field.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BitmapListener;
import ae.branorio.common_ui.click.PositionClickListener;
import ae.branorio.common_ui.viewholders.ImageUploader;

public class StatusCardBinding2 extends AbstractToggleBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // viewIds gives the untagged contentCard, startIcon and endIcon views fixed slots 7 to 9;
        // slots 0 to 6 come from binding tags.
        viewIds.put(R.id.contentCard, 7);
        viewIds.put(R.id.startIcon, 8);
        viewIds.put(R.id.endIcon, 9);
    }

    private final LinearLayout header;
    private final LinearLayout action;
    private final ImageView iconExpanded;
    private final ImageView iconSelected;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public StatusCardBinding2(DataBindingComponent bindingComponent, View root) {
        // The array size of 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private StatusCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the AbstractToggleBinding constructor: the ProgressBar comes
        // from slot 5 and the TextView from slot 2.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ProgressBar) bindings[5], (ImageView) bindings[6], (TextView) bindings[2]);

        this.header = (LinearLayout) bindings[0];
        this.header.setTag(null);
        this.action = (LinearLayout) bindings[1];
        this.action.setTag(null);
        this.iconExpanded = (ImageView) bindings[3];
        this.iconExpanded.setTag(null);
        this.iconSelected = (ImageView) bindings[4];
        this.iconSelected.setTag(null);
        this.progressBar.setTag(null);
        this.statusIcon.setTag(null);
        this.nameView.setTag(null);

        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit and matches every mask checked in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Checks if any bindings have pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setUser(ImageUploader user) {
        // Stores the uploader only; no dirty bit is set and no rebind is requested.
        this.user = user;
    }

    @Override
    public void setActive(Boolean valueNew) {
        this.active = valueNew;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean valueNew) {
        this.selected = valueNew;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean valueNew) {
        // The expanded flag is written to the enabled field, which executeBindings reads back as
        // the expanded value.
        this.enabled = valueNew;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock ensures a setter called mid-pass still schedules
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean expandedValue = this.enabled;
        Boolean selectedValue = this.selected;
        Boolean activeValue = this.active;
        boolean expandedUnboxed;
        boolean selectedUnboxed;
        int expandedVisibility;
        int selectedVisibility;
        // Mask 0x2c is expanded, selected or a full refresh, the inputs to the status icon;
        // safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x2cL) != 0) {
            expandedUnboxed = ViewDataBinding.safeUnbox(expandedValue);
            selectedUnboxed = ViewDataBinding.safeUnbox(selectedValue);
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= selectedUnboxed ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= expandedUnboxed ? 0x800L : 0x400L;
                // 0 and 8 are View.VISIBLE and View.GONE: expanded true shows the progress bar and
                // the selected icon, and false hides them.
                expandedVisibility = expandedUnboxed ? 0 : 8;
            } else {
                expandedVisibility = 0;
            }
            // A true selected flag hides the name view. Example: setSelected(true) alone leaves
            // the bits at 0x8, which matches 0x28, so selectedVisibility is 8 and the name goes
            // GONE. 0x24 does not match, so the progress bar and selected icon are left untouched.
            if ((dirtyFlags & 0x28L) != 0 && selectedUnboxed) {
                selectedVisibility = 8;
            } else {
                selectedVisibility = 0;
            }
        } else {
            expandedUnboxed = false;
            selectedUnboxed = false;
            expandedVisibility = 0;
            selectedVisibility = 0;
        }
        int activeVisibility;
        // A true active flag shows iconExpanded and false hides it; null counts as false.
        if ((dirtyFlags & 0x30L) != 0) {
            boolean activeUnboxed = ViewDataBinding.safeUnbox(activeValue);
            dirtyFlags |= activeUnboxed ? 0x200L : 0x100L;
            activeVisibility = activeUnboxed ? 0 : 8;
        } else {
            activeVisibility = 0;
        }

        if ((dirtyFlags & 0x24L) != 0) {
            this.progressBar.setVisibility(expandedVisibility);
            this.iconSelected.setVisibility(expandedVisibility);
        }
        // The callback never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.action.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.iconExpanded.setVisibility(activeVisibility);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The status icon is given both flags and updates when either one, or a full refresh,
            // is dirty.
            ViewBindings.setImageVisibleIf(this.statusIcon, selectedUnboxed, expandedUnboxed);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.nameView.setVisibility(selectedVisibility);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int viewModelSelectedPosition, View view) {
        // Reading the field once into a local makes the null check and the call use the same
        // reference; the position argument is ignored, and with no listener a click does nothing.
        BitmapListener objItemIdCallbackLambda = this.imageListener;
        boolean callbackOneBitmapListener = (objItemIdCallbackLambda != null);
        if (callbackOneBitmapListener) {
            objItemIdCallbackLambda.onCancel();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each id to its typed setter; a value of the wrong type throws ClassCastException,
        // and unknown ids return false.
        if (BR.user == variableId) setUser((ImageUploader) variable);
        else if (BR.active == variableId) setActive((Boolean) variable);
        else if (BR.selected == variableId) setSelected((Boolean) variable);
        else if (BR.expanded == variableId) setExpanded((Boolean) variable);
        else return false;
        return true;
    }
}
