/*
 * Abstract base for a toolbar binding. It holds final references to the logo, brand icon, avatar,
 * thumbnail, progress bar, toolbar and two text views. It also holds protected fields for a
 * BackButtonListener, three drawables, three strings and a selected flag. Subclasses implement the
 * eight setters, and the getters return the fields directly, so each is null until a subclass
 * setter stores a value.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.customs.BackButtonListener;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public final android.widget.ImageView logoView;
    public final androidx.appcompat.widget.AppCompatImageView brandIcon;
    public final android.widget.ImageView avatarView;
    public final android.widget.ImageView thumbView;
    public final android.widget.ProgressBar progressBar;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView captionView;
    public final android.widget.TextView footerView;
    /**
     * Listener stored by a subclass's setColorSwatch and handed back by getColorSwatch.
     */
    protected BackButtonListener colorSwatch;
    protected Drawable primaryIcon;
    protected Drawable secondaryIcon;
    protected String titleText;
    protected Drawable badgeIcon;
    protected String subtitleText;
    protected String detailText;
    /**
     * Boxed, so it can hold null as well as true or false.
     */
    protected Boolean isSelected;

    protected ToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout layoutContainer
            , android.widget.ImageView logoView
            , androidx.appcompat.widget.AppCompatImageView brandIcon
            , android.widget.ImageView avatarView
            , android.widget.ImageView thumbView
            , android.widget.ProgressBar progressBar
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView captionView
            , android.widget.TextView footerView) {
        // localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.logoView = logoView;
        this.brandIcon = brandIcon;
        this.avatarView = avatarView;
        this.thumbView = thumbView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.captionView = captionView;
        this.footerView = footerView;
    }

    public abstract void setColorSwatch(@Nullable BackButtonListener ColorSwatch);

    public abstract void setSelected(@Nullable Boolean Selected);

    public abstract void setPrimaryIcon(@Nullable Drawable PrimaryIcon);

    public abstract void setSecondaryIcon(@Nullable Drawable SecondaryIcon);

    public abstract void setBadgeIcon(@Nullable Drawable BadgeIcon);

    public abstract void setTitleText(@Nullable String TitleText);

    public abstract void setDetailText(@Nullable String DetailText);

    public abstract void setSubtitleText(@Nullable String SubtitleText);

    public Drawable getBadgeIcon() {
        return badgeIcon;
    }

    public BackButtonListener getColorSwatch() {
        return colorSwatch;
    }

    public String getDetailText() {
        return detailText;
    }

    public Drawable getPrimaryIcon() {
        return primaryIcon;
    }

    public Drawable getSecondaryIcon() {
        return secondaryIcon;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it straight into a boolean would throw.
     */
    public Boolean getSelected() {
        return isSelected;
    }
}
