/*
 * Binds a layout with two LinearLayout groups, each holding three included item_difference
 * layouts, plus a title TextView, and gives the six included items fixed titles from string
 * resources. mapBindings fills ten slots from the view tree, and the constructor passes the six
 * included bindings to the superclass, adopts them as contained bindings and then invalidates
 * everything. Invalidation, pending-binding checks and lifecycle owners are forwarded to all six
 * children, while a change callback from a child only sets that child's dirty bit. executeBindings
 * writes the titles on a full rebind and then always lets each child run its own pending bindings.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

public class ModelDifferenceBinding extends ServiceSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    @NonNull
    private final LinearLayout mboundView2;

    static {
        // Ten binding slots: 0 is the outer LinearLayout, 1 and 2 are the two groups, 3 to 8 are
        // the included item bindings, and 9 is titleTV.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Includes inside the view at slot 1 fill slots 3, 4 and 5, and those inside slot 2 fill
        // 6, 7 and 8; all six inflate the same item_difference layout.
        sIncludes.setIncludes(1, new String[] {"item_difference", "item_difference", "item_difference"}, new int[] {3, 4, 5}, new int[] {com.valdavel.motor.R.layout.item_difference, com.valdavel.motor.R.layout.item_difference, com.valdavel.motor.R.layout.item_difference});
        sIncludes.setIncludes(2, new String[] {"item_difference", "item_difference", "item_difference"}, new int[] {6, 7, 8}, new int[] {com.valdavel.motor.R.layout.item_difference, com.valdavel.motor.R.layout.item_difference, com.valdavel.motor.R.layout.item_difference});
        sViewsWithIds = new SparseIntArray();
        // titleTV is located by its id and lands in slot 9, the last of the ten.
        sViewsWithIds.put(R.id.titleTV, 9);
    }

    // one bit per included item (0x1..0x20), 0x40 requests a full rebind
    private long mDirtyFlags = -1L;

    public ModelDifferenceBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the ten-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ModelDifferenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 6 is the local field count, one per included item, and it matches the six cases in
        // onFieldChange; the item arguments alternate between the two groups as slots 3, 6, 4, 7,
        // 5, 8, and slot 9 is titleTV.
        super(bindingComponent, root, 6
            , (com.valdavel.motor.databinding.TitleBinding) bindings[3]
            , (com.valdavel.motor.databinding.TitleBinding) bindings[6]
            , (com.valdavel.motor.databinding.TitleBinding) bindings[4]
            , (com.valdavel.motor.databinding.TitleBinding) bindings[7]
            , (com.valdavel.motor.databinding.TitleBinding) bindings[5]
            , (com.valdavel.motor.databinding.TitleBinding) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Adopting each child as a contained binding sends any rebind request it makes up to this
        // binding, whose executeBindings then runs the child's bindings.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        setContainedBinding(this.fourthItem);
        setContainedBinding(this.fifthItem);
        setContainedBinding(this.sixthItem);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each group view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // This must come after every field is assigned, because invalidateAll touches all six
        // children and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is overwritten rather than ORed in, because 0x40 alone is enough for
                // executeBindings to set every title.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so a full rebind also refreshes whatever each item
        // layout binds; the call order follows local field ids 0 to 5.
        firstItem.invalidateAll();
        thirdItem.invalidateAll();
        fifthItem.invalidateAll();
        secondItem.invalidateAll();
        fourthItem.invalidateAll();
        sixthItem.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is read under the same lock the change handlers use, and the children are
            // polled only when this binding's own bits are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fifthItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        if (sixthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
        fifthItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        fourthItem.setLifecycleOwner(lifecycleOwner);
        sixthItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 5 map to the items in the order first, third, fifth, second,
        // fourth, sixth, and each handler sets its own bit; an unknown id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((com.valdavel.motor.databinding.TitleBinding) object, fieldId);
            case 1 :
                return onChangeThirdItem((com.valdavel.motor.databinding.TitleBinding) object, fieldId);
            case 2 :
                return onChangeFifthItem((com.valdavel.motor.databinding.TitleBinding) object, fieldId);
            case 3 :
                return onChangeSecondItem((com.valdavel.motor.databinding.TitleBinding) object, fieldId);
            case 4 :
                return onChangeFourthItem((com.valdavel.motor.databinding.TitleBinding) object, fieldId);
            case 5 :
                return onChangeSixthItem((com.valdavel.motor.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(com.valdavel.motor.databinding.TitleBinding FirstItem, int fieldId) {
        // Only a BR._all change marks the item dirty; any other field id returns false and sets no
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdItem(com.valdavel.motor.databinding.TitleBinding ThirdItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthItem(com.valdavel.motor.databinding.TitleBinding FifthItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(com.valdavel.motor.databinding.TitleBinding SecondItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthItem(com.valdavel.motor.databinding.TitleBinding FourthItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSixthItem(com.valdavel.motor.databinding.TitleBinding SixthItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // bindings run sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Titles are written only on a full rebind. Example: a change from the second item alone
        // gives 0x8, and 0x8 & 0x40 == 0, so the titles are left as they are.
        if ((dirtyFlags & 0x40L) != 0) {
            // Each string is read through the root view's resources on every full rebind.
            this.firstItem.setTitle(getRoot().getResources().getString(R.string.models_car_difference1));
            this.secondItem.setTitle(getRoot().getResources().getString(R.string.models_car_difference2));
            this.thirdItem.setTitle(getRoot().getResources().getString(R.string.models_car_difference3));
            this.fourthItem.setTitle(getRoot().getResources().getString(R.string.models_car_difference4));
            this.fifthItem.setTitle(getRoot().getResources().getString(R.string.models_car_difference5));
            this.sixthItem.setTitle(getRoot().getResources().getString(R.string.models_car_difference6));
        }
        // These calls run whatever bits were set here, so each child applies its own pending
        // bindings.
        executeBindingsOn(firstItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(fifthItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(fourthItem);
        executeBindingsOn(sixthItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
