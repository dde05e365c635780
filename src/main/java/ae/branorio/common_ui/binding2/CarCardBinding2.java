/*
 * Binds a selectable card with avatar, badge, title, caption, header and action views to eight
 * variables through the data-binding runtime. Each setter stores its value in an inherited field,
 * sets one dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock, unboxes the Boolean fields (safeUnbox turns null into false) and derives icons, colour,
 * elevation and visibilities. It writes only the views whose masks overlap the dirty bits.
 * actionView's click listener is a PositionClickListener built around this binding, and
 * onItemClick forwards clicks to the ViewClickListener set by setItem.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.click.PositionClickListener;
import ae.branorio.common_ui.util.ViewClickListener;

public class CarCardBinding2 extends ProfileHeaderBinding2 implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // label is found by its id rather than by a binding tag. It lands in slot 8, the last of
        // the 9 slots requested from mapBindings.
        sViewsWithIds.put(R.id.label, 8);
    }

    private final MaterialCardView mCard;

    private final android.view.View.OnClickListener mClickListener;

    // runtime
    private long mDirtyFlags = -1L;

    public CarCardBinding2(DataBindingComponent bindings, View root) {

        this(bindings, root, ViewDataBinding.mapBindings(
                bindings, root, 9, sBindingComponent, sViewsWithIds));
    }

    private CarCardBinding2(DataBindingComponent bindings, View root, Object[] objects) {
        // Slot 0 is the MaterialCardView root. The other eight slots are handed to the parent
        // constructor by position, and slot 8 (label) is the only view whose tag is not cleared
        // below.
        super(bindings, root, 0, (TextView)objects[4]
                , (ImageView)objects[5], (ImageView)objects[7], (LinearLayout)objects[6]
                , (TextView)objects[8], (TextView)objects[2], (LinearLayout)objects[3]
                , (TextView)objects[1]);
        this.actionView.setTag(null);
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.headerLayout.setTag(null);
        this.titleView.setTag(null);
        this.actionLayout.setTag(null);
        this.mCard = (MaterialCardView) objects[0];

        mCard.setTag(null);

        this.captionView.setTag(null);
        this.setRootTag(root);
        // Built once with this binding as handler and the number 1. It is attached to actionView
        // only on full rebinds.
        mClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit map: 0x1 setShowAction, 0x2 setItem, 0x4 setHighlighted, 0x8 setShowBadge, 0x10
            // setShowAvatar, 0x20 setName, 0x40 setShowDivider, 0x80 setSubtitle, 0x100 full
            // rebind. Higher bits are set only inside executeBindings to record which branch a
            // value took.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(ViewClickListener Item) {

        // The item is read only when a click arrives. Its bit 0x2 is in no mask of
        // executeBindings, so setting it rewrites no view.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setName(String Name) {

        this.mTitle = Name;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setShowAvatar(Boolean ShowAvatar) {

        // Stored in mShowDivider, which executeBindings reads as its showDivider local. When that
        // value is false, a true showAction switches avatarView to the disabled icon.
        this.mShowDivider = ShowAvatar;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showAvatar);
        super.requestRebind();
    }
    @Override
    public void setShowBadge(Boolean ShowBadge) {

        // Stored in mHighlighted, which alone picks badgeView's checked or unchecked icon.
        this.mHighlighted = ShowBadge;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showBadge);
        super.requestRebind();
    }
    @Override
    public void setShowDivider(Boolean ShowDivider) {

        // Stored in mShowBadge, which drives the visibility of titleView, actionLayout, actionView
        // and headerLayout.
        this.mShowBadge = ShowDivider;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showDivider);
        super.requestRebind();
    }
    @Override
    public void setShowAction(Boolean ShowAction) {

        this.mShowAction = ShowAction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showAction);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(Boolean Highlighted) {

        // Stored in mShowAvatar, which drives the card colour and elevation, the checked avatar
        // icon, and whether actionView or headerLayout may show.
        this.mShowAvatar = Highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View clickedView) {

        // Clicks are dropped while no item has been set.
        ViewClickListener item = this.mItem;
        boolean eventBindingVariableItemNotNull = false;
        eventBindingVariableItemNotNull = item != null;
        if (eventBindingVariableItemNotNull) {
            item.onViewClick(clickedView);
        }
    }
    @Override
    public void setSubtitle(String Caption) {

        this.mSubtitle = Caption;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals follow the field names, not the setters. showAvatar comes from setHighlighted
        // (0x4), showDivider from setShowAvatar (0x10), highlighted from setShowBadge (0x8) and
        // showBadge from setShowDivider (0x40).
        Boolean showAction = this.mShowAction;
        Boolean showAvatar = this.mShowAvatar;
        Boolean highlighted = this.mHighlighted;
        Boolean showDivider = this.mShowDivider;
        String title = this.mTitle;
        Boolean showBadge = this.mShowBadge;
        String subtitle = this.mSubtitle;
        int visible = 0;
        boolean showAvatarValue;
        boolean hideAvatar;
        int cardColor;
        int cardElevation;
        // Mask 0x144 (full rebind, showAvatar, showBadge) covers the card styling and the
        // actionView/headerLayout choice. Bit 0x4000000 (showAvatar false) and bit 0x100000000
        // (true) later make blocks reload showBadge.
        if ((dirtyFlags & 0x144L) != 0L) {
            showAvatarValue = ViewDataBinding.safeUnbox(showAvatar);
            if ((dirtyFlags & 0x104L) != 0L) {
                if (showAvatarValue) {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x400000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0L) {
                if (showAvatarValue) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x144L) != 0L) {
                if (showAvatarValue) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            hideAvatar = !showAvatarValue;
            if ((dirtyFlags & 0x144L) != 0L) {
                dirtyFlags |= hideAvatar ? 67108864L : 33554432L;
            }
            // Under 0x104, a true showAvatar gives card_selected and elevation 30. Otherwise the
            // card gets card_default and 0. Without that bit both values stay 0 and are not
            // applied.
            if ((dirtyFlags & 0x104L) != 0L) {
                cardColor = ViewDataBinding.getColorFromResource(mCard,
                        showAvatarValue ? R.color.card_selected : R.color.card_default);
                if (showAvatarValue) {
                    cardElevation = 30;
                } else {
                    cardElevation = 0;
                }
            } else {
                cardColor = 0;
                cardElevation = 0;
            }
        } else {
            cardColor = 0;
            cardElevation = 0;
            showAvatarValue = false;
            hideAvatar = false;
        }
        Drawable emptyDrawable = null;
        long badgeDirty = dirtyFlags & 0x108L;
        Drawable badgeDrawable;
        if (badgeDirty != 0L) {
            boolean highlightedValue = ViewDataBinding.safeUnbox(highlighted);
            if (badgeDirty != 0L) {
                dirtyFlags |= highlightedValue ? 4096L : 2048L;
            }
            badgeDrawable = highlightedValue
                    ? AppCompatResources.getDrawable(badgeView.getContext(), R.drawable.ic_checked)
                    : AppCompatResources.getDrawable(badgeView.getContext(), R.drawable.ic_check_off);
        } else {
            badgeDrawable = null;
        }
        // Mask 0x115 gathers the avatar-icon inputs: full rebind, showDivider, showAvatar and
        // showAction. A false or null showDivider sets bit 0x400, the only case in which
        // showAction is unboxed below.
        long dividerDirty = dirtyFlags & 0x115L;
        boolean hideDivider;
        if (dividerDirty != 0L) {
            hideDivider = !ViewDataBinding.safeUnbox(showDivider);
            if (dividerDirty != 0L) {
                dirtyFlags |= hideDivider ? 1024L : 512L;
            }
        } else {
            hideDivider = false;
        }
        boolean showBadgeValue;
        int actionVisibility;
        if ((dirtyFlags & 0x160L) != 0L) {
            showBadgeValue = ViewDataBinding.safeUnbox(showBadge);
            if ((dirtyFlags & 0x140L) != 0L) {
                if (showBadgeValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x160L) != 0L) {
                if (showBadgeValue) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // actionLayout is VISIBLE (0) when showBadge is true and GONE (8) otherwise. If only
            // the title bit 0x20 is dirty the value is 0, but it is not applied, because that
            // write needs 0x140.
            actionVisibility = (dirtyFlags & 0x140L) != 0L ? showBadgeValue ? 0 : 8 : 0;
        } else {
            actionVisibility = 0;
            showBadgeValue = false;
        }
        boolean showActionValue;
        if ((dirtyFlags & 0x400L) != 0L) {
            showActionValue = ViewDataBinding.safeUnbox(showAction);
        } else {
            showActionValue = false;
        }
        // If only setHighlighted ran (dirtyFlags 0x4), the 0x160 block was skipped and
        // showBadgeValue is still false. This block covers a false showAvatar, and the one under
        // 0x100000000 covers a true one, so showInfo and showActionView read the real value.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            showBadgeValue = ViewDataBinding.safeUnbox(showBadge);
            if ((dirtyFlags & 0x140L) != 0L) {
                if (showBadgeValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x160L) != 0L) {
                if (showBadgeValue) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        // The disabled icon is used only when the action is shown while the divider flag is off
        long statusDirty = dirtyFlags & 0x115L;
        // Example: with showDivider false and showAction true, showActionValue stays true and
        // 0x10000000 is set. With showDivider true it is forced false and 0x8000000 is set, which
        // makes the block below load the checked or unchecked icon.
        if (statusDirty != 0L) {
            if (!hideDivider) {
                showActionValue = false;
            }
            if (statusDirty != 0L) {
                if (showActionValue) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            showActionValue = false;
        }
        // headerLayout shows only when showAvatar is false and showBadge is true.
        long infoDirty = dirtyFlags & 0x144L;
        boolean showInfo;
        if (infoDirty != 0L) {
            if (hideAvatar) {
                showInfo = showBadgeValue;
            } else {
                showInfo = false;
            }
            if (infoDirty != 0L) {
                dirtyFlags |= showInfo ? 65536L : 32768L;
            }
        } else {
            showInfo = false;
        }
        Drawable avatarDrawable;
        // The avatar icon follows showAvatar: true gives ic_checked, and false or null gives
        // ic_check_off.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            showAvatarValue = ViewDataBinding.safeUnbox(showAvatar);
            if ((dirtyFlags & 0x104L) != 0L) {
                if (showAvatarValue) {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x400000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0L) {
                if (showAvatarValue) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x144L) != 0L) {
                if (showAvatarValue) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            avatarDrawable = AppCompatResources.getDrawable(avatarView.getContext(),
                    showAvatarValue ? R.drawable.ic_checked : R.drawable.ic_check_off);
        } else {
            avatarDrawable = null;
        }
        // With 0x115 dirty, avatarView gets ic_check_disabled when showActionValue is true, or
        // else the icon from the block above. With 0x115 clean the value stays null and is not
        // written.
        Drawable statusDrawable = (dirtyFlags & 0x115L) != 0L
                ? showActionValue ? AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.ic_check_disabled)
                : avatarDrawable : emptyDrawable;
        if ((dirtyFlags & 0x100000000L) != 0L) {
            showBadgeValue = ViewDataBinding.safeUnbox(showBadge);
            if ((dirtyFlags & 0x140L) != 0L) {
                if (showBadgeValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x160L) != 0L) {
                if (showBadgeValue) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        // actionView shows only when showAvatar and showBadge are both true. Because headerLayout
        // needs showAvatar false, the two are never both passed true.
        long actionDirty = dirtyFlags & 0x144L;
        boolean showActionView;
        if (actionDirty != 0L) {
            if (showAvatarValue) {
                showActionView = showBadgeValue;
            } else {
                showActionView = false;
            }
            if (actionDirty != 0L) {
                dirtyFlags |= showActionView ? 16777216L : 8388608L;
            }
        } else {
            showActionView = false;
        }
        int hideTitle;
        // titleView is GONE (8) when showBadge is true, or when showBadge is false and the title
        // equals an empty string. A null title stays VISIBLE, since equals on null is false.
        if ((dirtyFlags & 0x200000L) != 0L && "".equals(title)) {
            hideTitle = 1;
        } else {
            hideTitle = 0;
        }
        long titleDirty = dirtyFlags & 0x160L;
        int titleVisibility;
        if (titleDirty != 0L) {
            if (showBadgeValue) {
                hideTitle = 1;
            }
            if (titleDirty != 0L) {
                dirtyFlags |= hideTitle != 0 ? 1048576L : 524288L;
            }
            titleVisibility = hideTitle != 0 ? 8 : visible;
        } else {
            titleVisibility = 0;
        }
        // The listener never changes after construction, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.actionView.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            ViewBindings.setVisibleFlag(this.actionView, showActionView);
            ViewBindings.setVisibleFlag(this.headerLayout, showInfo);
        }
        if ((dirtyFlags & 0x115L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarView, statusDrawable);
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.badgeView, badgeDrawable);
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x160L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            this.actionLayout.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0L) {
            // setTranslationZ exists only from API 21, so older devices get the colour without the
            // elevation.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                mCard.setTranslationZ(cardElevation);
            }
            mCard.setCardBackgroundColor(cardColor);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            TextViewBindingAdapter.setText(this.captionView, subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each recognised id calls its setter and returns true, and unknown ids return false. A
        // value of the wrong type throws ClassCastException.
        if (BR.item == variableId) setItem((ViewClickListener) variable);
        else if (BR.name == variableId) setName((String) variable);
        else if (BR.showAvatar == variableId) setShowAvatar((Boolean) variable);
        else if (BR.showBadge == variableId) setShowBadge((Boolean) variable);
        else if (BR.showDivider == variableId) setShowDivider((Boolean) variable);
        else if (BR.showAction == variableId) setShowAction((Boolean) variable);
        else if (BR.highlighted == variableId) setHighlighted((Boolean) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }
}
