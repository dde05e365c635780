/*
 * Binds a detail row with a name, a price line, an image and a detail text, laid out against two
 * guidelines. Setters store into superclass fields, mark one dirty bit each and request a rebind.
 * executeBindings writes each view whose bit or the full-rebind bit 16 is set, and hides the name
 * view when its text is null.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.R;

public class CarDetailBinding extends ListItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two guidelines are mapped by id into slots 5 and 6 and passed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guidelineStart, 5);
        sViewsWithIds.put(R.id.guidelineEnd, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 1 subtitle, 2 icon, 4 title, 8 price, 16 full rebind.
     */
    private long dirtyFlags = -1L;

    public CarDetailBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private CarDetailBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0,
                (TextView) objects[4],
                (TextView) objects[3],
                (Guideline) objects[5],
                (Guideline) objects[6],
                (ImageView) objects[1],
                (TextView) objects[2]);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.detailView.setTag(null);
        setRootTag(view);
        // Runs only after every view field is assigned, since the first rebind touches them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        // Stored in the price field, which executeBindings shows in nameView.
        this.price = title;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.detailTitle);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.detailSubtitle);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    public void setPrice(String price) {
        // Stored in the title field, which executeBindings shows in detailView.
        this.title = price;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.detailPrice);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int valueViewVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String subtitle = this.subtitle;
        Drawable icon = this.icon;
        String price = this.price;
        String title = this.title;
        boolean valueViewVisibilityPriceNull = false;
        // Mask 20 is title bit 4 plus 16. For example, setTitle(null) makes the check true, so
        // nameView gets null text and visibility 8 (GONE); a non-null title gives 0 (VISIBLE).
        if ((dirtyFlags & 20L) != 0L) {
            valueViewVisibilityPriceNull = price == null;
            if ((dirtyFlags & 20L) != 0L) {
                // Bits 64 and 32 only record which branch was taken, and nothing below reads them.
                dirtyFlags |= valueViewVisibilityPriceNull ? 64L : 32L;
            }
            // Hidden when there is no value to show.
            valueViewVisibility = (valueViewVisibilityPriceNull != false) ? 8 : 0;
        }
        if ((dirtyFlags & 20L) != 0L) {

            TextViewBindingAdapter.setText(this.nameView, price);
            this.nameView.setVisibility(valueViewVisibility);
        }
        // Mask 17: the subtitle (bit 1) is written into priceView.
        if ((dirtyFlags & 17L) != 0L) {

            TextViewBindingAdapter.setText(this.priceView, subtitle);
        }
        if ((dirtyFlags & 18L) != 0L) {

            ImageViewBindingAdapter.setImageDrawable(this.imageView, icon);
        }
        // Mask 24: the value from setPrice (bit 8) is written into detailView.
        if ((dirtyFlags & 24L) != 0L) {

            TextViewBindingAdapter.setText(this.detailView, title);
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
        // Unknown ids return false, and a known id with a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.icon == variableId) setIcon((Drawable) variable);
        else if (BR.price == variableId) setPrice((String) variable);
        else return false;
        return true;
    }
}
