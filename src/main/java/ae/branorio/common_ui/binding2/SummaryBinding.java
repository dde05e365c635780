/*
 * Abstract base for a booking summary row that keeps a label view and two image views, and holds a
 * BookingType summary and an Integer count. Subclasses implement both setters, and the getters
 * return the stored values.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.BookingType;

public abstract class SummaryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    /**
     * Both values are null until their setters run; count is an Integer wrapper, so null is
     * distinct from 0.
     */
    protected BookingType summary;
    protected Integer count;

    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView
            , android.widget.TextView labelView
            , android.widget.ImageView firstImage
            , android.widget.TextView firstText
            , android.widget.ImageView secondImage
            , android.widget.TextView secondText
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public abstract void setSummary(@Nullable BookingType newSummary);

    public abstract void setCount(@Nullable Integer newCount);

    public Integer getCount() {
        return count;
    }

    public BookingType getSummary() {
        return summary;
    }
}
