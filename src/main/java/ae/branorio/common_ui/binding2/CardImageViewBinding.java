/*
 * Loads an image from a URL string into the ImageView inside a MaterialCardView. With no id table,
 * mapBindings finds the card and the image through their binding tags and places them in two
 * slots. This class keeps both in its own private fields because the base constructor takes no
 * views. setImageUrl stores the string, sets dirty bit 1 and requests a rebind, and
 * executeBindings passes the URL to ViewBindings.loadImageUrl when bit 1 or the full-rebind bit 2
 * is pending.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.binding.ViewBindings;

public class CardImageViewBinding extends CardImageViewBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final MaterialCardView cardView;
    private final ImageView imageView;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 2.
     */
    private long dirtyFlags = -1L;

    public CardImageViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private CardImageViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Because value 2 is the full-rebind bit, the first pass after construction calls
            // loadImageUrl even while imageUrl is still null.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            // OR keeps a pending full rebind. For example, 2 | 1 = 3.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset in one locked step, so a URL set during the pass
            // schedules another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String imageUrl = this.imageUrl;
        // Mask 3 is URL bit 1 plus full-rebind bit 2. The current field value, null included, is
        // handed over.
        if ((dirtyFlags & 3L) != 0) {
            ViewBindings.loadImageUrl(this.imageView, imageUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.imageUrl is accepted. Other ids return false and leave the state unchanged.
        if (BR.imageUrl == variableId) setImageUrl((String) variable);
        else return false;
        return true;
    }
}
