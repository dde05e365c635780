/*
 * Shows an image loaded from a string value in an ImageView inside a ConstraintLayout.
 * setValueText stores the string in the inherited valueText field, sets dirty bit 1 and requests a
 * rebind; invalidateAll sets bit 2. executeBindings passes the string to ViewBindings.loadImageUrl
 * whenever either bit is pending. The load therefore runs again on every value change and on every
 * full rebind.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import ae.branorio.common_ui.binding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTitleBindingImpl extends TextValueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final ImageView imageView;

    private long dirtyFlags = -1L;

    public ImageTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root layout at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the base class; both views are kept as private fields here.
        super(bindingComponent, root, 0);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        imageView = (ImageView) bindings[1];
        imageView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit; mask 3 in executeBindings matches it, so the first pass
            // loads the image even if no value was set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setValueText(String valueText) {
        this.valueText = valueText;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.valueText);
        // Deferring through requestRebind means repeated sets before the next pass trigger only
        // one load, using the latest value.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps a concurrent setValueText's bit for the
            // following pass.
            this.dirtyFlags = 0L;
        }

        String value = this.valueText;

        if ((dirtyFlags & 3L) != 0L) {
            // The value may still be null here if setValueText was never called.
            ViewBindings.loadImageUrl(imageView, value);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.valueText is accepted; any other id returns false, and a non-String value fails
        // the cast.
        if (BR.valueText == variableId) setValueText((String) variable);
        else return false;
        return true;
    }
}
