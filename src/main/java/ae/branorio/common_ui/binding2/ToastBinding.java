/*
 * Binds a CustomToastObject onto a toast layout of a ConstraintLayout, an icon and two text views.
 * setToastData stores the object and raises bit 0x1, and invalidateAll sets bit 0x2. When either
 * bit is present, executeBindings reads the drawable id and both strings from the object and
 * writes them to the icon and text views in one step.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.binding.ViewBindings;
import app.model.CustomToastObject;

public class ToastBinding extends ToastLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1L;

    public ToastBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the container, 1 the icon, 2 the view held as subtitle and 3 the view held
        // as title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ToastBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still falls inside the 0x3 mask, so a full invalidation rewrites the
                // icon and both texts.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setToastData(CustomToastObject toastData) {
        // Stored in the inherited mToastData, which getToastData returns and the next binding pass
        // reads.
        this.mToastData = toastData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.toastData);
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
            // Copy and reset happen together under the lock, so a setToastData during the pass
            // keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String toastDataToastTitle = null;
        int toastDataIcon = 0;
        CustomToastObject toastData = mToastData;
        java.lang.String toastDataToastSubtitle = null;


        if ((dirtyFlags & 0x3L) != 0) {
                        // With null toast data the icon id stays 0 and both strings stay null, and
                        // these defaults are still written to the views.
                        if(toastData != null) {
                        toastDataToastTitle = toastData.getToastTitle();
                        toastDataIcon = toastData.getDrawableId();
                        toastDataToastSubtitle = toastData.getToastSubtitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImageResource(this.icon, toastDataIcon);
            // The title view receives getToastSubtitle() and the subtitle view receives
            // getToastTitle().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, toastDataToastSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, toastDataToastTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.toastData is accepted; a mistyped value throws ClassCastException and other ids
        // return false.
        if (BR.toastData == variableId) setToastData((CustomToastObject) variable);
        else return false;
        return true;
    }
}
