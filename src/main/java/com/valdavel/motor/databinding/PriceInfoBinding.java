/*
 * Shows or hides the price-info buttons and texts from three plain variables: isPaid, bookingInfo
 * and amount. None of them is observable, so changes arrive only through the setters, each of
 * which sets one dirty bit and requests a rebind. executeBindings derives three booleans in
 * sequence (paid, booking has a price, price is showable) and updates only the views whose inputs
 * changed. seeBrochureCB follows isPaid, subtitleText and buyOnlineCB follow whether the booking
 * has a price, and titleText with footerText appear only for a non-zero amount on a priced
 * booking.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ModelDetails;

import ae.branorio.common_ui.binding.ViewBindings;

import com.valdavel.motor.R;

public class PriceInfoBinding extends PaymentSummaryBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The guideline has no binding tag, so it is found by id and placed in slot 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.verticalGuideline, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 isPaid, 0x2 bookingInfo, 0x4 amount, 0x8 full rebind. Higher bits are set only on
     * the local copy in executeBindings to record branch results, and 0x20 and 0x200 are read back
     * later in the same pass.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("this-escape")
    public PriceInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("this-escape")
    private PriceInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (Guideline) bindings[6]
            );
        this.seeBrochureCB.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.buyOnlineCB.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask below (0x9, 0xe, 0xa and 0xc), so a full rebind applies all
                // views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBookingInfo(@Nullable ModelDetails BookingInfo) {
        this.mBookingInfo = BookingInfo;
        synchronized(this) {
            // 0x2 falls in masks 0xe and 0xa. A new booking recomputes price visibility,
            // subtitleText and buyOnlineCB, but not seeBrochureCB or the price text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setIsPaid(@Nullable java.lang.Boolean IsPaid) {
        this.mIsPaid = IsPaid;
        synchronized(this) {
            // 0x1 falls only in mask 0x9, so only seeBrochureCB is updated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable java.lang.Double Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            // 0x4 falls in masks 0xe and 0xc. The price text is rewritten and price visibility is
            // rechecked, while subtitleText's visibility is left as it was.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter called during binding schedules a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPaid = mIsPaid;
        ModelDetails bookingInfo = mBookingInfo;
        java.lang.Double amount = mAmount;
        int cancelButtonVisibility = View.GONE;
        // titleText and footerText visibility
        int priceVisibility = View.VISIBLE;
        int confirmButtonVisibility;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null isPaid unboxes to false, which hides seeBrochureCB with GONE.
            boolean bookingInfoPaid = ViewDataBinding.safeUnbox(isPaid);
            if (bookingInfoPaid) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
            confirmButtonVisibility = bookingInfoPaid ? View.VISIBLE : View.GONE;
        } else {
            confirmButtonVisibility = View.VISIBLE;
        }

        boolean bookingInfoWithPrice;
        int subtitleTextVisibility;
        if ((dirtyFlags & 0xeL) != 0) {
            // A null bookingInfo counts as a booking without a price.
            if (bookingInfo != null) {
                bookingInfoWithPrice = bookingInfo.isWithPrice();
            } else {
                bookingInfoWithPrice = false;
            }
            if (bookingInfoWithPrice) {
                // 0x20 is read back below, so amountNotZero can be true only when this pass found
                // a priced booking.
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (bookingInfoWithPrice) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // With no price, subtitleText becomes INVISIBLE (it keeps its space) and
                // buyOnlineCB becomes VISIBLE. With a price, subtitleText is VISIBLE and
                // buyOnlineCB keeps its GONE default.
                subtitleTextVisibility = bookingInfoWithPrice ? View.VISIBLE : View.INVISIBLE;
                if (!bookingInfoWithPrice) {
                    cancelButtonVisibility = View.VISIBLE;
                }
            } else {
                // Reached only when neither bookingInfo nor a full rebind is pending, in which
                // case the 0xa apply step below is skipped too.
                cancelButtonVisibility = View.VISIBLE;
                subtitleTextVisibility = View.VISIBLE;
            }
        } else {
            bookingInfoWithPrice = false;
            cancelButtonVisibility = View.VISIBLE;
            subtitleTextVisibility = View.VISIBLE;
        }

        // the price shows only with a price, a non-zero amount and an amount at all
        boolean amountNotZero = (dirtyFlags & 0x20L) != 0 && ViewDataBinding.safeUnbox(amount) != 0.0;
        if ((dirtyFlags & 0xeL) != 0) {
            if (!bookingInfoWithPrice) {
                amountNotZero = false;
            }
            if (amountNotZero) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        } else {
            amountNotZero = false;
        }
        // Example: a priced booking with amount 1500.0 set 0x200 above, and the amount is
        // non-null, so showPrice is true and priceVisibility stays VISIBLE. In every other case it
        // becomes INVISIBLE, which keeps the layout space.
        boolean showPrice = (dirtyFlags & 0x200L) != 0 && amount != null;
        if ((dirtyFlags & 0xeL) != 0) {
            if (!amountNotZero) {
                showPrice = false;
            }
            if (showPrice) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
            if (!showPrice) {
                priceVisibility = View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.seeBrochureCB.setVisibility(confirmButtonVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleText.setVisibility(priceVisibility);
            this.footerText.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.subtitleText.setVisibility(subtitleTextVisibility);
            this.buyOnlineCB.setVisibility(cancelButtonVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs on an amount change or a full rebind. subtitleText's text and its visibility
            // (mask 0xa) update independently of each other.
            ViewBindings.setPriceText(this.subtitleText, amount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 35, 61 and 135 match the notifyPropertyChanged calls in the three setters. Any other
        // id returns false.
        if (35 == variableId) setBookingInfo((ModelDetails) variable);
        else if (61 == variableId) setIsPaid((java.lang.Boolean) variable);
        else if (135 == variableId) setAmount((java.lang.Double) variable);
        else return false;
        return true;
    }
}
