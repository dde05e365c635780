/*
 * Binding for a dialog layout with an image, a title, a message, two buttons and a progress bar,
 * all reached through fields filled from mapped slots. It declares no variables and no LiveData,
 * so a rebind pass only clears the pending bit. Construction maps eight slots, hands the views to
 * ProgressButtonBinding and schedules one empty pass.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class DialogBinding extends ProgressButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;

        viewIds = new SparseIntArray();
        // Slots 1 to 7 are views with ids; slot 0 is the root, a FrameLayout passed on as the
        // loading overlay.
        viewIds.put(R.id.dialogParent, 1);
        viewIds.put(R.id.dialogImageIV, 2);
        viewIds.put(R.id.dialogTitleTV, 3);
        viewIds.put(R.id.dialogMessageTV, 4);
        viewIds.put(R.id.negativeBtn, 5);
        viewIds.put(R.id.positiveBtn, 6);
        viewIds.put(R.id.progressBar, 7);
    }

    private long dirtyFlags;

    public DialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private DialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 0 LiveData slots, which is why onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[3]
                , (Button) bindings[5]
                , (FrameLayout) bindings[0]
                , (Button) bindings[6]
                , (ProgressBar) bindings[7]
        );
        dirtyFlags = -1L;
        // Only the root carried a binding tag, so it is the one cleared.
        this.loadingOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; it keeps hasPendingBindings true until the
            // first pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the bits under the lock is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
}
