/*
 * Wires four clickable views of a test-drive options layout to a PublishSubject of ClickType. Each
 * view gets its own BindingClickListener with a source id, and onClick emits a ClickType into the
 * subject stored in driveStates. Nothing is observed. The listeners are attached once, on the
 * invalidate-all pass, and driveStates is read at click time, so replacing the subject needs no
 * rebind.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.booktestdriveform.TestDriveOptionsDialogFragment;

public class MiniBarBinding extends FragmentTestDriveOptionsDialogBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These three image views have no bindings and are found by id into slots 5–7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.miniBarIV, 5);
        sViewsWithIds.put(R.id.arrow1IV, 6);
        sViewsWithIds.put(R.id.arrow2IV, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;

    public MiniBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MiniBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData slots.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is the RelativeLayout from slot 3; the RelativeLayout in slot 1 is passed to
        // the superclass instead.
        this.mboundView1 = (RelativeLayout) bindings[3];
        this.mboundView1.setTag(null);
        this.driveFormLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new BindingClickListener(this, 4);
        mCallback7 = new BindingClickListener(this, 2);
        mCallback8 = new BindingClickListener(this, 3);
        mCallback6 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDriveStates(@Nullable io.reactivex.subjects.PublishSubject<TestDriveOptionsDialogFragment.ClickType> DriveStates) {
        this.driveStates = DriveStates;
        synchronized(this) {
            // Raises 0x1, which executeBindings never tests. A new subject therefore changes only
            // what later clicks emit, without touching any view.
            mDirtyFlags |= 0x1L;
        }
        // Id 31 is the id setVariable routes to setDriveStates.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Each view gets its listener once per full invalidation; the listener objects
            // themselves never change.
            this.titleText.setOnClickListener(mCallback9);
            this.mboundView1.setOnClickListener(mCallback8);
            this.driveFormLayout.setOnClickListener(mCallback6);
            this.subtitleText.setOnClickListener(mCallback7);
        }
    }

    /**
     * Tapping driveFormLayout (source 1) or subtitleText (2) emits CLICK_TYPE_RFID. Tapping
     * mboundView1 (3) or titleText (4) emits CLICK_TYPE_FULL_INFO.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // driveStates != null
        boolean driveStatesJavaLangObjectNull = false;
        // driveStates
        io.reactivex.subjects.PublishSubject<TestDriveOptionsDialogFragment.ClickType> driveStates = this.driveStates;
        // driveStates != null
        boolean driveStatesJavaLangObjectNull1 = false;
        // driveStates
        io.reactivex.subjects.PublishSubject<TestDriveOptionsDialogFragment.ClickType> driveStates1 = driveStates;
        // driveStates != null
        boolean driveStatesJavaLangObjectNull2 = false;
        // driveStates
        io.reactivex.subjects.PublishSubject<TestDriveOptionsDialogFragment.ClickType> driveStates2 = driveStates;
        // driveStates != null
        boolean driveStatesJavaLangObjectNull3 = false;
        // driveStates
        io.reactivex.subjects.PublishSubject<TestDriveOptionsDialogFragment.ClickType> driveStates3 = driveStates;

        // All four locals hold the same subject. A null subject drops the click, and a source id
        // outside 1–4 does nothing.
        switch(sourceId) {
            case 1: {
                // driveStates != null
                driveStatesJavaLangObjectNull = (driveStates) != (null);
                if (driveStatesJavaLangObjectNull) {
                    driveStates.onNext(TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_RFID);
                }
                break;
            }
            case 2: {
                // driveStates != null
                driveStatesJavaLangObjectNull1 = (driveStates1) != (null);
                if (driveStatesJavaLangObjectNull1) {
                    driveStates1.onNext(TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_RFID);
                }
                break;
            }
            case 3: {
                // driveStates != null
                driveStatesJavaLangObjectNull2 = (driveStates2) != (null);
                if (driveStatesJavaLangObjectNull2) {
                    driveStates2.onNext(TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_FULL_INFO);
                }
                break;
            }
            case 4: {
                // driveStates != null
                driveStatesJavaLangObjectNull3 = (driveStates3) != (null);
                if (driveStatesJavaLangObjectNull3) {
                    driveStates3.onNext(TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_FULL_INFO);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): driveStates
        flag 1 (0x2L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 31 is accepted. A non-PublishSubject value fails the cast with
        // ClassCastException.
        if (31 == variableId) setDriveStates((io.reactivex.subjects.PublishSubject<TestDriveOptionsDialogFragment.ClickType>) variable);
        else return false;
        return true;
    }
}
