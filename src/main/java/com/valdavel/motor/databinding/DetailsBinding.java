/*
 * Binds a point-of-sale detail screen. The title, subtitle and Pos item setters each set a dirty
 * bit and request a rebind, and executeBindings later turns the collected bits into view updates.
 * From the item it derives header and contact-title visibility from the location type, a blue or
 * orange status colour from the status, and the brand and opening-hour lists. The title becomes
 * the second action card's subtitle. The two included action cards, callBTN and secondSection, are
 * invalidated, polled for pending work and flushed together with this binding.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.binding2.CardBaseBinding;

import app.model.Brand;
import app.model.OpeningHour;
import app.model.Pos;
import app.model.PosLocationType;
import app.model.PosStatus;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.R;

import java.util.List;

public class DetailsBinding extends ListSectionBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;
    private final ImageView logoView;
    private final TextView contactTitleView;
    private final TextView statusView;
    /**
     * Pending-work bits: 1 and 2 for the two included cards, 4 title, 8 subtitle, 16 item, 32 full
     * refresh. The higher bits are only ever set on the local copy inside executeBindings. Always
     * read and written under synchronized(this).
     */
    private long dirtyFlags;

    static {
        // Eleven slots, matching the count passed to mapBindings; slot 1, the content
        // LinearLayout, holds two inclusions of details_action that land in slots 8 and 9.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(1, new String[]{"details_action", "details_action"}, new int[]{8, 9}, new int[]{R.layout.details_action, R.layout.details_action});
        viewIdMap = new SparseIntArray();
        // contactTitle is located by its id rather than by a binding tag and stored in slot 10.
        viewIdMap.put(R.id.contactTitle, 10);
    }

    public DetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor casts its views from.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private DetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass is told of 2 observable local fields, the two included cards that report
        // through onFieldChange ids 0 and 1, and receives the slot views it exposes as headerText,
        // itemList, callBTN, secondSection and bottomList.
        super(bindingComponent, root, 2, (TextView) bindings[4], (RecyclerView) bindings[5], (CardBaseBinding) bindings[8], (TextView) bindings[10], (CardBaseBinding) bindings[9], (RecyclerView) bindings[7]);
        // -1 marks every bit dirty until invalidateAll at the end narrows it to the full-refresh
        // bit 32.
        this.dirtyFlags = -1;
        this.headerText.setTag(null);
        this.itemList.setTag(null);
        // Registering the card as a contained binding makes it part of this binding's refresh
        // cycle.
        setContainedBinding(this.callBTN);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.logoView = (ImageView) bindings[2];
        this.logoView.setTag(null);
        this.contactTitleView = (TextView) bindings[3];
        this.contactTitleView.setTag(null);
        this.statusView = (TextView) bindings[6];
        this.statusView.setTag(null);
        setContainedBinding(this.secondSection);
        this.bottomList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 32 alone is enough because every mask tested in
            // executeBindings (48, 40, 36, 32) includes it.
            this.dirtyFlags = 32;
        }
        // The included cards are invalidated too, so a full refresh also rebuilds their own views.
        this.callBTN.invalidateAll();
        this.secondSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work anywhere counts: this binding's bits first, then either included card.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.callBTN.hasPendingBindings()) {
            return true;
        }
        if (this.secondSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstAction((CardBaseBinding) object, fieldId);
            case 1:
                return onChangeSecondAction((CardBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFirstAction(CardBaseBinding cardBaseBinding, int i) {
        // Only fieldId 0, the whole-object change, sets bit 1 and asks for a rebind; any other
        // property id returns false and is ignored.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondAction(CardBaseBinding cardBaseBinding, int i) {
        // Same rule as the first card, recorded in bit 2.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Id 5 is the id setVariable maps to setTitle; the title reaches the screen through the
        // mask 36 block in executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // The subtitle is passed to ViewBindings.loadImageUrl as logoView's image source (mask 40).
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable Pos item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 16 drives every block masked with 48, so all item-based views are re-derived
            // together.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter called while views are
            // updated marks bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String currentTitle = this.mTitle;
        String currentSubtitle = this.mSubtitle;
        Pos currentItem = this.mItem;
        PosStatus statusIsOpen = null;
        // 48 is the item bit (16) plus the full-refresh bit (32).
        long itemDirty = dirtyFlags & 48;
        List<OpeningHour> openingHoursVisibility;
        boolean onContentSubtitle;
        int currentVisibility;
        List<Brand> brandsPos;
        if (itemDirty != 0) {
            PosLocationType type;
            // A null item leaves status, type, hours and brands null; a null status is neither
            // OPEN nor OPENING_SOON, so the status text turns orange.
            if (currentItem != null) {
                statusIsOpen = currentItem.getStatus();
                type = currentItem.getType();
                openingHoursVisibility = currentItem.getOpeningHoursDisplay();
                brandsPos = currentItem.getBrands();
            } else {
                type = null;
                openingHoursVisibility = null;
                brandsPos = null;
            }
            onContentSubtitle = statusIsOpen == PosStatus.POS_STATUS_OPEN;
            // Only a POS_SHOWROOM type shows the header and the contact title: 0 is View.VISIBLE,
            // 8 is View.GONE. A showroom gets 0; any other type or a null item gets 8.
            boolean newCarTitleSubtitle = type == PosLocationType.POS_SHOWROOM;
            // The bits ORed here and below (1024/2048, 64/128, 256/512) go only into the local
            // copy and record which branch was taken; of these, only 1024 is read again.
            if (itemDirty != 0) {
                if (onContentSubtitle) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 48) != 0) {
                if (newCarTitleSubtitle) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (newCarTitleSubtitle) {
                currentVisibility = 0;
            } else {
                currentVisibility = 8;
            }
        } else {
            // Defaults for passes without an item change; the blocks that would use them are
            // skipped because they share the 48 mask.
            brandsPos = null;
            openingHoursVisibility = null;
            currentVisibility = 0;
            onContentSubtitle = false;
        }
        // 1024 is set only when the status is not OPEN, so this is true only for OPENING_SOON; the
        // block below adds OPEN. Any other status stays false and maps to orange.
        boolean contentContainsStringSubtitle = (1024 & dirtyFlags) != 0 && statusIsOpen == PosStatus.POS_STATUS_OPENING_SOON;
        long statusDirty = dirtyFlags & 48;
        int colorOpenIsOpeningSoon;
        if (statusDirty != 0) {
            if (onContentSubtitle) {
                contentContainsStringSubtitle = true;
            }
            if (statusDirty != 0) {
                if (contentContainsStringSubtitle) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // open or opening soon shows blue, anything else orange
            colorOpenIsOpeningSoon = getColorFromResource(this.statusView, contentContainsStringSubtitle ? R.color.blue : R.color.orange);
        } else {
            colorOpenIsOpeningSoon = 0;
        }
        // Full refresh only: constant texts, icons and the second card's visible flag are written
        // once per invalidateAll, not on each item change. The header joins the new-cars and
        // pre-owned-cars strings with " - ".
        if ((32 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.headerText,
                    this.headerText.getResources().getString(R.string.pos_new_cars) + " - "
                    + this.headerText.getResources().getString(R.string.pos_pre_owned_cars));
            this.callBTN.setTitle(getRoot().getResources().getString(R.string.pos_call));
            this.callBTN.setSubtitle(getRoot().getResources().getString(R.string.pos_phone));
            this.callBTN.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_call_now));
            this.secondSection.setVisibleFlag(Boolean.TRUE);
            this.secondSection.setTitle(getRoot().getResources().getString(R.string.pos_navigate_button));
            this.secondSection.setDetail("");
            this.secondSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_address));
        }
        // All item-derived values are applied together; the status text comes from
        // ViewBindings.setDisplayNameText, and its colour from the value computed above.
        if ((dirtyFlags & 48) != 0) {
            this.headerText.setVisibility(currentVisibility);
            ViewBindings.setStrikethroughNewOldCars(this.headerText, currentItem);
            RecyclerBindingsKt.bindBrands(this.itemList, brandsPos, Boolean.FALSE);
            this.contactTitleView.setVisibility(currentVisibility);
            this.statusView.setTextColor(colorOpenIsOpeningSoon);
            ViewBindings.setDisplayNameText(this.statusView, statusIsOpen);
            RecyclerBindingsKt.bindOpeningHours(this.bottomList, openingHoursVisibility);
        }
        if ((dirtyFlags & 40) != 0) {
            ViewBindings.loadImageUrl(this.logoView, currentSubtitle);
        }
        // Runs on a title change (4) or a full refresh (32); the title is shown as secondSection's
        // subtitle.
        if ((dirtyFlags & 36) != 0) {
            this.secondSection.setSubtitle(currentTitle);
        }
        // Both cards are flushed at the end of every pass, whatever the bits, so the values set on
        // them above are bound in this pass.
        executeBindingsOn(this.callBTN);
        executeBindingsOn(this.secondSection);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the notifyPropertyChanged ids used by the setters; an unknown id returns
        // false so the caller knows it was not handled.
        if (5 == variableId) setTitle((String) variable);
        else if (9 == variableId) setSubtitle((String) variable);
        else if (133 == variableId) setItem((Pos) variable);
        else return false;
        return true;
    }
}
