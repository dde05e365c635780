/*
 * Binds a layout made of a header TextView and a LinearLayout that holds four included
 * item_buy_car_step rows, each driven by its own IconLabelBinding2 child. A full invalidation
 * makes executeBindings give each child a fixed step icon and step string, and then run that
 * child's own pending bindings. A change reported by a child only sets that child's dirty bit,
 * which leads to a rebind pass that runs the children without touching their icon or label. The
 * class declares no variables of its own, so setVariable rejects every id.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ae.branorio.common_ui.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class BuyCarStepsBinding extends QuadPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots are mapped: index 0 is the outer LinearLayout, 1 is the inner LinearLayout,
        // 2 to 5 are the included step rows, and 6 is the header found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes are registered under parent index 1, so the four step rows are looked up
        // inside bindings[1] and stored in slots 2, 3, 4 and 5 in that order.
        sIncludes.setIncludes(1,
                new String[]{"item_buy_car_step", "item_buy_car_step", "item_buy_car_step", "item_buy_car_step"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.item_buy_car_step, R.layout.item_buy_car_step,
                        R.layout.item_buy_car_step, R.layout.item_buy_car_step}
        );
        sViewsWithIds = new SparseIntArray();
        // The header has no binding expression of its own, so it is located by its id and stored
        // in slot 6.
        sViewsWithIds.put(R.id.steps_header, 6);
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the four child bindings (local field ids 0 to 3), and 0x10
     * marks a full rebind. The value starts at -1 so that every bit is set before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public BuyCarStepsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BuyCarStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four children that onFieldChange observes. Slot 0
        // becomes the panel layout and slot 6 becomes the header.
        super(bindingComponent, root, 4, (ae.branorio.common_ui.binding2.IconLabelBinding2) bindings[2],
                (ae.branorio.common_ui.binding2.IconLabelBinding2) bindings[3], (ae.branorio.common_ui.binding2.IconLabelBinding2) bindings[4],
                (ae.branorio.common_ui.binding2.IconLabelBinding2) bindings[5], (LinearLayout) bindings[0],
                (TextView) bindings[6]
        );
        // Clearing the tag removes the placeholder that mapBindings used to find this view, so the
        // tag does not linger on it.
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Registering each child as contained links its rebind requests to this binding, so the
        // child is executed from this binding's executeBindings.
        this.setContainedBinding(this.firstPanel);
        this.setContainedBinding(this.secondPanel);
        this.setContainedBinding(this.thirdPanel);
        this.setContainedBinding(this.fourthPanel);
        this.panelLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x10 instead of ORing it, so any pending child bits are dropped.
            // Dropping them loses nothing, because executeBindings runs every child regardless of
            // those bits.
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, so their own views are rewritten when they run
        // during the next pass.
        this.firstPanel.invalidateAll();
        this.secondPanel.invalidateAll();
        this.thirdPanel.invalidateAll();
        this.fourthPanel.invalidateAll();
        requestRebind();
    }

    /**
     * Only a BR._all notification from the first step row counts. It sets bit 0x1, and returning
     * true asks the framework for a rebind. Any other field id is ignored.
     */
    private boolean onChangeStep0(ae.branorio.common_ui.binding2.IconLabelBinding2 Step0, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * This is the third row (local field id 2), which maps to bit 0x4. The handler is declared
     * ahead of the second row's handler.
     */
    private boolean onChangeStep2(ae.branorio.common_ui.binding2.IconLabelBinding2 Step2, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * This is the second row (local field id 1), which maps to bit 0x2.
     */
    private boolean onChangeStep1(ae.branorio.common_ui.binding2.IconLabelBinding2 Step1, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * This is the fourth row (local field id 3), which maps to bit 0x8.
     */
    private boolean onChangeStep3(ae.branorio.common_ui.binding2.IconLabelBinding2 Step3, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 route to the first through fourth step rows. Any other id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeStep0((ae.branorio.common_ui.binding2.IconLabelBinding2) object, fieldId);
            case 1:
                return onChangeStep1((ae.branorio.common_ui.binding2.IconLabelBinding2) object, fieldId);
            case 2:
                return onChangeStep2((ae.branorio.common_ui.binding2.IconLabelBinding2) object, fieldId);
            case 3:
                return onChangeStep3((ae.branorio.common_ui.binding2.IconLabelBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child receives the same owner, so any lifecycle-aware observation in the children
        // follows this binding's owner.
        this.firstPanel.setLifecycleOwner(lifecycleOwner);
        this.secondPanel.setLifecycleOwner(lifecycleOwner);
        this.thirdPanel.setLifecycleOwner(lifecycleOwner);
        this.fourthPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter called while this pass
            // runs then sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Only the full-rebind bit writes the fixed icons and strings. For example, a pass with
        // dirtyFlags 0x4 (a change in the third row) skips this block and only runs the four
        // children below.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstPanel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_step_1));
            this.firstPanel.setLabel(
                    getRoot().getResources().getString(R.string.step_one));
            this.secondPanel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_step_2));
            this.secondPanel.setLabel(
                    getRoot().getResources().getString(R.string.step_two));
            this.thirdPanel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_step_3));
            this.thirdPanel.setLabel(
                    getRoot().getResources().getString(R.string.step_three));
            this.fourthPanel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_step_4));
            this.fourthPanel.setLabel(
                    getRoot().getResources().getString(R.string.step_four));
        }
        // The children are executed after the setters above, so the icon and label values reach
        // the child views in the same pass.
        ViewDataBinding.executeBindingsOn(firstPanel);
        ViewDataBinding.executeBindingsOn(secondPanel);
        ViewDataBinding.executeBindingsOn(thirdPanel);
        ViewDataBinding.executeBindingsOn(fourthPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported if this binding has any dirty bit set, or if any of the
            // four children does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstPanel.hasPendingBindings()) {
            return true;
        }
        if (secondPanel.hasPendingBindings()) {
            return true;
        }
        if (thirdPanel.hasPendingBindings()) {
            return true;
        }
        if (fourthPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
