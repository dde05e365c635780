/*
 * Binds an AppUser and seven separate values onto a person card. These drive the title, subtitle,
 * badge and footer texts, an avatar loaded from a string, an icon whose drawable and visibility
 * come from two flags, and a background color from a third flag. Each setter stores its value in
 * an inherited field, ORs its own bit into dirtyFlags, notifies observers and requests a rebind.
 * executeBindings takes the bits and derives drawables, colors, visibilities and a one-letter
 * footer. It then touches only the views whose own bit or the full-refresh bit 0x100 is set.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.AppUser;

public class PersonCardBinding extends CardInfoBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds = null;
  // views
  private final ImageView avatar;
  /**
   * Bits: 0x1 setDetail, 0x2 setShowBadge, 0x4 setShowIcon, 0x8 setSubtitle, 0x10 setTitle, 0x20
   * setButtonText, 0x40 setShowDivider, 0x80 setCard and 0x100 invalidateAll. Bits from 0x200 up
   * are only ever added to the local copy inside executeBindings.
   */
  private long dirtyFlags = -1;

  public PersonCardBinding(final DataBindingComponent bindingComponent,
                           final View root) {
    // Nine views are mapped. Index 2 is the avatar, kept here; the other eight go to the
    // superclass in its constructor order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }

  private PersonCardBinding(final DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (TextView) bindings[8], (TextView) bindings[7], (MaterialCardView) bindings[1], (ImageView) bindings[5], (TextView) bindings[6], (ImageView) bindings[3], (TextView) bindings[4]);
    rootCard.setTag(null);
    titleView.setTag(null);
    subtitleView.setTag(null);
    secondaryCard.setTag(null);
    iconView.setTag(null);
    this.avatar = (ImageView) bindings[2];
    this.avatar.setTag(null);
    badgeView.setTag(null);
    arrowView.setTag(null);
    footerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setCard(final AppUser Card) {
    this.mCard = Card;
    synchronized (this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.card);
    super.requestRebind();
  }

  /**
   * The field names differ from the setter names: setTitle fills mDetailText, setDetail
   * mButtonText, setShowIcon mShowDivider, setShowBadge mShowIcon, setButtonText mTitleText and
   * setShowDivider mShowBadge. executeBindings reads these same fields, so a change in one place
   * must be matched in the other.
   */
  @Override
  public void setTitle(final String Title) {
    this.mDetailText = Title;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(final String Subtitle) {
    this.mSubtitleText = Subtitle;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  @Override
  public void setDetail(final String Detail) {
    this.mButtonText = Detail;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.detail);
    super.requestRebind();
  }

  @Override
  public void setShowIcon(final Boolean ShowIcon) {
    this.mShowDivider = ShowIcon;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.showIcon);
    super.requestRebind();
  }

  @Override
  public void setShowBadge(final Boolean ShowBadge) {
    this.mShowIcon = ShowBadge;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showBadge);
    super.requestRebind();
  }

  @Override
  public void setButtonText(final String ButtonText) {
    this.mTitleText = ButtonText;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.buttonText);
    super.requestRebind();
  }

  @Override
  public void setShowDivider(final Boolean ShowDivider) {
    this.mShowBadge = ShowDivider;
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.showDivider);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
                                  final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final String cardIconImage = mButtonText;
    final Boolean cardIconImageCardSelected = mShowIcon;
    final Boolean cardIconImageCardButtonTextCardSelected = mShowDivider;
    final String cardSubtitle = mSubtitleText;
    final String cardFooterText = mTitleText;
    final String cardTitle = mDetailText;
    final Boolean cardBadgeString = mShowBadge;
    final AppUser card = this.mCard;

    Drawable iconDrawable;
    if ((dirtyFlags & 0x102L) != 0) {
      // safeUnbox turns a null Boolean into false, so an unset setShowBadge value shows the
      // iconOff drawable. The bit ORed in next only records the branch taken, and no later mask
      // tests it.
      final boolean iconOn = ViewDataBinding.safeUnbox(cardIconImageCardSelected);
      dirtyFlags |= iconOn ? 0x400L : 0x200L;
      Context context;
      int drawableId;
      if (iconOn) {
        context = iconView.getContext();
        drawableId = R.drawable.iconOn;
      } else {
        context = iconView.getContext();
        drawableId = R.drawable.iconOff;
      }
      iconDrawable = AppCompatResources.getDrawable(context, drawableId);
    } else {
      iconDrawable = null;
    }

    int cardBackgroundColor;
    // The value from setShowIcon picks selectedColor or defaultColor, resolved against the root
    // card's context. When these bits are clear the 0 default is never applied, because the same
    // mask guards the setter call.
    if ((dirtyFlags & 0x104L) != 0) {
      final boolean selected = ViewDataBinding.safeUnbox(cardIconImageCardButtonTextCardSelected);
      dirtyFlags |= selected ? 0x4000L : 0x2000L;
      MaterialCardView colorTarget;
      int colorId;
      if (selected) {
        colorTarget = this.rootCard;
        colorId = R.color.selectedColor;
      } else {
        colorTarget = this.rootCard;
        colorId = R.color.defaultColor;
      }
      cardBackgroundColor = ViewDataBinding.getColorFromResource(colorTarget, colorId);
    } else {
      cardBackgroundColor = 0;
    }

    boolean subtitleVisible;
    // Any non-null subtitle, including an empty one, counts as visible; only null hides the
    // subtitle view.
    if ((dirtyFlags & 0x108L) != 0) {
      final boolean subtitleMissing = cardSubtitle == null;
      dirtyFlags |= subtitleMissing ? 0x100000L : 0x80000L;
      subtitleVisible = !subtitleMissing;
    } else {
      subtitleVisible = false;
    }

    boolean iconVisible;
    // The value from setShowDivider controls only the icon view's visibility, and a null value is
    // treated as hidden.
    if ((dirtyFlags & 0x140L) != 0) {
      iconVisible = ViewDataBinding.safeUnbox(cardBadgeString);
      dirtyFlags |= iconVisible ? 0x1000L : 0x800L;
    } else {
      iconVisible = false;
    }

    boolean firstNameEmpty;
    int secondaryCardVisibility;
    boolean hasCard;
    // With no card, secondaryCard is VISIBLE while the arrow and footer are hidden. With a card,
    // secondaryCard becomes INVISIBLE and both are shown. A null card or a null first name leaves
    // firstNameEmpty false.
    if ((dirtyFlags & 0x180L) != 0) {
      hasCard = card != null;
      final boolean noCard = card == null;
      dirtyFlags |= hasCard ? 0x40000L : 0x20000L;
      dirtyFlags |= noCard ? 0x400000L : 0x200000L;
      final String firstName = card != null ? card.getFirstName() : null;
      secondaryCardVisibility = noCard ? View.VISIBLE : View.INVISIBLE;
      firstNameEmpty = firstName != null ? firstName.equals("") : false;
      dirtyFlags |= firstNameEmpty ? 0x10000L : 0x8000L;
    } else {
      hasCard = false;
      firstNameEmpty = false;
      secondaryCardVisibility = 0;
    }

    // Initial of the upper-cased name, needed only when the first name is not empty.
    String nameInitial;
    // 0x8000 was added above only when the card block ran and firstNameEmpty is false. Example:
    // first name "Ann" and name "smith" give "SMITH" and an initial of "S". A null card, or a null
    // or empty name, gives a one-character string holding '\0'.
    if ((dirtyFlags & 0x8000L) != 0) {
      final String name = card != null ? card.getName() : null;
      final String upperName = name != null ? name.toUpperCase() : null;
      nameInitial = Character.toString(upperName != null && !upperName.isEmpty() ? upperName.charAt(0) : '\0');
    } else {
      nameInitial = null;
    }
    // An empty first name clears the footer text; otherwise the initial is used. When the card was
    // not part of this pass the null result is never applied, because the same mask guards the
    // footer update below.
    final String footerText = (dirtyFlags & 0x180L) != 0 ? (firstNameEmpty ? "" : nameInitial) : null;

    if ((dirtyFlags & 0x104L) != 0) {
      this.rootCard.setCardBackgroundColor(cardBackgroundColor);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, cardTitle);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      ViewBindings.setVisibleFlag(this.subtitleView, subtitleVisible);
      TextViewBindingAdapter.setText(this.subtitleView, cardSubtitle);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      this.secondaryCard.setVisibility(secondaryCardVisibility);
      ViewBindings.setVisibleFlag(this.arrowView, hasCard);
      TextViewBindingAdapter.setText(this.footerView, footerText);
      ViewBindings.setVisibleFlag(this.footerView, hasCard);
    }
    if ((dirtyFlags & 0x102L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
    }
    if ((dirtyFlags & 0x140L) != 0) {
      ViewBindings.setVisibleFlag(this.iconView, iconVisible);
    }
    if ((dirtyFlags & 0x101L) != 0) {
      ViewBindings.loadImageUrl(this.avatar, cardIconImage);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      TextViewBindingAdapter.setText(this.badgeView, cardFooterText);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. Each known id is cast to its setter's parameter type.
        if (BR.card == variableId) setCard((AppUser) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.detail == variableId) setDetail((String) variable);
        else if (BR.showIcon == variableId) setShowIcon((Boolean) variable);
        else if (BR.showBadge == variableId) setShowBadge((Boolean) variable);
        else if (BR.buttonText == variableId) setButtonText((String) variable);
        else if (BR.showDivider == variableId) setShowDivider((Boolean) variable);
        else return false;
        return true;
    }
}
