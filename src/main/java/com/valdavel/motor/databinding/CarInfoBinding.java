/*
 * Binds a stock car to the car info block. When the car changes or a full rebind is due, it fills
 * the spec list through bindVehicleDetails and picks the filled or empty heart from the car's
 * favourite flag. The four included cards are invalidated, given the lifecycle owner, checked for
 * pending work and bound along with this binding. Setters set a bit in the dirty-flag word and
 * request a rebind; executeBindings reads and clears that word under the lock before binding.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import app.model.StockCar;

import com.valdavel.motor.R;

/**
 * Car info block of the stock car and buy car screens. The four included cards keep their own
 * bindings; the car binds the spec list and the heart.
 */
public class CarInfoBinding extends ServiceDetailsBinding {

    /**
     * Slot maps fixed at class load; 29 is the total slot count and must match the one passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and its includes fill slots 1 to 4; for example,
        // layout_leasing_button inflates into slot 4, which the constructor casts to
        // ViewBindingSelectorBase.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[] {"layout_car_appraisal", "layout_book_test_drive", "layout_car_finance_calculator", "layout_leasing_button"}, new int[] {1, 2, 3, 4}, new int[] {R.layout.layout_car_appraisal, R.layout.layout_book_test_drive, R.layout.layout_car_finance_calculator, R.layout.layout_leasing_button});
        // Views with ids take slots 5 to 28 in order, and mapBindings places each view it finds by
        // id into its slot, e.g. R.id.totalText into slot 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoImage, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.detailsLayout, 7);
        sViewsWithIds.put(R.id.iconView, 8);
        sViewsWithIds.put(R.id.bodyLayout, 9);
        sViewsWithIds.put(R.id.captionText, 10);
        sViewsWithIds.put(R.id.subtitleText, 11);
        sViewsWithIds.put(R.id.avatarImage, 12);
        sViewsWithIds.put(R.id.footerLayout, 13);
        sViewsWithIds.put(R.id.badgeView, 14);
        sViewsWithIds.put(R.id.dividerText, 15);
        sViewsWithIds.put(R.id.footerText, 16);
        sViewsWithIds.put(R.id.priceText, 17);
        sViewsWithIds.put(R.id.dateText, 18);
        sViewsWithIds.put(R.id.timeText, 19);
        sViewsWithIds.put(R.id.statusText, 20);
        sViewsWithIds.put(R.id.spacerView, 21);
        sViewsWithIds.put(R.id.contentLayout, 22);
        sViewsWithIds.put(R.id.closeIcon, 23);
        sViewsWithIds.put(R.id.labelText, 24);
        sViewsWithIds.put(R.id.noteText, 25);
        sViewsWithIds.put(R.id.noteView, 26);
        sViewsWithIds.put(R.id.itemsList, 27);
        sViewsWithIds.put(R.id.totalText, 28);
    }

    // 0x1 to 0x8 the four includes, 0x10 pageData, 0x20 loading, 0x40 full rebind
    private long mDirtyFlags = -1L;

    /**
     * The root LinearLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public CarInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    /**
     * The 4 is the local field count, matching the card ids 0 to 3 that onFieldChange accepts;
     * each cast must fit what mapBindings put in that slot, or a ClassCastException is thrown
     * here.
     */
    private CarInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (SelectableCardBinding) bindings[1]
            , (MaterialCardBinding) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[12]
            , (CardItemBinding3) bindings[3]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (ViewBindingSelectorBase) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (View) bindings[21]
            , (LinearLayout) bindings[22]
            , (ImageView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (RecyclerView) bindings[27]
            , (TextView) bindings[28]
            );
        // Each included card becomes a contained binding of this one, so its rebinds run within
        // this binding's pass.
        setContainedBinding(this.apprisalPayment);
        setContainedBinding(this.headerView);
        setContainedBinding(this.financePayment);
        setContainedBinding(this.actionView);
        // The slot-0 tag served only for mapBindings, so it is cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first pass, so the cards bind without any call
        // from the screen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit; executeBindings treats it like a car change.
                mDirtyFlags = 0x40L;
        }
        // The cards are invalidated too, so a full refresh reaches their own bindings.
        apprisalPayment.invalidateAll();
        headerView.invalidateAll();
        financePayment.invalidateAll();
        actionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if its own word is nonzero or any card has pending work; || stops
        // at the first card that does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return apprisalPayment.hasPendingBindings() || headerView.hasPendingBindings()
            || financePayment.hasPendingBindings() || actionView.hasPendingBindings();
    }

    @Override
    public void setStockCar(@Nullable StockCar pageData) {
        // The car goes into the inherited pageData field; requestRebind schedules a pass, so the
        // views change after this call returns.
        this.pageData = pageData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsSignedIn(@Nullable Boolean loading) {
        // The value arrives as loading, is stored in the inherited loading field and sets bit
        // 0x20.
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to all four cards as well, since super only sets it on this binding.
        super.setLifecycleOwner(lifecycleOwner);
        apprisalPayment.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        financePayment.setLifecycleOwner(lifecycleOwner);
        actionView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 are the included cards; a whole-object change marks their bit.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == com.valdavel.motor.BR._all) {
            synchronized(this) {
                // For example, card 2 sets bit 1L << 2, which is 0x4.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells ViewDataBinding that a rebind is needed.
            return true;
        }
        // A change to a single card property (fieldId other than _all), or any other local field,
        // is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The word is copied and cleared under the lock, so a setter that runs during binding
            // sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The stock car's specs in the list and its favourite state on the heart
        if ((dirtyFlags & 0x50L) != 0) {
            // The mask 0x50 is 0x10 | 0x40, a new car or a full rebind. For example, after
            // setIsSignedIn alone the word is 0x20, and 0x20 & 0x50 is 0, so the list and heart
            // stay as they are.
            RecyclerBindingsKt.bindVehicleDetails(this.rvBrandModel, pageData != null ? pageData.getCarDetails() : null);
            // Boolean.TRUE.equals treats a null favourite flag, like a null car, as not favourite,
            // which shows favoriteOff.
            this.avatarImage.setImageDrawable(AppCompatResources.getDrawable(this.avatarImage.getContext(),
                    pageData != null && Boolean.TRUE.equals(pageData.isFavourite()) ? R.drawable.favoriteOn : R.drawable.favoriteOff));
        }
        // The four cards bind on every pass, whatever bits were set, and after the car part.
        executeBindingsOn(apprisalPayment);
        executeBindingsOn(headerView);
        executeBindingsOn(financePayment);
        executeBindingsOn(actionView);
    }
}
