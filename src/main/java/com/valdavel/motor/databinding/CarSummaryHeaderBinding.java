/*
 * Concrete binding for a finance summary header that shows a close or back icon, a title and price
 * for a quoted car, and a footnote. Setting a FinanceViewModel or invalidating marks bits in
 * dirtyFlags and requests a rebind. executeBindings then reads the view model's result-visible and
 * quote LiveData, registers observers on them as local fields 0 and 1, and pushes the values to
 * the views. Later LiveData changes come back through onFieldChange, which sets only that field's
 * bit so the next pass rereads just that source. Icon clicks go through onClick to the screen
 * state listener.
 */
package com.valdavel.motor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;

import app.model.Brand;
import app.model.CarModel;
import app.model.StockCar;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.finance.FinanceViewModel;
import com.valdavel.motor.generated.callback.BindingClickListener;

public class CarSummaryHeaderBinding extends FinanceOptionsBinding implements BindingClickListener.ClickHandler {

    /**
     * Both this and viewIdsMap are null: the layout has no included layouts and no views looked up
     * only by id, so mapBindings locates all five views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = null;

    /**
     * The only click listener, created with source id 1; it routes icon clicks into onClick.
     */
    private final View.OnClickListener backClickListener;
    /**
     * Bits of pending work: 0x1 result-visible LiveData, 0x2 quote LiveData, 0x4 screen state, 0x8
     * view model, 0x10 full rebind; higher bits are set inside executeBindings for derived
     * branches. Access is synchronized on this because setters and field callbacks write it while
     * executeBindings reads and clears it.
     */
    private long dirtyFlags = -1L;

    public CarSummaryHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an array of five views indexed by their binding slot, which the
        // private constructor casts and passes to the superclass.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewIdsMap));
    }
    private CarSummaryHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two LiveData slots handled in
        // onFieldChange. The casts depend on slot order; for example, slot 2 must be the
        // ImageView.
        super(bindingComponent, view, 2
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the binding markers that mapBindings used to find each view.
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.footnote.setTag(null);
        setRootTag(view);
        // listeners
        this.backClickListener = new BindingClickListener(this, 1);
        // Schedules the first full pass, which attaches backClickListener and reads the view model
        // if one is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 alone is enough because each view-updating
                // check in executeBindings includes it, so every value is recomputed and the click
                // listener is attached.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 screen-state bit that
            // executeBindings never tests.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the result-visible
        // LiveData and 1 is the quote LiveData; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onBackVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onOfferChanged((androidx.lifecycle.MutableLiveData<StockCar>) object, fieldId);
        }
        return false;
    }
    private boolean onBackVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> BackVisible, int fieldId) {
        // Only whole-value changes, reported as BR._all, mark the bit; returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onOfferChanged(androidx.lifecycle.MutableLiveData<StockCar> Offer, int fieldId) {
        // Same rule for the quote slot; bit 0x2 is in the 0x1a mask but not 0x19, so only the
        // title and price are recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setScreenState(BackButtonListener ScreenState) {
        // Bit 0x4 appears in no mask in executeBindings, so this rebind changes no view. onClick
        // reads screenState at click time, so a new listener takes effect at once.
        this.screenState = ScreenState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 11 is the id that setVariable maps to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setFinanceViewModel(FinanceViewModel FinanceViewModel) {
        // Bit 0x8 is in both the 0x19 and 0x1a masks, so a new view model rereads both LiveData
        // sources and re-registers observers on them.
        this.financeViewModel = FinanceViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        BackButtonListener screenState = this.screenState;
        boolean screenStateJavaLangObjectNull = false;

        screenStateJavaLangObjectNull = (screenState) != (null);
        if (screenStateJavaLangObjectNull) {
            screenState.onEndIconClicked();
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during this pass mark
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FinanceViewModel financeViewModel = this.financeViewModel;
        // financeViewModel.getResultVisible()
        LiveData<Boolean> financeViewModelResultVisible = null;
        // financeViewModel.getResultVisible().getValue()
        Boolean financeViewModelResultVisibleGetValue = null;
        boolean resultVisible = false;
        // financeViewModel.getQuote()
        LiveData<StockCar> financeViewModelQuote = null;
        // Offer
        StockCar offer = null;
        // Offer.getBrand()
        Brand offerBrand = null;
        // Offer.getModelYear()
        String offerModelYear = null;
        // Offer.getPriceWithVatAndDiscount()
        Double offerPriceWithVatAndDiscount = null;
        // Offer.getModelYear() != null
        boolean offerModelYearJavaLangObjectNull = false;
        // Offer.getModel()
        CarModel offerModel = null;
        // Offer.getModel().getName()
        String offerModelJavaLangObjectNullModelNullName = null;
        // Offer.getBrand().getName()
        String offerBrandJavaLangObjectNullBrandNullName = null;
        String brandModelText = null;
        String yearBrandModelText = null;
        String titleText = null;
        int resultVisibility = 0;
        int formTitleVisibility = 0;

        Drawable iconAndroidAppClosedrawableIcBackArrowIconCloseDrawable = null;

        // 0x1b combines the two LiveData bits with the view-model and full-rebind bits; the
        // screen-state bit 0x4 is left out.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (financeViewModel != null) {
                        // read financeViewModel.getResultVisible()
                        financeViewModelResultVisible = financeViewModel.getResultVisible();
                    }
                    // Makes this binding the observer of slot 0 and replaces any earlier LiveData
                    // there; a null argument leaves the slot unobserved.
                    updateLiveDataRegistration(0, financeViewModelResultVisible);

                    if (financeViewModelResultVisible != null) {
                        financeViewModelResultVisibleGetValue = financeViewModelResultVisible.getValue();
                    }
                    // safeUnbox turns a missing view model, missing LiveData or null value into
                    // false. In that case the icon is the close drawable, the title and subtitle
                    // are hidden, and the footnote is visible.
                    resultVisible = ViewDataBinding.safeUnbox(financeViewModelResultVisibleGetValue);

                    if (resultVisible) {
                        dirtyFlags |= 0x100L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x800L;
                    }

                    // Example: resultVisible true gives the back arrow, a VISIBLE title and
                    // subtitle, and a GONE footnote; false gives the close icon and the reverse.
                    if (!resultVisible) {
                        iconAndroidAppClosedrawableIcBackArrowIconCloseDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_close);
                    } else {
                        iconAndroidAppClosedrawableIcBackArrowIconCloseDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_back_arrow);
                    }
                    resultVisibility = resultVisible ? View.VISIBLE : View.GONE;

                    if ((dirtyFlags & 0x19L) != 0) {
                        dirtyFlags |= !resultVisible ? 0x40L : 0x20L;
                    }
                    formTitleVisibility = !resultVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (financeViewModel != null) {
                        // read financeViewModel.getQuote()
                        financeViewModelQuote = financeViewModel.getQuote();
                    }
                    // Slot 1 observes the quote, so a new StockCar value comes back through
                    // onOfferChanged as bit 0x2.
                    updateLiveDataRegistration(1, financeViewModelQuote);

                    if (financeViewModelQuote != null) {
                        offer = financeViewModelQuote.getValue();
                    }

                    if (offer != null) {
                        offerPriceWithVatAndDiscount = offer.getPriceWithVatAndDiscount();
                        offerModelYear = offer.getModelYear();
                    }
                    // The model year picks the title format. The choice is recorded as 0x400 when
                    // the year is present or 0x200 when it is absent, for the text block below.
                    offerModelYearJavaLangObjectNull = (offerModelYear) != (null);

                    if (offerModelYearJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
            }
        }
        // 0x600 is set only by the quote branch above, so the names are read only in a pass where
        // the quote was reread.
        if ((dirtyFlags & 0x600L) != 0) {

                if (offer != null) {
                    offerModel = offer.getModel();
                    offerBrand = offer.getBrand();
                }
                if (offerModel != null) {
                    // read Offer.getModel().getName()
                    offerModelJavaLangObjectNullModelNullName = offerModel.getName();
                }
                if (offerBrand != null) {
                    // read Offer.getBrand().getName()
                    offerBrandJavaLangObjectNullBrandNullName = offerBrand.getName();
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    // Example: brand name B and model name M give "B M". String.format writes a
                    // null name as the text null.
                    brandModelText = String.format("%s %s", offerBrandJavaLangObjectNullBrandNullName, offerModelJavaLangObjectNullModelNullName);
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    // Example: model year Y, brand B and model M give "Y B M".
                    yearBrandModelText = String.format("%s %s %s", offerModelYear, offerBrandJavaLangObjectNullBrandNullName, offerModelJavaLangObjectNullModelNullName);
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // Recomputed whenever the quote or view model changed. With no offer the model
                // year is null, so the brand-and-model form is chosen.
                titleText = offerModelYearJavaLangObjectNull ? yearBrandModelText : brandModelText;
        }

        if ((dirtyFlags & 0x10L) != 0) {

                // Attached only on a full invalidation, since the listener object never changes.
                this.icon.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // The drawable and both visibilities come from the 0x19 branch above, so this
                // block uses the same mask.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconAndroidAppClosedrawableIcBackArrowIconCloseDrawable);
                this.title.setVisibility(resultVisibility);
                this.subtitle.setVisibility(resultVisibility);
                this.footnote.setVisibility(formTitleVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
                // Receives null when there is no offer, because the price is read only from a
                // non-null StockCar.
                ViewBindings.setPriceText(this.subtitle, offerPriceWithVatAndDiscount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 11 and 168 match the ids the two setters notify. Any other id returns false, telling
        // the caller the variable does not belong to this layout.
        if (11 == variableId) setScreenState((BackButtonListener) variable);
        else if (168 == variableId) setFinanceViewModel((FinanceViewModel) variable);
        else return false;
        return true;
    }
}
