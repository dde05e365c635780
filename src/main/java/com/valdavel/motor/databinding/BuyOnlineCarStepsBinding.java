/*
 * Binds a summary card layout that holds a title text, four included "how it works" item bindings
 * and four image views, and fills each card with a fixed title, icon and subtitle from resources.
 * All state sits in mDirtyFlags. The change callbacks and setValue OR bits into it and request a
 * rebind. executeBindings then takes and clears the bits, updates only the views whose bits are
 * set, and runs each included card's own pending bindings. invalidateAll, setLifecycleOwner and
 * hasPendingBindings reach all four cards so they stay in step with this binding.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ae.branorio.common_ui.binding2.DrawableItemBinding;

import com.valdavel.motor.R;

public class BuyOnlineCarStepsBinding extends SummaryCardsBinding  {

    /**
     * Describes the four included item layouts placed inside slot 0; their bindings land in slots
     * 2 to 5 of the binding array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps views that are found by id rather than by layout tag to slots 6 to 9 of the binding
     * array.
     */
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;

    static {
        // Ten slots cover the whole array: 0 is the root layout, 1 the title text, 2 to 5 the
        // included cards and 6 to 9 the images.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0
                , new String[]{"item_how_it_works", "item_how_it_works", "item_how_it_works", "item_how_it_works"}
                , new int[]{2, 3, 4, 5}
                , new int[]{R.layout.item_how_it_works, R.layout.item_how_it_works, R.layout.item_how_it_works, R.layout.item_how_it_works});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageIV1, 6);
        viewsWithIds.put(R.id.imageIV2, 7);
        viewsWithIds.put(R.id.imageIV3, 8);
        viewsWithIds.put(R.id.imageIV4, 9);
    }

    public BuyOnlineCarStepsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the ten-slot array that the private
        // constructor unpacks by index, so the slot numbers here, in the static block and in the
        // cast list must agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private BuyOnlineCarStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local field ids that onFieldChange dispatches (0 to 3), one for
        // each included card; the views are cast from their slots in the order the parent
        // constructor expects.
        super(bindingComponent, root, 4
                , (DrawableItemBinding) bindings[3]
                , (DrawableItemBinding) bindings[4]
                , (DrawableItemBinding) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (DrawableItemBinding) bindings[2]
                , (TextView) bindings[1]
        );
        // Linking each included card to this binding lets its changes and rebinds run as part of
        // this binding.
        this.setContainedBinding(firstCard);
        this.setContainedBinding(secondCard);
        this.setContainedBinding(thirdCard);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(fourthCard);
        this.titleText.setTag(null);
        setRootTag(root);
        // Queues the first full bind, which sets the fixed card texts and the title visibility.
        invalidateAll();
    }

    // dirty flag bits: 0x1-0x8 included cards, 0x10 value, 0x20 initial bind
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits, which does no harm because
                // 0x20 is in every mask that executeBindings tests for this binding's own views.
                mDirtyFlags = 0x20L;
        }
        fourthCard.invalidateAll();
        firstCard.invalidateAll();
        secondCard.invalidateAll();
        thirdCard.invalidateAll();
        requestRebind();
    }

    /**
     * Field id 0 is a change to the whole card and sets 0x2; any other id returns false, so the
     * change is not treated as relevant.
     */
    private boolean onChangeFourthCard(DrawableItemBinding FourthCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFirstCard(DrawableItemBinding FirstCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondCard(DrawableItemBinding SecondCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeThirdCard(DrawableItemBinding ThirdCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstCard((DrawableItemBinding) object, fieldId);
            case 1 :
                return onChangeFourthCard((DrawableItemBinding) object, fieldId);
            case 2 :
                return onChangeSecondCard((DrawableItemBinding) object, fieldId);
            case 3 :
                return onChangeThirdCard((DrawableItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Giving each card the same owner ties any LiveData the cards observe to the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        fourthCard.setLifecycleOwner(lifecycleOwner);
        firstCard.setLifecycleOwner(lifecycleOwner);
        secondCard.setLifecycleOwner(lifecycleOwner);
        thirdCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fourthCard.hasPendingBindings()) {
            return true;
        }
        if (firstCard.hasPendingBindings()) {
            return true;
        }
        if (secondCard.hasPendingBindings()) {
            return true;
        }
        if (thirdCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable setters

    @Override
    public void setValue(Boolean Value) {
        // The value is stored before the dirty bit is set, so the next executeBindings reads the
        // new value; 173 is the variable id that setVariable also routes here.
        this.value = Value;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean value = this.value;
        int valueViewVISIBLEViewGONE = 0;
        // Title visibility depends on value (0x10) and must also be worked out on the initial bind
        // (0x20).
        long valueFlags = dirtyFlags & 0x30L;

        if (valueFlags != 0) {
            // safeUnbox turns null into false. For example, value null gives View.GONE for the
            // title, while value TRUE leaves the default 0, which is View.VISIBLE.
            boolean valueBoolean = ViewDataBinding.safeUnbox(value);
            if (valueFlags != 0) {
                if(valueBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (!valueBoolean) {
                valueViewVISIBLEViewGONE = View.GONE;
            }
        }
        // The fixed resource texts and icons are applied only on a full bind, since nothing else
        // changes them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.firstCard.setTitle(getRoot().getResources().getString(R.string.buy_online_car_steps_billing_details));
            this.firstCard.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_billing_info));
            this.firstCard.setSubtitle(getRoot().getResources().getString(R.string.buy_online_car_summary_billing_details));
            this.secondCard.setTitle(getRoot().getResources().getString(R.string.buy_online_car_steps_checkout));
            this.secondCard.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_checkout_delivery));
            this.secondCard.setSubtitle(getRoot().getResources().getString(R.string.buy_online_car_summary_checkout));
            this.thirdCard.setTitle(getRoot().getResources().getString(R.string.buy_online_car_steps_enjoy_ride));
            this.thirdCard.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_enjoy_ride));
            this.thirdCard.setSubtitle(getRoot().getResources().getString(R.string.buy_online_car_summary_enjoy_ride));
            this.fourthCard.setTitle(getRoot().getResources().getString(R.string.buy_online_car_steps_payment_method));
            this.fourthCard.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_car));
            this.fourthCard.setSubtitle(getRoot().getResources().getString(R.string.buy_online_car_summary_payment_method));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.titleText.setVisibility(valueViewVISIBLEViewGONE);
        }
        // Runs each card's own pending bindings in this same pass, after the setters above have
        // given them new values.
        executeBindingsOn(this.fourthCard);
        executeBindingsOn(this.firstCard);
        executeBindingsOn(this.secondCard);
        executeBindingsOn(this.thirdCard);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 173 with a non-Boolean variable fails the cast; any other id returns false and leaves
        // the variable unhandled.
        if (173 == variableId) setValue((Boolean) variable);
        else return false;
        return true;
    }
}
