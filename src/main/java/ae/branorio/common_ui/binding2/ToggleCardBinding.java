/*
 * Binds a toggle row built around one TextView: the label becomes its text, and the enabled flag
 * picks its text colour and left drawable. Each setter stores into the inherited
 * BooleanStringBinding fields, ORs a bit and schedules a pass. executeBindings snapshots and
 * clears the bits and updates only what changed, and setVariable accepts BR.enabled and BR.label.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToggleCardBinding extends BooleanStringBinding {

    private static final ViewDataBinding.IncludedLayouts BINDING_INFO;
    private static final SparseIntArray VIEW_IDS;

    static {
        BINDING_INFO = null;
        // Both maps are null, so mapBindings fills the 2-slot array, with the root at 0 and
        // valueText at 1, without id lookups.
        VIEW_IDS = null;
    }

    /**
     * Bits: 0x1 enabled, 0x2 label, 0x4 everything. The constructor's invalidateAll replaces the
     * -1 start value with 0x4.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final TextView valueText;

    public ToggleCardBinding(DataBindingComponent bindComponent, View view) {
        this(
                bindComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindComponent,
                        view,
                        2,
                        BINDING_INFO,
                        VIEW_IDS));
    }

    private ToggleCardBinding(DataBindingComponent bindComponent, View view, Object[] views) {
        // The base class receives no views, so this class keeps its own typed references to the
        // root and valueText.
        super(
                bindComponent,
                view,
                0);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) views[1];
        this.valueText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Both setters store the value, OR their bit under the lock, notify listeners, then schedule a
     * pass.
     */
    @Override
    public void setEnabled(Boolean enabled) {
        this.enabledFlag = enabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.labelText = label;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock keeps a setter that races this pass from having
        // its bit wiped; that bit triggers a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabledFlag = this.enabledFlag;
        String labelText = this.labelText;

        boolean value = false;
        int valueTextTextColor = 0;
        Drawable valueTextDrawableLeft = null;

        // Mask 0x5 fires on setEnabled or invalidateAll. safeUnbox maps null to false, so null and
        // false give unselectedText with toggleUnselected, and true gives selected with
        // toggleSelected. Example: setEnabled(true) sets 0x1, the mask matches, and valueText
        // turns the selected colour.
        if ((dirtyFlags & 0x5L) != 0) {
            value = ViewDataBinding.safeUnbox(enabledFlag);
            if ((dirtyFlags & 0x5L) != 0) {
                if (value)
                    dirtyFlags |= 0x10L | 0x40L;
                else
                    dirtyFlags |= 0x8L | 0x20L;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (value) {
                    valueTextTextColor = ViewDataBinding.getColorFromResource(valueText, R.color.selected);
                    valueTextDrawableLeft = androidx.appcompat.content.res.AppCompatResources.getDrawable(valueText.getContext(), R.drawable.toggleSelected);
                } else {
                    valueTextTextColor = ViewDataBinding.getColorFromResource(valueText, R.color.unselectedText);
                    valueTextDrawableLeft = androidx.appcompat.content.res.AppCompatResources.getDrawable(valueText.getContext(), R.drawable.toggleUnselected);
                }
            }
        }

        // 0x6 means the label changed or everything was invalidated. setLabel alone leaves the
        // colour and drawable untouched.
        if ((dirtyFlags & 0x6L) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueText, labelText);

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(valueText, valueTextDrawableLeft);
            valueText.setTextColor(valueTextTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A wrong value type for a known id throws ClassCastException at
        // the cast.
        if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else if (BR.label == variableId) setLabel((String) variable);
        else return false;
        return true;
    }
}
