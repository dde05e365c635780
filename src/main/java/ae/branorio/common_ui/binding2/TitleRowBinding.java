/*
 * Binds a row of an icon and two texts from three string variables. Each setter stores a field,
 * sets one bit (4, 2 or 1) and requests a rebind; invalidateAll sets bit 8, which every mask in
 * executeBindings includes. executeBindings snapshots and clears the bits under the lock, then
 * updates only the views whose mask hits a set bit.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ae.branorio.common_ui.binding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleRowBinding extends TextPairBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rowLayout;
    @NonNull
    private final ImageView rowIcon;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TitleRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views by binding tag; indices 3 and 2 go to the superclass as
        // its two text views, while 0 and 1 are the row layout and icon kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleRowBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0, (TextView) objects[3], (TextView) objects[2]);
        // Replaced at once by invalidateAll, which leaves only bit 8.
        this.dirtyFlags = -1;
        this.rowLayout = (ConstraintLayout) objects[0];
        this.rowLayout.setTag(null);
        this.rowIcon = (ImageView) objects[1];
        this.rowIcon.setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false because the super call registered no observable fields.
        return false;
    }

    @Override
    public void setFirstValue(@Nullable String Header) {
        this.mHeader = Header;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.firstValue);
        super.requestRebind();
    }

    @Override
    public void setSecondValue(@Nullable String FirstValue) {
        this.mFirstValue = FirstValue;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.secondValue);
        super.requestRebind();
    }

    @Override
    public void setHeader(@Nullable String SecondValue) {
        this.mSecondValue = SecondValue;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.detailText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock means a setter racing with this pass leaves its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String secondValue = this.mSecondValue;
        String firstValue = this.mFirstValue;
        String header = this.mHeader;
        // 9 is 8 + 1 and 12 is 8 + 4: setHeader drives secondView and setFirstValue drives
        // firstView, each also refreshed by a full invalidation.
        long dirtyFlagsSecond = dirtyFlags & 9;
        long dirtyFlagsHeader = dirtyFlags & 12;
        // 10 is 8 + 2, so setSecondValue or a full invalidation reloads the icon from mFirstValue.
        if ((dirtyFlags & 10) != 0) {
            ViewBindings.loadImageUrl(this.rowIcon, firstValue);
        }
        if (dirtyFlagsHeader != 0) {
            TextViewBindingAdapter.setText(this.firstView, header);
        }
        if (dirtyFlagsSecond != 0) {
            TextViewBindingAdapter.setText(this.secondView, secondValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter call until the next executeBindings clears the bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false with no state change; a non-String value throws
        // ClassCastException.
        if (BR.firstValue == variableId) setFirstValue((String) variable);
        else if (BR.secondValue == variableId) setSecondValue((String) variable);
        else if (BR.header == variableId) setHeader((String) variable);
        else return false;
        return true;
    }
}
