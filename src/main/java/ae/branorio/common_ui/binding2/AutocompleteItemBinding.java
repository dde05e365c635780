/*
 * Shows an autocomplete place prediction as the text of one label inside a row layout. The label
 * is updated only when the prediction was set or the whole binding was invalidated. setPrediction
 * or invalidateAll raises a dirty bit under the lock, and executeBindings consumes it and passes
 * the prediction to setPlaceText.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import ae.branorio.common_ui.binding.ViewBindings;

public class AutocompleteItemBinding extends PredictionBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;

    public AutocompleteItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are two slots: the root row at 0 and the label at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private AutocompleteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // The tags on the mapped views are cleared once the views have been found, before the
        // first bind runs.
        this.labelView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. executeBindings tests 0x3, so either this bit or the
            // prediction bit rebinds the label.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is still set, that is, from a setter or invalidateAll
        // until the next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the prediction, null allowed, before marking bit 0, so that executeBindings reads the
     * new value.
     */
    @Override
    public void setPrediction(com.google.android.libraries.places.api.model.AutocompletePrediction Prediction) {
        this.prediction = Prediction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.prediction);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed in one locked step. A setter called during binding
            // therefore raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.android.libraries.places.api.model.AutocompletePrediction prediction = this.prediction;
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setPlaceText(this.labelView, prediction);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only the prediction id is accepted. A value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.prediction == variableId) setPrediction((com.google.android.libraries.places.api.model.AutocompletePrediction) variable);
        else return false;
        return true;
    }
}
