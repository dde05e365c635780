/*
 * Binds a booking summary and a count to a row holding a label and two progress images. setSummary
 * and setCount store values inherited from SummaryBinding, mark a dirty bit and request a rebind.
 * executeBindings passes the summary to ViewBindings.setPaymentButtonText for the label. It then
 * picks a filled or empty drawable for each image from the size of the count.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.BookingType;

public class ThumbnailRowBinding extends SummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps three layout ids to array slots 4 to 6 so mapBindings also captures those views by id;
     * slots 0 to 3 come from binding tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {

        viewsWithIds.put(R.id.summaryIcon, 4);

        viewsWithIds.put(R.id.firstLabel, 5);

        viewsWithIds.put(R.id.secondLabel, 6);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 summary, 0x2 count and 0x4 full rebind; 0x8 to 0x40 are derived inside
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public ThumbnailRowBinding(DataBindingComponent bindingComponent, View root) {

        // Seven slots: the four tagged views plus the three found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private ThumbnailRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindingLocalFields) {

        super(bindingComponent, root, 0, (ImageView) bindingLocalFields[4], (TextView) bindingLocalFields[1], (ImageView) bindingLocalFields[2], (TextView) bindingLocalFields[5], (ImageView) bindingLocalFields[3], (TextView) bindingLocalFields[6]);

        rootLayout = (ConstraintLayout) bindingLocalFields[0];
        rootLayout.setTag(null);

        labelView.setTag(null);

        firstImage.setTag(null);

        secondImage.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // 0x4 is in both masks executeBindings tests (0x5 and 0x6), so both the label and the
            // images are redone.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void setSummary(BookingType Summary) {

        this.summary = Summary;

        synchronized (this) {

            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.summary);

        super.requestRebind();
    }

    @Override
    public void setCount(Integer Count) {

        this.count = Count;

        synchronized (this) {

            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.count);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        Drawable CountLtDrawableDrawablecontinuefill6969_4 = null;

        BookingType Summary;

        Integer Count;

        long localDirtyFlags = 0;

        synchronized (this) {

            localDirtyFlags = dirtyFlags;

            dirtyFlags = 0x0L;
        }

        Summary = this.summary;

        Count = this.count;

        boolean CountGt21Boolean_1 = false;

        Drawable CountLtDrawableDrawablecontinuefill7070_3 = null;

        int CountLtBoolean_0 = 0;

        boolean CountLtBoolean_1 = false;

        if ((localDirtyFlags & 0x6L) != 0) {

            // A null count unboxes to 0. The first image fills when count > 0 and the second when
            // count > 2. Count 0 leaves both empty, 1 or 2 fills only the first, and 3 or more
            // fills both. Negative counts behave like 0.
            CountLtBoolean_0 = safeUnbox(Count);

            CountLtBoolean_1 = CountLtBoolean_0 > 2;

            CountGt21Boolean_1 = CountLtBoolean_0 > 0;

            if ((localDirtyFlags & 0x6L) != 0) {

                localDirtyFlags |= CountLtBoolean_1 ? 0x10L : 0x8L;
            }

            if ((localDirtyFlags & 0x6L) != 0) {

                localDirtyFlags |= CountGt21Boolean_1 ? 0x40L : 0x20L;
            }

            // Both drawables are loaded through AppCompatResources against each image's own
            // context, and every count change loads both again.
            CountLtDrawableDrawablecontinuefill7070_3 = androidx.appcompat.content.res.AppCompatResources.getDrawable(secondImage.getContext(), CountLtBoolean_1 ? R.drawable.progressEndFilled : R.drawable.progressEndEmpty);

            CountLtDrawableDrawablecontinuefill6969_4 = androidx.appcompat.content.res.AppCompatResources.getDrawable(firstImage.getContext(), CountGt21Boolean_1 ? R.drawable.progressFilled : R.drawable.progressEmpty);
        }

        if ((localDirtyFlags & 0x5L) != 0) {

            // The summary goes to the project adapter as is, null included.
            ViewBindings.setPaymentButtonText(labelView, Summary);
        }

        if ((localDirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(firstImage, CountLtDrawableDrawablecontinuefill6969_4);

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(secondImage, CountLtDrawableDrawablecontinuefill7070_3);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids, and a value of the wrong type throws ClassCastException.
        if (BR.summary == variableId) setSummary((BookingType) variable);
        else if (BR.count == variableId) setCount((Integer) variable);
        else return false;
        return true;
    }
}
