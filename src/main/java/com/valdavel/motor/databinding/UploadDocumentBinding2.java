/*
 * Binding for a layout holding a close icon, a title and a FragmentContainerView. No values are
 * bound, and a view model passed to it is dropped, so a rebind pass only clears the pending bit.
 * The root ConstraintLayout is kept in its own field next to the three views handed to
 * UploadDocumentBinding.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.upload_document.UploadDocumentViewModel;

public class UploadDocumentBinding2 extends UploadDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;

        viewIds = new SparseIntArray();
        // Slots 1 to 3 are the close icon, title and container; slot 0 is the root, hence 4 slots
        // in mapBindings.
        viewIds.put(R.id.closeIV, 1);
        viewIds.put(R.id.titleTV, 2);
        viewIds.put(R.id.uploadNavHost, 3);
    }


    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    public UploadDocumentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private UploadDocumentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (FragmentContainerView) bindings[3]
        );
        dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 only; any non-zero value keeps hasPendingBindings true until the first
            // pass clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The body is empty: the view model is neither stored nor used to set a dirty bit, so calling
     * this changes nothing on screen.
     */
    @Override
    public void setViewModel(@Nullable UploadDocumentViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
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
        // Every id, including the view model's, is refused, so callers of setVariable always get
        // false.
        return false;
    }
}
