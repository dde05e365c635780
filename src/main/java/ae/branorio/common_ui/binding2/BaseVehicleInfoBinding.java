/*
 * Base for a vehicle info layout with a logo image and a label text view. It holds a car together
 * with several display strings, each with an abstract setter for subclasses and a plain getter.
 * This class stores the views only; subclasses decide how the strings relate to the car and reach
 * the views.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseVehicleInfoBinding extends ViewDataBinding {
    // views
    public final ImageView logo;
    /**
     * Here label names a TextView, whereas the status and toggle bases use label for a string.
     */
    public final TextView label;

    // variables
    protected String title;
    protected String suffix;
    protected String prefix;
    protected String modelYear;
    protected String colorName;
    protected String brandImage;


    /**
     * The logo may be null, while the label is marked non-null.
     */
    protected BaseVehicleInfoBinding(Object bindingComponent, View root,
          int localFieldCount, @Nullable TextView titleView, @Nullable ImageView logo,
                  @NonNull TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.label = label;
    }

    // setters
    public abstract void setTitle(@Nullable String title);
    public abstract void setVehicle(@Nullable app.model.Car vehicle);
    public abstract void setPrefix(@Nullable String prefix);
    public abstract void setSuffix(@Nullable String suffix);
    public abstract void setModelYear(@Nullable String modelYear);
    public abstract void setColorName(@Nullable String colorName);
    public abstract void setBrandImage(@Nullable String brandImage);

    public String getBrandImage() {
        return brandImage;
    }

    public String getColorName() {
        return colorName;
    }

    public String getModelYear() {
        return modelYear;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Set only through the abstract setVehicle. getVehicle returns the value as a subclass stored
     * it.
     */
    protected app.model.Car vehicle;

    public app.model.Car getVehicle() {
        return vehicle;
    }
}
