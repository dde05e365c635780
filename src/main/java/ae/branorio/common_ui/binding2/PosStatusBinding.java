/*
 * Binds a point-of-sale status row from a Pos model and a label. From the model's status and phone
 * number, executeBindings picks the phone icon and phone-text colour, decides whether the status
 * subtitle is highlighted, and writes the status name into that subtitle. The label goes straight
 * to titleText. The setters OR their bit into dirtyFlags and schedule a pass, and setVariable
 * routes BR ids to them.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Pos;
import app.model.PosStatus;

public class PosStatusBinding extends InfoBaseBinding{

    private static final ViewDataBinding.IncludedLayouts BINDING_INFO;
    private static final SparseIntArray VIEW_IDS;

    static {
        BINDING_INFO = null;
        // With both maps null, mapBindings fills the 5-slot array without any id lookups.
        VIEW_IDS = null;
    }

    /**
     * Bits: 0x1 label, 0x2 model, 0x4 everything. Higher bits are set only on the local copy in
     * executeBindings, to record which branch was taken.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final TextView phoneText;

    public PosStatusBinding(DataBindingComponent bindComponent, View view) {
        this(
                bindComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindComponent, view, 5,
                        BINDING_INFO,
                        VIEW_IDS));
    }

    /**
     * views[0] is the root and views[4] the phone text, both kept here. Slots 3, 1 and 2 go to the
     * base class.
     */
    private PosStatusBinding(DataBindingComponent bindComponent, View view, Object[] views) {
        super(
                bindComponent,
                view,
                0,
                (ImageView) views[3],
                (TextView) views[1],
                (TextView) views[2]);
        this.leftImage.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.phoneText = (TextView) views[4];
        this.phoneText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setModel(Pos model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.label;
        Pos model = this.model;

        boolean findViewById = false;
        PosStatus status = null;
        String phoneNumber = null;
        boolean invisible = false;
        boolean phoneNumberNullOrEmpty = false;
        int colorId = 0;

        // Mask 0x6 means the model changed or everything was invalidated. A null model leaves
        // status and phone null, which leads to the disabled phone icon and the muted subtitle
        // below.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                status = model.getStatus();
                phoneNumber = model.getPhoneNumber();
            }

            if (status == PosStatus.POS_STATUS_OPEN)
                findViewById = true;

            // Only a null number is caught here. Local bit 0x20 marks a non-null number, so the
            // isEmpty check below runs on it.
            phoneNumberNullOrEmpty = (phoneNumber == null);

            if ((dirtyFlags & 0x6L) != 0) {
                if (findViewById)
                    dirtyFlags |= 0x1000L;
                else
                    dirtyFlags |= 0x800L;
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if (phoneNumberNullOrEmpty)
                    dirtyFlags |= 0x40L;
                else
                    dirtyFlags |= 0x20L;
            }

        }

        // For a non-null number, an empty string also counts as missing. Together with the null
        // case further down, invisible ends up true for both null and "".
        if ((dirtyFlags & 0x20L) != 0)
            invisible = TextUtils.isEmpty(phoneNumber);

        // Local bit 0x800 marks a status other than OPEN, so the opening-soon comparison is only
        // made when the status is not open.
        boolean openingSoon = (dirtyFlags & 0x800L) != 0 && status == PosStatus.POS_STATUS_OPENING_SOON;

        boolean orphanCarIconVisible = false;

        if ((dirtyFlags & 0x6L) != 0) {

            if (phoneNumberNullOrEmpty)
                invisible = true;

            // Highlight rule: OPEN or OPENING_SOON highlights, and any other status or null does
            // not. Example: with OPENING_SOON, findViewById stays false, 0x800 is set, openingSoon
            // is true, and the subtitle gets activeText.
            if (findViewById)
                orphanCarIconVisible = true;
            else
                orphanCarIconVisible = openingSoon;

            if ((dirtyFlags & 0x6L) != 0) {
                if (invisible)
                    dirtyFlags |= 0x100L | 0x400L;
                else
                    dirtyFlags |= 0x80L | 0x200L;
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if (orphanCarIconVisible)
                    dirtyFlags |= 0x10L;
                else
                    dirtyFlags |= 0x8L;
            }
        }

        Drawable phoneIconDrawable = null;
        int postionTitleColor = 0;
        // A missing phone puts the disabled phone icon on leftImage and the inactiveText colour on
        // phoneText. Otherwise they get phoneIcon and activeText.
        if ((dirtyFlags & 0x6L) != 0) {
            if (invisible) {
                phoneIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(leftImage.getContext(), R.drawable.phoneIconDisabled);
                postionTitleColor = ViewDataBinding.getColorFromResource(phoneText, R.color.inactiveText);
            } else {
                phoneIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(leftImage.getContext(), R.drawable.phoneIcon);
                postionTitleColor = ViewDataBinding.getColorFromResource(phoneText, R.color.activeText);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            if (orphanCarIconVisible)
                colorId = ViewDataBinding.getColorFromResource(subtitleText, R.color.activeText);
            else
                colorId = ViewDataBinding.getColorFromResource(subtitleText, R.color.mutedText);
        }

        // All model-driven outputs are written together under 0x6. This includes the status name
        // via setDisplayNameText, which receives null when the model is null.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(leftImage, phoneIconDrawable);
            this.phoneText.setTextColor(postionTitleColor);
            this.subtitleText.setTextColor(colorId);
            ViewBindings.setDisplayNameText(subtitleText, status);
        }
        // 0x5 means the label changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, label);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. The casts throw ClassCastException if a known id carries the
        // wrong type.
        if (BR.label == variableId) setLabel((String) variable);
        else if (BR.model == variableId) setModel((Pos) variable);
        else return false;
        return true;
    }
}
