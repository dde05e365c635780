/*
 * Binds four loose values onto a single CustomActionButton inside a ConstraintLayout: a title, an
 * icon and two strings. Each setter stores its value in an inherited field, ORs one bit into
 * dirtyFlags under the object's lock, notifies observers and requests a rebind. executeBindings
 * later takes and clears those bits and pushes only the changed values into the button.
 * invalidateAll sets a separate bit that every view update also checks, so a full refresh rewrites
 * all values and also applies the fixed highlighted and secondary-visible settings.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import ae.branorio.common_ui.customs.CustomActionButton;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActionButtonBinding extends ItemDetailBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds = null;
  // views
  private final ConstraintLayout container;
  private final CustomActionButton actionButton;
  /**
   * Bits: 0x1 is set by setSubtitle, 0x2 by setDescription, 0x4 by setIcon, 0x8 by setTitle and
   * 0x10 by invalidateAll. The constructor replaces the -1 start value with 0x10 before any
   * binding runs.
   */
  private long dirtyFlags = -1;

  public ActionButtonBinding(final DataBindingComponent bindingComponent,
                             final View root) {
    // The count 2 sizes the array of mapped views. The private constructor reads index 0 as the
    // container and index 1 as the action button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }

  private ActionButtonBinding(final DataBindingComponent bindingComponent, final View root,
                              final Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (ConstraintLayout) bindings[0];
    // Clearing the tags drops the layout's binding markers once the views are captured.
    this.container.setTag(null);
    this.actionButton = (CustomActionButton) bindings[1];
    this.actionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces the flags rather than ORing into them, so any pending per-field bits
      // collapse into the full-refresh bit, which every mask in executeBindings includes.
      dirtyFlags = 0x10L;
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
  public void setTitle(final String Title) {
    this.mTitle = Title;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.actionText);
    super.requestRebind();
  }

  @Override
  public void setIcon(final Drawable Icon) {
    this.mIcon = Icon;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.icon);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(final String Subtitle) {
    // setSubtitle stores into mDescription and sets bit 0x1, which executeBindings hands to
    // setIconImage. setDescription below fills mSubtitle, which becomes the secondary text.
    this.mDescription = Subtitle;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.detail);
    super.requestRebind();
  }

  @Override
  public void setDescription(final String Description) {
    this.mSubtitle = Description;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.description);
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
    // Copying and zeroing the flags under the lock means a setter that runs while views are being
    // updated leaves its bit for the next pass instead of losing it.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final String accountItemText = mDescription;
    final String accountItemSecondaryText = mSubtitle;
    final Drawable accountItemIcon = mIcon;
    final String accountItemTitle = mTitle;

    // Each mask pairs one field bit with 0x10. Example: after only setIcon the flags are 0x4. 0x4
    // & 0x14 is non-zero, so the icon is set, while 0x4 & 0x18 is zero, so the title is left
    // alone.
    if ((dirtyFlags & 0x18L) != 0) {
      this.actionButton.setActionText(accountItemTitle);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.actionButton.setIcon(accountItemIcon);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.actionButton.setIconImage(accountItemText);
    }
    // Only a full invalidation reaches this branch, so these two settings are applied once per
    // invalidateAll and never on single-field changes.
    if ((dirtyFlags & 0x10L) != 0) {
      this.actionButton.setHighlighted(true);
      this.actionButton.setSecondaryVisible(true);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.actionButton.setSecondaryText(accountItemSecondaryText);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an unknown id so the caller can tell the variable was not taken. Each
        // known id is cast to its setter's parameter type.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.icon == variableId) setIcon((Drawable) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.description == variableId) setDescription((String) variable);
        else return false;
        return true;
    }
}
