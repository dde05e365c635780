/*
 * Binds one recall card to a Car model and a cancel listener. setModel marks bit 0x1, setItem
 * marks bit 0x2, and a full rebind uses 0x4. executeBindings reads the booking, its category and
 * the recall title from the model and passes them to ViewBindings helpers. The card root gets one
 * click listener on a full pass, and each click calls the current listener's onCancelled.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CancelListener;
import app.model.Booking;
import app.model.Car;
import app.model.PaymentStatus;
import app.model.Recall;

public class RecallCardBindingImpl extends ListItemBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no binding expressions. They get slots 8 and 9 so
        // mapBindings can hand them to the superclass.
        sViewsWithIds.put(R.id.serviceCardView, 8);
        sViewsWithIds.put(R.id.iconIV, 9);
    }
    /**
     * Created once in the constructor with callback id 1; it forwards clicks to onClick below.
     */
    private final View.OnClickListener mCallback42;

    @Override
    public void setModel(Car Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Bit 0x2 appears in no mask in executeBindings, so a new listener triggers a pass that
     * changes no view. onClick reads listItem at click time instead.
     */
    @Override
    public void setItem(CancelListener Item) {
        this.listItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    public RecallCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecallCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[9]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (MaterialCardView) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.root.setTag(null);
        this.badgeText.setTag(null);
        this.root.setTag(null);
        this.detailsPanel.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new BindingClickListener(this, 1);
        // invalidateAll runs after mCallback42 is assigned, so the first pass can attach it.
        invalidateAll();
    }

    /**
     * Bit 0x4 alone satisfies both the model mask 0x5 and the click mask 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * callbackId and the view are ignored. The listener is copied to a local, so the null check
     * and the call use the same reference even if setItem runs in between. With a null listener
     * the click does nothing.
     */
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // listItem
        CancelListener listItem = this.listItem;
        // listItem != null
        boolean listItemJavaLangObjectNull = false;



        listItemJavaLangObjectNull = (listItem) != (null);
        if (listItemJavaLangObjectNull) {

            listItem.onCancelled();
        }
    }

    /**
     * No observable fields are registered (the superclass gets a count of 0), so changes never
     * arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Variables
        java.lang.String modelRecall = null;
        Recall recall = null;
        java.lang.String recallJavaLangObjectNull = null;
        Car model = this.model;
        Booking modelBooking = null;
        PaymentStatus bookingStatus = null;
        boolean isRecallNull = false;

        // Runs on a model change or a full pass. A null model, booking or recall leaves the
        // derived values null, and the helpers below then receive null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.booking
                    modelBooking = model.getBooking();
                    // read model.recall
                    recall = model.getRecall();
                }


                if (modelBooking != null) {
                    // read model.booking.category
                    bookingStatus = modelBooking.getCategory();
                }
                if (recall != null) {
                    // read model.recall.title
                    modelRecall = recall.getTitle();
                }


                isRecallNull = (modelRecall) == (null);
            // Bits 0x8 and 0x10 only record the title branch in the local copy.
            if((dirtyFlags & 0x5L) != 0) {
                if(isRecallNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // A null recall title becomes an empty string before it reaches the title view.
        if ((dirtyFlags & 0x5L) != 0) {

                // read model.recall.title == null ? "" : model.recall.title
                recallJavaLangObjectNull = ((isRecallNull) ? ("") : (modelRecall));
        }
        // Only a full pass attaches the click listener; model and item changes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(mCallback42);
        }
        // The description and subtitle helpers receive the whole Car, while the icon and status
        // text helpers receive only the booking.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindings.setCategoryText(this.badgeText, bookingStatus);
            ViewBindings.setRecallText(this.descriptionText, model);
            ViewBindings.setRecallVisibility(this.subtitleText, model);
            TextViewBindingAdapter.setText(this.titleText, recallJavaLangObjectNull);
            ViewBindings.setBookingStatusIcon(this.imageView, modelBooking);
            ViewBindings.setBookingStatusText(this.priceText, modelBooking);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Routes id 23 to setModel and id 148 to setItem; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) setModel((Car) variable);
        else if (148 == variableId) setItem((CancelListener) variable);
        else return false;
        return true;
    }
}
