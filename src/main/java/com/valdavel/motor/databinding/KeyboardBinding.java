/*
 * Binds a pad of eleven buttons to a CharInputListener: each button gets its own
 * BindingClickListener, and a tap forwards one fixed character code to the listener's onCharTyped.
 * The listeners are attached once, on the full-rebind pass that invalidateAll schedules from the
 * constructor. Setting the listener later only records it, because onClick reads the current
 * listener at tap time. No observable fields are tracked, so onFieldChange never asks for a
 * rebind.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CharInputListener;
import com.valdavel.motor.generated.callback.BindingClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class KeyboardBinding extends DialogButtonsBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // keyboardGroup has no binding expression, so it is found by id and placed at index 12 of
        // the mapBindings array.
        sViewsWithIds.put(R.id.keyboardGroup, 12);
    }

    private final ConstraintLayout layoutRoot;
    /**
     * Eleven callbacks with ids 1 to 11 are built once in the constructor; the id each carries
     * selects the character code in onClick.
     */
    private final View.OnClickListener mKeyCallback7;
    private final View.OnClickListener mKeyCallback5;
    private final View.OnClickListener mKeyCallback2;
    private final View.OnClickListener mKeyCallback10;
    private final View.OnClickListener mKeyCallback8;
    private final View.OnClickListener mKeyCallback6;
    private final View.OnClickListener mKeyCallback4;
    private final View.OnClickListener mKeyCallback3;
    private final View.OnClickListener mKeyCallback11;
    private final View.OnClickListener mKeyCallback1;
    private final View.OnClickListener mKeyCallback9;

    /**
     * Bit 0 marks a new listener and bit 1 a full rebind; the constructor's invalidateAll replaces
     * this -1 with 2.
     */
    private long mDirtyFlags = -1L;

    public KeyboardBinding(DataBindingComponent component, View root) {
        // 13 is the size of the view array: the root at 0, the eleven buttons at 1 to 11 and
        // keyboardGroup at 12.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private KeyboardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 means no local observable fields, which is why onFieldChange can simply return
        // false.
        super(component, root, 0, (Button) bindings[11], (Group) bindings[12], (Button) bindings[8], (Button) bindings[5], (Button) bindings[4], (Button) bindings[9], (Button) bindings[1], (Button) bindings[7], (Button) bindings[6], (Button) bindings[3], (Button) bindings[2], (Button) bindings[10]);
        this.optionButton1.setTag(null);
        this.optionButton2.setTag(null);
        this.optionButton3.setTag(null);
        this.optionButton4.setTag(null);
        this.optionButton5.setTag(null);
        this.optionButton6.setTag(null);
        this.optionButton7.setTag(null);
        this.optionButton8.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        this.mKeyCallback7 = new BindingClickListener(this, 7);
        this.mKeyCallback5 = new BindingClickListener(this, 5);
        this.mKeyCallback2 = new BindingClickListener(this, 2);
        this.mKeyCallback10 = new BindingClickListener(this, 10);
        this.mKeyCallback8 = new BindingClickListener(this, 8);
        this.mKeyCallback6 = new BindingClickListener(this, 6);
        this.mKeyCallback4 = new BindingClickListener(this, 4);
        this.mKeyCallback3 = new BindingClickListener(this, 3);
        this.mKeyCallback11 = new BindingClickListener(this, 11);
        this.mKeyCallback1 = new BindingClickListener(this, 1);
        this.mKeyCallback9 = new BindingClickListener(this, 9);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit executeBindings tests, so this is what attaches the button
            // listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setViewModel(CharInputListener viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests bit 0, and the listeners need no rewiring because
            // onClick looks up mViewModel on each tap.
            this.mDirtyFlags |= 1L;
        }
        // 114 is the same id setVariable accepts.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        CharInputListener viewModel;
        int keyChar;

        // Each callback id maps to the character code of its key.
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                keyChar = 49;
                break;

            case 2:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                keyChar = 50;
                break;

            case 3:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                keyChar = 51;
                break;

            case 4:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                keyChar = 52;
                break;

            case 5:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                keyChar = 53;
                break;

            case 6:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                keyChar = 54;
                break;

            case 7:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                keyChar = 55;
                break;

            case 8:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                keyChar = 56;
                break;

            case 9:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                keyChar = 57;
                break;

            case 10:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                keyChar = 48;
                break;

            case 11:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                keyChar = 97;
                break;

            default:
                return;
        }

        // Reached only after a case has found a non-null listener; the int code is narrowed to
        // char here.
        viewModel.onCharTyped((char) keyChar);

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Callback ids do not follow button order: optionButton6 gets callback 1 (code 49),
        // secondaryButton gets 2 (50), primaryButton gets 3 (51) and optionButton1 gets 11 (97).
        // Changing a button's character means changing which case its callback id hits, not only
        // this wiring.
        if ((dirtyFlags & 2L) != 0L) {
            this.optionButton1.setOnClickListener(this.mKeyCallback11);
            this.optionButton2.setOnClickListener(this.mKeyCallback8);
            this.optionButton3.setOnClickListener(this.mKeyCallback5);
            this.optionButton4.setOnClickListener(this.mKeyCallback4);
            this.optionButton5.setOnClickListener(this.mKeyCallback9);
            this.optionButton6.setOnClickListener(this.mKeyCallback1);
            this.optionButton7.setOnClickListener(this.mKeyCallback7);
            this.optionButton8.setOnClickListener(this.mKeyCallback6);
            this.primaryButton.setOnClickListener(this.mKeyCallback3);
            this.secondaryButton.setOnClickListener(this.mKeyCallback2);
            this.tertiaryButton.setOnClickListener(this.mKeyCallback10);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 114 is accepted, and its value must be a CharInputListener; other ids
        // return false.
        if (114 == variableId) setViewModel((CharInputListener) variable);
        else return false;
        return true;
    }
}
