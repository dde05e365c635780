/*
 * Abstract binding for three text views showing a label, a title and an amount. It keeps the views
 * and declares abstract setters for the two strings and a Double amount, which may be null.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {

    public final TextView labelView;

    public final TextView titleView;

    public final TextView amountView;


    protected String title;


    protected String label;


    protected Double amount;


    /**
     * caption is kept as labelView, start as titleView and end as amountView; the fourth view,
     * skipped, is not stored.
     */
    protected TripleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView caption, TextView start, TextView end, TextView skipped) {

        super(bindingComponent, root, localFieldCount);

        this.labelView = caption;
        this.titleView = start;
        this.amountView = end;
    }

    public abstract void setTitle(String title);


    public abstract void setLabel(String label);

    public abstract void setAmount(Double amount);

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public Double getAmount() {
        return amount;
    }
}
