/*
 * A concrete header binding that inherits its child view fields and the mData and mShown slots
 * from ViewModelBinding. The constructor maps eight views, the root plus seven found through
 * sViewsWithIds, hands seven to the superclass and calls invalidateAll. setData and setShown store
 * a value, set their dirty bit and schedule a rebind. executeBindings then writes the greeting,
 * phone and e-mail texts.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.AppUser;

import com.valdavel.motor.R;

/**
 * Header of the side menu. The menu hands its user and shown flag down; the header shows the
 * user's name, phone number and e-mail.
 */
public class NavHeaderBinding extends ViewModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is left for the root, which
        // needs no ID entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.profileLayout, 3);
        sViewsWithIds.put(R.id.iconView, 4);
        sViewsWithIds.put(R.id.subtitleView, 5);
        sViewsWithIds.put(R.id.detailsView, 6);
        sViewsWithIds.put(R.id.footerView, 7);
    }

    // 0x1 data, 0x2 shown, 0x4 full rebind
    private long mDirtyFlags = -1L;

    /**
     * The root LinearLayout is kept privately; the seven child views live in superclass fields.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public NavHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NavHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 1 to 7 go to the superclass in the order set by sViewsWithIds, so adding or
        // reordering an ID means changing both places.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setData(@Nullable AppUser data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setShown(@Nullable Boolean shown) {
        this.mShown = shown;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so values must go through setData and setShown directly; a generic
        // setVariable call sets nothing.
        return false;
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
        AppUser data = this.mData;
        // 0x5 covers new data and a full invalidation. With data whose name is null, the welcome
        // string is formatted with an empty name. With no data the title uses the login string and
        // both detail lines are set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            // A guest has no user: the header offers to log in, which its click opens.
            TextViewBindingAdapter.setText(this.titleView, data != null
                ? this.titleView.getResources().getString(R.string.sidemenu_welcome_label, data.getName() != null ? data.getName() : "")
                : this.titleView.getResources().getString(R.string.login));
            TextViewBindingAdapter.setText(this.subtitleView, data != null ? data.getPhoneNumber() : null);
            TextViewBindingAdapter.setText(this.detailsView, data != null ? data.getEmail() : null);
        }
    }
}
