/*
 * Binds a selectable row to a CarModel. setTag stores the model, sets bit 0x1 and requests a
 * rebind, and executeBindings reads the model's name and selected state into the title and a
 * checkbox icon. invalidateAll sets 0x2. Both bits fall in the single mask 0x3, so every pass
 * rewrites both views.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ae.branorio.common_ui.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.CarModel;

import androidx.appcompat.content.res.AppCompatResources;

public class SelectableItemBinding extends ItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The divider has an id but no binding expression, so mapBindings puts it in slot 3 of four.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final ConstraintLayout rootLayout;
    // values
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.divider, 3);
    }

    public SelectableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (View) bindings[3]);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTag(CarModel tag) {
        // The model is read only when bindings run, and this class registers no observer on it.
        // Changes inside the model show only after setTag is called again or the binding is
        // invalidated.
        this.tag = tag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tag);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarModel tag = this.tag;
        boolean selected = false;
        String model = null;
        Drawable iconDrawable = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null tag leaves the name null and selected false, so the title gets null text and
            // the icon is unchecked.
            if (tag != null) {
                model = tag.getName();
            }
            if (tag != null) {
                selected = tag.isSelected();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: isSelected true gives ic_checkbox_checked, while false or a null tag gives
            // ic_checkbox_unchecked.
            iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), selected ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, model);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.tag is handled; any other id returns false.
        if (BR.tag == variableId) setTag((CarModel) variable);
        else return false;
        return true;
    }
}
