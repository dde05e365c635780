/*
 * Turns one StockCar into a card thumbnail and title. setItem stores the car and marks bit 1. When
 * bit 1 or the full-rebind bit 2 is set, executeBindings takes the first image url, builds the
 * name from brand and model, and pushes both into the views. A null car passes null for both the
 * image and the name; a car without images passes a null url.
 */
package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.StockCar;

/**
 * A similar-car card: the first image of the StockCar and its "brand model" name. Bit 1 is the
 * item and bit 2 a full rebind.
 */
public class ItemSimilarCar extends CardImageBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Holds -1 until invalidateAll narrows the mask to bit 2.
     */
    private long mDirtyFlags = -1L;

    public ItemSimilarCar(DataBindingComponent bindingComponent, View root) {
        // Four slots, found by tag: 0 the card root, 1 the thumbnail, 2 the title, 3 the guideline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSimilarCar(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: guideline is slot 3, thumbnail slot 1,
        // card slot 0 and title slot 2.
        super(bindingComponent, root, 0, (Guideline) bindings[3], (ImageView) bindings[1],
                (MaterialCardView) bindings[0], (TextView) bindings[2]);
        // The tags are cleared after mapBindings has used them, so an enclosing binding does not
        // take these views for its own.
        this.card.setTag(null);
        this.thumbnail.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not a StockCar throws ClassCastException; null passes through and blanks
        // the card on the next pass.
        if (BR.item == variableId) setItem((StockCar) variable);
        else return false;
        return true;
    }

    @Override
    public void setItem(@Nullable StockCar Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
        // Read once into a local, so the whole pass works on one car even if setItem runs
        // meanwhile.
        StockCar item = this.item;
        String image = null;
        String name = null;
        if ((dirtyFlags & 3L) != 0 && item != null) {
            List<String> images = item.getImages();
            // A null or empty image list gives a null url rather than an index error.
            image = images == null || images.isEmpty() ? null : images.get(0);
            // A missing brand or model becomes an empty string, and trim removes the leftover
            // space. For example, brand "A" with no model formats as "A " and shows "A".
            name = String.format("%s %s", item.getBrand() == null ? "" : item.getBrand().getName(),
                    item.getModel() == null ? "" : item.getModel().getName()).trim();
        }
        // Uses the same mask as the block above, so a null item still reaches the views, as null
        // values.
        if ((dirtyFlags & 3L) != 0) {
            ViewBindings.loadImageUrl(this.thumbnail, image);
            TextViewBindingAdapter.setText(this.titleView, name);
        }
    }
}
