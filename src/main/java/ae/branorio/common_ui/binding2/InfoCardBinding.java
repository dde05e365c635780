/*
 * Abstract binding for a MaterialCardView showing an icon, an image, a name, an address and a
 * phone number. It holds six bound values, among them a Car under mLocation and a
 * FerrariServiceInfo under mCategory. Each value has an abstract setter for subclasses to
 * implement and a getter that returns the protected field as last stored. Nothing here reads the
 * values or touches the views; subclasses decide how each is displayed.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model.Car;
import app.model.FerrariServiceInfo;

public abstract class InfoCardBinding extends ViewDataBinding {
  protected String mName;

  protected Car mLocation;

  protected String mAddress;

  protected String mPhone;

  protected String mWebsite;

  protected FerrariServiceInfo mCategory;

  public final ImageView icon;

  public final ImageView image;

  public final MaterialCardView card;

  public final TextView nameView;

  public final TextView addressView;

  public final TextView phoneView;

  /**
   * Of the views passed in, six are kept as public final fields so callers can reach them
   * directly.
   */
  protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView icon, TextView titleView, ImageView image,
                            MaterialCardView card, TextView nameView, LinearLayout layout3,
                            TextView addressView, TextView phoneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.image = image;
    this.card = card;
    this.nameView = nameView;
    this.addressView = addressView;
    this.phoneView = phoneView;
  }

  public abstract void setName(String name);

  public abstract void setLocation(Car location);

  public abstract void setAddress(String address);

  public abstract void setPhone(String phone);

  public abstract void setWebsite(String website);

  public abstract void setCategory(FerrariServiceInfo category);

    public String getName() {
        return mName;
    }

    /**
     * Returns the Car stored under the location name, or null before any value is set.
     */
    public Car getLocation() {
        return mLocation;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public FerrariServiceInfo getCategory() {
        return mCategory;
    }
}
