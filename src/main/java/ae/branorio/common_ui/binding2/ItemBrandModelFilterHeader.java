/*
 * Binds a brand option into a filter header that also contains an included item_filter_brand
 * layout. The setters store title, option and flag, each with its own bit. executeBindings updates
 * the title text, brand name and check icon for whichever bits are set, then always runs the
 * included binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * reach the included binding too, so it rebinds and observes together with this header.
 */
package ae.branorio.common_ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import app.model.Brand;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;

/**
 * Binds the brand header of the model filter: the title, the brand name and a check icon that is
 * selected while flag is true. Bits 0x1 title, 0x2 option, 0x4 flag, 0x8 a full rebind.
 */
public class ItemBrandModelFilterHeader extends ItemFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Declares that the view in slot 0 contains the item_filter_brand include, whose binding
        // mapBindings places in slot 5 of the six slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"item_filter_brand"}, new int[] {5}, new int[] {R.layout.item_filter_brand});
    }


    private long mDirtyFlags = -1L;

    public ItemBrandModelFilterHeader(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemBrandModelFilterHeader(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 holds the include's binding, not a View, hence the FormBinding cast; slots 1 to 4
        // are the header's own views.
        super(bindingComponent, root, 0, (TextView) bindings[1], (FormBinding) bindings[5], (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4]);
        // Registers the include as a child binding so that this binding's rebind cycle covers it.
        setContainedBinding(this.dropdownView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Also dirties the include, so a full rebind refreshes both bindings.
        dropdownView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in the include counts too, even when this header has nothing dirty.
        return dropdownView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each value is cast to its setter's type, so a non-Brand option or a non-Boolean flag
        // throws ClassCastException.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.option == variableId) setOption((Brand) variable);
        else if (BR.flag == variableId) setFlag((Boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setTitle(String title) {
        // Stored in labelText, the field the title view is filled from.
        this.labelText = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setOption(Brand option) {
        this.option = option;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.flagValue = flag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the include observes lifecycle-aware data with the same owner as this
        // header.
        dropdownView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, labelText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null option clears the value text instead of throwing; otherwise Brand.getName()
            // is shown as given.
            TextViewBindingAdapter.setText(this.valueView, option == null ? null : option.getName());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null flag unboxes to false, so the icon starts out unselected.
            this.iconView.setSelected(ViewDataBinding.safeUnbox(flagValue));
        }
        // Runs even when no header bit was set, letting the include flush its own changes in the
        // same pass.
        executeBindingsOn(dropdownView);
    }
}
