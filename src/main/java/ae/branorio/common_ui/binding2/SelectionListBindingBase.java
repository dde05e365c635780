package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import ae.branorio.common_ui.viewholders.TimeSliceHolder.TimeSliceListener;
import app.model.Timeslot;

/**
 * Base for a titled list of Timeslot options with a current option, a name and a TimeSliceListener
 * for selection. Subclasses bind them.
 */
public abstract class SelectionListBindingBase extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final TextView titleView;

    protected TimeSliceListener selection;
    protected Timeslot option;
    protected String name;
    protected List<Timeslot> options;

    /**
     * The first view argument is the root and the second the title.
     */
    protected SelectionListBindingBase(Object obj, View root, int localFieldCount, LinearLayout linearLayout,
                                       TextView textView) {
        super(obj, root, localFieldCount);
        this.rootLayout = linearLayout;
        this.titleView = textView;
    }
    public abstract void setSelection(TimeSliceListener selection);
    public abstract void setOption(Timeslot option);
    public abstract void setOptions(List<Timeslot> options);
    public abstract void setName(String name);

    public String getName() {
        return name;
    }

    public Timeslot getOption() {
        return option;
    }

    public List<Timeslot> getOptions() {
        return options;
    }

    public TimeSliceListener getSelection() {
        return selection;
    }
}
