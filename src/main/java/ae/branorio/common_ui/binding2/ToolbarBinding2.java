/*
 * Binds a toolbar layout where three drawables, three strings, a Boolean and a BackButtonListener
 * drive its icons, texts, tint and clicks. Each setter stores a field, sets one bit from 1 to 128
 * and requests a rebind; invalidateAll sets bit 256, which every mask includes. executeBindings
 * snapshots and clears the bits, derives the tint colour and caption visibility, and writes only
 * the affected views. Three PositionClickListener instances route taps back into onItemClick with
 * ids 1 to 3, where the listener and the selected flag decide which callback fires.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.click.PositionClickListener;
import ae.branorio.common_ui.customs.BackButtonListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToolbarBinding2 extends ToolbarLayoutBinding
        implements PositionClickListener.ItemClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener onPrimaryClick;
    private final View.OnClickListener onSecondaryClick;
    private final View.OnClickListener onTertiaryClick;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // container and progressBar are looked up by id into indices 7 and 8; indices 0 to 6 come
        // from binding tags, nine views in total.
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    public ToolbarBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding2(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0, (ConstraintLayout) objects[7], (ImageView) objects[4], (AppCompatImageView) objects[6], (ImageView) objects[1], (ImageView) objects[3], (ProgressBar) objects[8], (Toolbar) objects[0], (TextView) objects[5], (TextView) objects[2]);
        // Replaced by invalidateAll at the end of the constructor, which leaves only bit 256.
        this.dirtyFlags = -1;
        this.logoView.setTag(null);
        this.brandIcon.setTag(null);
        this.avatarView.setTag(null);
        this.thumbView.setTag(null);
        this.toolbar.setTag(null);
        this.captionView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // These ids select the branch in onItemClick: 3 is attached to brandIcon, 1 to avatarView
        // and 2 to captionView. They are created before invalidateAll so the first full pass has
        // listeners to attach.
        this.onPrimaryClick = new PositionClickListener(this, 3);
        this.onSecondaryClick = new PositionClickListener(this, 1);
        this.onTertiaryClick = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false since no observable fields are registered (local field count 0).
        return false;
    }

    @Override
    public void setColorSwatch(@Nullable BackButtonListener handler) {
        this.colorSwatch = handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.colorSwatch);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean enabled) {
        // A null Boolean is kept as null; executeBindings and onItemClick both treat it as not
        // selected.
        this.isSelected = enabled;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setPrimaryIcon(@Nullable Drawable Icon) {
        this.primaryIcon = Icon;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.primaryIcon);
        super.requestRebind();
    }

    @Override
    public void setSecondaryIcon(@Nullable Drawable SecondIcon) {
        this.secondaryIcon = SecondIcon;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.secondaryIcon);
        super.requestRebind();
    }

    @Override
    public void setBadgeIcon(@Nullable Drawable Avatar) {
        this.badgeIcon = Avatar;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.badgeIcon);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String Image) {
        this.titleText = Image;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }


    @Override
    public void setDetailText(@Nullable String Hint) {
        this.detailText = Hint;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.detailText);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View source) {
        BackButtonListener backButtonListener;
        Boolean enabledOnClick;
        // Branch 1 calls onEndIconClicked whenever a listener is set; branches 2 and 3 call
        // onBackClicked only when isSelected is true, so a null or false flag makes those taps do
        // nothing.
        switch (viewId) {
            case 1:
                backButtonListener = this.colorSwatch;
                if (backButtonListener != null) {
                    backButtonListener.onEndIconClicked();
                }
                return;
            case 2:
                enabledOnClick = this.isSelected;
                backButtonListener = this.colorSwatch;
                if (backButtonListener != null && enabledOnClick != null && enabledOnClick) {
                    backButtonListener.onBackClicked();
                }
                return;
            case 3:
                enabledOnClick = this.isSelected;
                backButtonListener = this.colorSwatch;
                if (backButtonListener != null && enabledOnClick != null && enabledOnClick) {
                    backButtonListener.onBackClicked();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setSubtitleText(@Nullable String Description) {
        this.subtitleText = Description;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.subtitleText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable secondIcon = this.secondaryIcon;
        Drawable avatar = this.badgeIcon;
        Drawable icon = this.primaryIcon;
        Boolean enabledVal = this.isSelected;
        String description = this.subtitleText;
        String image = this.titleText;
        String hint = this.detailText;
        boolean hintIsNull;
        boolean magnetIsNull;
        boolean hideDescription = true;
        int magnetColor;
        int descriptionVisibility;
        // 272 is 256 + 16, so the selected state is re-examined only after setSelected or a full
        // invalidation. The high bits OR'd below go only into the local snapshot and never reach
        // the field.
        if ((dirtyFlags & 272) != 0) {
            // hintIsNull holds enabledVal != null and guards the unboxing further down, so a null
            // Boolean never reaches it.
            hintIsNull = enabledVal != null;
            if ((dirtyFlags & 272) != 0) {
                if (hintIsNull) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
        } else {
            hintIsNull = false;
        }
        if ((dirtyFlags & 288) != 0) {
            // 288 is 256 + 32, so the caption logic runs only after setSubtitleText or a full
            // invalidation.
            magnetIsNull = description == null;
            if ((dirtyFlags & 288) != 0) {
                if (magnetIsNull) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
        } else {
            magnetIsNull = false;
        }
        if ((dirtyFlags & 272) != 0) {
            boolean isEnabled;
            if (hintIsNull) {
                // Unboxed only when hintIsNull confirmed a non-null value; a null flag becomes
                // false.
                isEnabled = enabledVal;
            } else {
                isEnabled = false;
            }
            if ((dirtyFlags & 272) != 0) {
                if (isEnabled) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if (isEnabled) {
                // The colour is resolved against brandIcon's resources and later applied as its
                // tint, so the enabled and disabled states differ only by colour.
                magnetColor = getColorFromResource(this.brandIcon, R.color.enabledColor);
            } else {
                magnetColor = getColorFromResource(this.brandIcon, R.color.disabledColor);
            }
        } else {
            magnetColor = 0;
        }
        // Bit 32768 is set above only when the 288 check ran with a non-null subtitle, so in every
        // other case this is false without calling equals.
        boolean descriptionIsEmpty = (dirtyFlags & 32768) != 0 && "".equals(description);
        if ((dirtyFlags & 288) != 0) {
            // the caption is hidden when the subtitle is null or empty
            if (!magnetIsNull) {
                hideDescription = descriptionIsEmpty;
            }
            if ((dirtyFlags & 288) != 0) {
                if (hideDescription) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so a hidden caption is removed from the layout
            // rather than leaving blank space.
            descriptionVisibility = hideDescription ? 8 : 0;
        } else {
            descriptionVisibility = 0;
        }
        if ((dirtyFlags & 264) != 0) {
            // 264 is 256 + 8: setPrimaryIcon or a full invalidation sets logoView's drawable,
            // which may be null.
            ImageViewBindingAdapter.setImageDrawable(this.logoView, icon);
        }
        if ((dirtyFlags & 256) != 0) {
            // Listeners are attached only on a full invalidation, since bit 256 is the only bit
            // that reaches this branch; the constructor's invalidateAll makes it run once.
            this.brandIcon.setOnClickListener(this.onPrimaryClick);
            this.avatarView.setOnClickListener(this.onSecondaryClick);
            this.captionView.setOnClickListener(this.onTertiaryClick);
        }
        // Until an end icon is set, the layout's close icon shows.
        if ((dirtyFlags & 258) != 0 && secondIcon != null) {
            ImageViewBindingAdapter.setImageDrawable(this.brandIcon, secondIcon);
        }
        // setImageTintList needs API 21, so on older builds the tint is skipped and the icon keeps
        // its own colours.
        if ((dirtyFlags & 272) != 0 && getBuildSdkInt() >= 21) {
            this.brandIcon.setImageTintList(Converters.convertColorToColorStateList(magnetColor));
        }
        // 260 is 256 + 4, for setBadgeIcon.
        if ((dirtyFlags & 260) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarView, avatar);
        }
        // 320 is 256 + 64: setTitleText starts a fresh image load from the title string.
        if ((dirtyFlags & 320) != 0) {
            ViewBindings.loadImageUrl(this.thumbView, image);
        }
        // Text and visibility share mask 288, so they always change in the same pass.
        if ((dirtyFlags & 288) != 0) {
            TextViewBindingAdapter.setText(this.captionView, description);
            this.captionView.setVisibility(descriptionVisibility);
        }
        // 384 is 256 + 128, for setDetailText.
        if ((dirtyFlags & 384) != 0) {
            TextViewBindingAdapter.setText(this.footerView, hint);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type throws ClassCastException from the
        // cast.
        if (BR.colorSwatch == variableId) setColorSwatch((BackButtonListener) variable);
        else if (BR.selected == variableId) setSelected((Boolean) variable);
        else if (BR.primaryIcon == variableId) setPrimaryIcon((Drawable) variable);
        else if (BR.secondaryIcon == variableId) setSecondaryIcon((Drawable) variable);
        else if (BR.badgeIcon == variableId) setBadgeIcon((Drawable) variable);
        else if (BR.titleText == variableId) setTitleText((String) variable);
        else if (BR.detailText == variableId) setDetailText((String) variable);
        else if (BR.subtitleText == variableId) setSubtitleText((String) variable);
        else return false;
        return true;
    }
}
