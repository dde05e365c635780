/*
 * Binds one image URL string into an ImageView under a ConstraintLayout root. setTitle stores the
 * string in the inherited title field, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets 0x2. executeBindings clears the bits and, if either was set, hands the string to
 * ViewBindings.loadImageUrl. Through setVariable the value arrives under the imageUrl id.
 */
package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.binding.ViewBindings;

public class ImageTextBinding6 extends AbstractTitleBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final ConstraintLayout mboundView0;
    private final ImageView iconView;
    /**
     * Starts with every bit set until invalidateAll in the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ImageTextBinding6(DataBindingComponent bindingComponent, View root) {
        // Two tagged views are mapped: slot 0 is the root layout and slot 1 the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ImageTextBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);

        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the imageUrl id is accepted; a non-String value throws ClassCastException, and any
        // other id leaves variableSet false.
        if (BR.imageUrl == variableId) {

            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a concurrent setTitle from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleValue = this.title;
        // Mask 0x3 is a title change or a full refresh; a null title is still passed on to
        // loadImageUrl.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImageUrl(iconView, titleValue);
        }
    }
}
