/*
 * Binds two String values into an image card layout rooted at a MaterialCardView. setTitle and
 * setImageUrl store their value, set dirty bit 1 or 2 under the lock and request a rebind; bit 4
 * is the full rebind used at creation. executeBindings takes and clears the bits and writes only
 * the views whose bits are set.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class CardItemBinding3 extends ImageCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final TextView subtitleView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The guideline has no binding tag, so it is found by id and put in slot 3 of the 4-slot
        // array.
        sparseIntArray.put(R.id.guideline, 3);
    }

    public CardItemBinding3(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 4, sIncludes, sViewsWithIds));
    }

    private CardItemBinding3(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0, (Guideline) bindings[3], (ImageView) bindings[1], (MaterialCardView) bindings[0]);
        // A placeholder until invalidateAll below replaces it with bit 4, which schedules the
        // first full pass.
        this.mDirtyFlags = -1L;
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter called during this pass
            // schedules another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String imageUrl = this.title;
        String imgUrl2 = this.imageUrl;
        // Mask 6 matches bit 2 (setImageUrl) or bit 4; the imageUrl field's value becomes the
        // subtitle text.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, imgUrl2);
        }
        // Mask 5 matches bit 1 (setTitle) or bit 4; the title field's value is the URL handed to
        // loadImageUrl.
        if ((dirtyFlags & 5) != 0) {
            ViewBindings.loadImageUrl(this.imageView, imageUrl);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a non-String value makes the cast throw.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.imageUrl == variableId) setImageUrl((String) variable);
        else return false;
        return true;
    }
}
