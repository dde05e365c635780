/*
 * Binds an event row: the date goes to titleView through ViewBindings.setDate, the description to
 * subtitleView and the name to priceView. setItem stores the event, sets bit 1 and requests a
 * rebind. executeBindings rewrites all three views when bit 1 or the full-rebind bit 2 is set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.Event;

public class DateInfoBinding extends CarHeaderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The date icon is mapped by id into slot 4 and passed to the superclass as its icon view.
        sViewsWithIds.put(R.id.dateIcon, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Bits: 1 item changed, 2 full rebind.
     */
    private long dirtyFlags = -1L;

    public DateInfoBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private DateInfoBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0,
                (ImageView) objects[4],
                (TextView) objects[2],
                (TextView) objects[3],
                (TextView) objects[1]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        setRootTag(view);
        // Runs last so the first rebind sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(Event item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subtitle = null;
        Date date = null;
        String title = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Event item = this.item;

        boolean itemJavaLangObjectNull = item != null;
        // The getters run only when an update is due and the item exists. With a null item the
        // three locals stay null and are still written below.
        if ((dirtyFlags & 3L) != 0L && itemJavaLangObjectNull) {
            date = item.getDate();
            subtitle = item.getDescription();
            title = item.getName();
        }
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindings.setDate(this.titleView, date);

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);

            TextViewBindingAdapter.setText(this.priceView, title);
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
        // Accepts only BR.item; other ids return false, and a value that is not an Event throws at
        // the cast.
        if (BR.item == variableId) setItem((Event) variable);
        else return false;
        return true;
    }
}
