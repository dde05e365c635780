/*
 * Abstract base that exposes a title, an icon and a subtitle as public final fields. It keeps a
 * CarInfo in mStation for a subclass's setStation to bind, and getStation returns that field.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.model.CarInfo;

public abstract class StationBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ImageView iconView;

    public final TextView subtitleText;

    protected CarInfo mStation;

    protected StationBinding(Object obj, View view, int i, TextView titleText, ImageView iconView, TextView subtitleText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    public abstract void setStation(CarInfo station);

    public CarInfo getStation() {
        return mStation;
    }
}
