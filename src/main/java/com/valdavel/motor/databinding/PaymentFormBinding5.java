/*
 * Binds the payment form screen to a PaymentFormViewModel, whose nine LiveData values and seven
 * included layout bindings feed headers, amount texts, radio tints and four chip bindings. Each
 * source owns an observable slot, and a change there sets bit 1 << slot in dirtyFlags;
 * setViewModel sets 0x20000, and invalidateAll replaces the flags with 0x40000. executeBindings
 * snapshots and clears the flags and reads only the LiveData whose masks are hit. It then derives
 * extra local bits from the payment type to choose which price to fetch, writes the views and
 * flushes every included binding. setLifecycleOwner and hasPendingBindings also pass through to
 * the included bindings.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.binding2.AmountCardBinding;
import ae.branorio.common_ui.binding2.MaterialCardBinding2;
import ae.branorio.common_ui.binding2.RatingBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.paymentform.PaymentFormViewModel;

import app.model.BookingType;
import app.model.PaymentProviders;
import app.model.RoutingOption;
import app.model.StockCar;

public class PaymentFormBinding5 extends PaymentFormBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout mboundView1;
    /**
     * Bits 0x1 to 0x8000 mark observable slots 0 to 15, 0x20000 a new view model and 0x40000 a
     * full refresh; higher bits exist only in the local copy inside executeBindings and are never
     * stored here.
     */
    private long dirtyFlags;

    static {
        // Index 1 hosts three included layouts stored at 7 to 9, and index 6, the LinearLayout,
        // hosts four copies of one layout at 10 to 13; 26 is the total size of the mapped array,
        // the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, new String[]{"layout_car_model", "grey_action_button", "grey_action_button"}, new int[]{7, 8, 9}, new int[]{R.layout.layout_car_model, R.layout.grey_action_button, R.layout.grey_action_button});
        sIncludes.setIncludes(6, new String[]{"tabby_installment_decs", "tabby_installment_decs", "tabby_installment_decs", "tabby_installment_decs"}, new int[]{10, 11, 12, 13}, new int[]{R.layout.tabby_installment_decs, R.layout.tabby_installment_decs, R.layout.tabby_installment_decs, R.layout.tabby_installment_decs});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainSV, 14);
        sViewsWithIds.put(R.id.yourCarTV, 15);
        sViewsWithIds.put(R.id.yourDetailsTv, 16);
        sViewsWithIds.put(R.id.editDetailsTv, 17);
        sViewsWithIds.put(R.id.yourBillingAddressTV, 18);
        sViewsWithIds.put(R.id.editBillingAddressTv, 19);
        sViewsWithIds.put(R.id.paymentOptionsConstLay, 20);
        sViewsWithIds.put(R.id.paymentOptionsTV, 21);
        sViewsWithIds.put(R.id.smartRouteConsLay, 22);
        sViewsWithIds.put(R.id.tabbyConsLay, 23);
        sViewsWithIds.put(R.id.tabbyIV, 24);
        sViewsWithIds.put(R.id.tabbyInfoIV, 25);
    }

    public PaymentFormBinding5(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, PaymentFormBinding5.sIncludes, PaymentFormBinding5.sViewsWithIds));
    }

    private PaymentFormBinding5(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 16 passed up is the number of observable slots, 0 to 15, that onFieldChange
        // dispatches on; the array indices here must agree with the static tables above or the
        // casts fail.
        super(bindingComponent, view, 16, (MaterialCardBinding2) array[9], (AmountCardBinding) array[7], (MaterialCardBinding2) array[8], (TextView) array[19], (TextView) array[17], (ScrollView) array[14], (ConstraintLayout) array[20], (TextView) array[21], (ConstraintLayout) array[22], (TextView) array[3], (RadioButton) array[2], (ConstraintLayout) array[23], (TextView) array[5], (RatingBinding) array[10], (RatingBinding) array[13], (ImageView) array[24], (ImageView) array[25], (LinearLayout) array[6], (RadioButton) array[4], (RatingBinding) array[11], (RatingBinding) array[12], (TextView) array[18], (TextView) array[15], (TextView) array[16]);
        this.dirtyFlags = -1L;
        // Each included binding is registered as a child of this one, which is why executeBindings
        // flushes them itself at the end of every pass.
        this.setContainedBinding(this.includeHeader);
        this.setContainedBinding(this.includeSearch);
        this.setContainedBinding(this.includeMap);
        (this.rootLayout = (ConstraintLayout) array[0]).setTag(null);
        (this.mboundView1 = (ConstraintLayout) array[1]).setTag(null);
        this.selectedText.setTag(null);
        this.radioFirst.setTag(null);
        this.clearText.setTag(null);
        this.setContainedBinding(this.chipFirst);
        this.setContainedBinding(this.chipSecond);
        this.tabbyInstallmentLL.setTag(null);
        this.radioSecond.setTag(null);
        this.setContainedBinding(this.chipThird);
        this.setContainedBinding(this.chipFourth);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Only a change reported with id 0 marks slot 1 dirty; any other id is ignored and returns
     * false, so no rebind is requested. Every handler below follows this pattern with its own bit.
     */
    private boolean onChangeCarModelView(final MaterialCardBinding2 obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCarModelInfo(final AmountCardBinding obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBillingAddressButton(final MaterialCardBinding2 obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDetailsButton(final RatingBinding obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTabbyInfo(final RatingBinding obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePaymentButton(final RatingBinding obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTabbyButton(final RatingBinding obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 9, which executeBindings fills with getFormattedPhoneNumber, so bit 0x200
     * refreshes the combined e-mail and phone badge.
     */
    private boolean onChangeTabbyDescription(final MutableLiveData<String> obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 3, the getTokenId LiveData; bit 0x8 makes executeBindings pass the new token to
     * setRadioEnabledForTabby.
     */
    private boolean onChangeYourCarText(final MutableLiveData<String> obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 12, the getPaymentResult LiveData; bit 0x1000 recomputes both radio tints.
     */
    private boolean onChangePaymentOption(final MutableLiveData<RoutingOption> obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 10, the getPaymentType LiveData; bit 0x400 recomputes which amount the texts
     * and chips show.
     */
    private boolean onChangePaymentType(final MutableLiveData<BookingType> obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCarModelText(final MutableLiveData<String> obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 14, the getSelectedProduct LiveData; bit 0x4000 refreshes the item and, through
     * the amount mask, every shown price.
     */
    private boolean onChangeServiceInfo(final MutableLiveData<StockCar> obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 6, the getEmail LiveData, which shares the badge text with slot 9.
     */
    private boolean onChangeBillingAddressText(final MutableLiveData<String> obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 7, the getEmirate LiveData, which drives the header badge text.
     */
    private boolean onChangeDetailsText(final MutableLiveData<String> obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 11, the getFullName LiveData, which becomes the subtitle of includeMap.
     */
    private boolean onChangeTabbyText(final MutableLiveData<String> obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a full refresh replaces any pending bits, since every
            // view-writing mask in executeBindings includes 0x40000.
            this.dirtyFlags = 262144L;
        }
        // The included bindings keep their own flags, so they are invalidated too; the
        // executeBindingsOn calls that follow then redraw them fully as well.
        this.includeSearch.invalidateAll();
        this.includeMap.invalidateAll();
        this.includeHeader.invalidateAll();
        this.chipFirst.invalidateAll();
        this.chipThird.invalidateAll();
        this.chipFourth.invalidateAll();
        this.chipSecond.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot numbers must match the updateLiveDataRegistration calls in executeBindings. Slot 2,
        // for example, is the getAddress1 LiveData and sets bit 0x4. The casts assume each
        // slot only ever holds the type named here.
        switch (n) {
            default: {
                return false;
            }
            case 15: {
                return this.onChangeTabbyInfo((RatingBinding) o, n2);
            }
            case 14: {
                return this.onChangeServiceInfo((MutableLiveData<StockCar>) o, n2);
            }
            case 13: {
                return this.onChangeTabbyButton((RatingBinding) o, n2);
            }
            case 12: {
                return this.onChangePaymentOption((MutableLiveData<RoutingOption>) o, n2);
            }
            case 11: {
                return this.onChangeTabbyText((MutableLiveData<String>) o, n2);
            }
            case 10: {
                return this.onChangePaymentType((MutableLiveData<BookingType>) o, n2);
            }
            case 9: {
                return this.onChangeTabbyDescription((MutableLiveData<String>) o, n2);
            }
            case 8: {
                return this.onChangeBillingAddressButton((MaterialCardBinding2) o, n2);
            }
            case 7: {
                return this.onChangeDetailsText((MutableLiveData<String>) o, n2);
            }
            case 6: {
                return this.onChangeBillingAddressText((MutableLiveData<String>) o, n2);
            }
            case 5: {
                return this.onChangeCarModelInfo((AmountCardBinding) o, n2);
            }
            case 4: {
                return this.onChangePaymentButton((RatingBinding) o, n2);
            }
            case 3: {
                return this.onChangeYourCarText((MutableLiveData<String>) o, n2);
            }
            case 2: {
                return this.onChangeCarModelText((MutableLiveData<String>) o, n2);
            }
            case 1: {
                return this.onChangeCarModelView((MaterialCardBinding2) o, n2);
            }
            case 0: {
                return this.onChangeDetailsButton((RatingBinding) o, n2);
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The same owner goes to every included binding so their LiveData observers follow the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeSearch.setLifecycleOwner(lifecycleOwner);
        this.includeMap.setLifecycleOwner(lifecycleOwner);
        this.includeHeader.setLifecycleOwner(lifecycleOwner);
        this.chipFirst.setLifecycleOwner(lifecycleOwner);
        this.chipThird.setLifecycleOwner(lifecycleOwner);
        this.chipFourth.setLifecycleOwner(lifecycleOwner);
        this.chipSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(final PaymentFormViewModel javaViewModel) {
        this.viewModel = javaViewModel;
        synchronized (this) {
            // Every LiveData mask in executeBindings contains 0x20000, so a new view model
            // re-reads and re-registers all nine sources; a null view model leaves each slot with
            // null and every derived value null or false.
            this.dirtyFlags |= 0x20000L;
        }
        this.notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PaymentFormViewModel javaViewModel = this.viewModel;
        boolean isPreOrder = false;
        String carModelText;
        String emailWithPhoneNumber;
        String emirateText;
        BookingType paymentType;
        boolean isPayFull;
        String fullName;
        int smartRouteTint;
        int tabbyTint;
        LiveData selectedProductData;
        StockCar selectedProduct;
        String tokenId;
        // The mask 0x65ecc covers the view model bit, the refresh bit and all nine LiveData slots;
        // when none is set, every derived value takes its empty default in the else branch.
        if ((dirtyFlags & 0x65eccL) != 0L) {
            if ((dirtyFlags & 0x60004L) != 0L) {
                LiveData address1Data;
                if (javaViewModel != null) {
                    address1Data = javaViewModel.getAddress1();
                } else {
                    address1Data = null;
                }
                // updateLiveDataRegistration observes this LiveData in slot 2 with the lifecycle
                // owner, so later value changes come back through onFieldChange; passing null
                // drops whatever was registered there before.
                this.updateLiveDataRegistration(2, address1Data);
                if (address1Data != null) {
                    carModelText = (String) address1Data.getValue();
                } else {
                    carModelText = null;
                }
            } else {
                carModelText = null;
            }
            if ((dirtyFlags & 0x60008L) != 0L) {
                LiveData tokenIdData;
                if (javaViewModel != null) {
                    tokenIdData = javaViewModel.getTokenId();
                } else {
                    tokenIdData = null;
                }
                this.updateLiveDataRegistration(3, tokenIdData);
                if (tokenIdData != null) {
                    tokenId = (String) tokenIdData.getValue();
                } else {
                    tokenId = null;
                }
            } else {
                tokenId = null;
            }
            if ((dirtyFlags & 0x60240L) != 0L) {
                LiveData emailData;
                LiveData formattedPhoneNumberData;
                if (javaViewModel != null) {
                    emailData = javaViewModel.getEmail();
                    formattedPhoneNumberData = javaViewModel.getFormattedPhoneNumber();
                } else {
                    formattedPhoneNumberData = null;
                    emailData = null;
                }
                this.updateLiveDataRegistration(6, emailData);
                this.updateLiveDataRegistration(9, formattedPhoneNumberData);
                // A null e-mail or phone number is formatted as the literal text "null", so the line
                // always has two parts. For example, "Sam" and null give "Sam\nnull".
                emailWithPhoneNumber = String.format("%s\n%s", emailData != null ? (String) emailData.getValue() : null,
                        formattedPhoneNumberData != null ? (String) formattedPhoneNumberData.getValue() : null);
            } else {
                emailWithPhoneNumber = null;
            }
            if ((dirtyFlags & 0x60080L) != 0L) {
                LiveData emirateData;
                if (javaViewModel != null) {
                    emirateData = javaViewModel.getEmirate();
                } else {
                    emirateData = null;
                }
                this.updateLiveDataRegistration(7, emirateData);
                String emirate = emirateData != null ? (String) emirateData.getValue() : null;
                // The emirate is substituted into the emirate_uae resource format.
                emirateText = String.format(this.getRoot().getResources().getString(R.string.emirate_uae), emirate);
            } else {
                emirateText = null;
            }
            // The mask includes the product bit 0x4000 as well as the payment type bit, because
            // the shown amount depends on both: a new product with an unchanged type still
            // re-decides which price to show.
            final long paymentTypeFlags = dirtyFlags & 0x64400L;
            if (paymentTypeFlags != 0L) {
                LiveData paymentTypeData;
                if (javaViewModel != null) {
                    paymentTypeData = javaViewModel.getPaymentType();
                } else {
                    paymentTypeData = null;
                }
                this.updateLiveDataRegistration(10, paymentTypeData);
                if (paymentTypeData != null) {
                    paymentType = (BookingType) paymentTypeData.getValue();
                } else {
                    paymentType = null;
                }
                // A null payment type counts as not paying in full.
                isPayFull = paymentType == BookingType.PAY_FULL;
                if (paymentTypeFlags != 0L) {
                    // These bits live only in the local copy: paying in full requests the
                    // discounted price through 0x4000000 and 0x10000000, and anything else
                    // requests the reserve amount through 0x8000000 and a pre-order check through
                    // 0x2000000.
                    if (isPayFull) {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x8000000L;
                    }
                }
            } else {
                paymentType = null;
                isPayFull = false;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                LiveData fullNameData;
                if (javaViewModel != null) {
                    fullNameData = javaViewModel.getFullName();
                } else {
                    fullNameData = null;
                }
                this.updateLiveDataRegistration(11, fullNameData);
                if (fullNameData != null) {
                    fullName = (String) fullNameData.getValue();
                } else {
                    fullName = null;
                }
            } else {
                fullName = null;
            }
            final long paymentOptionFlags = dirtyFlags & 0x61000L;
            if (paymentOptionFlags != 0L) {
                LiveData paymentOptionData;
                if (javaViewModel != null) {
                    paymentOptionData = javaViewModel.getPaymentResult();
                } else {
                    paymentOptionData = null;
                }
                this.updateLiveDataRegistration(12, paymentOptionData);
                RoutingOption paymentOption;
                if (paymentOptionData != null) {
                    paymentOption = (RoutingOption) paymentOptionData.getValue();
                } else {
                    paymentOption = null;
                }
                // A null payment result matches neither option, so both radios get the grayLight
                // tint; SMART_ROUTE tints the first radio orange and TABBY the second.
                final boolean isSmartRoute = paymentOption == RoutingOption.SMART_ROUTE;
                final boolean isTabby = paymentOption == RoutingOption.TABBY;
                if (paymentOptionFlags != 0L) {
                    dirtyFlags |= isSmartRoute ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x61000L) != 0L) {
                    dirtyFlags |= isTabby ? 0x1000000L : 0x800000L;
                }
                smartRouteTint = isSmartRoute ? ViewDataBinding.getColorFromResource(this.radioFirst, R.color.orange)
                        : ViewDataBinding.getColorFromResource(this.radioFirst, R.color.grayLight);
                tabbyTint = isTabby ? ViewDataBinding.getColorFromResource(this.radioSecond, R.color.orange)
                        : ViewDataBinding.getColorFromResource(this.radioSecond, R.color.grayLight);
            } else {
                tabbyTint = 0;
                smartRouteTint = 0;
            }
            // The product is read here only when its own slot, the view model or a refresh is
            // flagged; a change to the payment type alone leaves selectedProduct null, which is
            // why it is fetched again further down.
            if ((dirtyFlags & 0x64000L) != 0L) {
                if (javaViewModel != null) {
                    selectedProductData = javaViewModel.getSelectedProduct();
                } else {
                    selectedProductData = null;
                }
                this.updateLiveDataRegistration(14, selectedProductData);
                if (selectedProductData != null) {
                    selectedProduct = (StockCar) selectedProductData.getValue();
                } else {
                    selectedProduct = null;
                }
            } else {
                selectedProductData = null;
                selectedProduct = null;
            }
        } else {
            carModelText = null;
            tokenId = null;
            selectedProductData = null;
            selectedProduct = null;
            emailWithPhoneNumber = null;
            emirateText = null;
            paymentType = null;
            fullName = null;
            tabbyTint = 0;
            smartRouteTint = 0;
            isPayFull = false;
        }
        // Runs only when the type is not PAY_FULL: PRE_ORDER adds 0x400000 to fetch the pre-order
        // amount, and any other type adds 0x200000 to fetch the reserve amount again.
        final long reservationFlags = dirtyFlags & 0x2000000L;
        if (reservationFlags != 0L) {
            if (paymentType == BookingType.PRE_ORDER) {
                isPreOrder = true;
            }
            if (reservationFlags != 0L) {
                if (isPreOrder) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        PaymentProviders paymentProviders;
        Double reserveAmount;
        Double priceWithVatAndDiscount;
        // Example: only the payment type changes to PAY_FULL, setting bit 0x400. The earlier
        // product read is skipped, so the product is fetched and slot 14 re-registered here, and
        // 0x10000000 then leads to getPriceWithVatAndDiscount. A null product or null providers
        // leave the amount null.
        if ((dirtyFlags & 0x1c000000L) != 0L) {
            if (javaViewModel != null) {
                selectedProductData = javaViewModel.getSelectedProduct();
            }
            this.updateLiveDataRegistration(14, selectedProductData);
            if (selectedProductData != null) {
                selectedProduct = (StockCar) selectedProductData.getValue();
            }
            if ((dirtyFlags & 0x8000000L) != 0L) {
                if (selectedProduct != null) {
                    paymentProviders = selectedProduct.getPaymentProviders();
                } else {
                    paymentProviders = null;
                }
                if (paymentProviders != null) {
                    reserveAmount = paymentProviders.getReserveAmount();
                } else {
                    reserveAmount = null;
                }
            } else {
                paymentProviders = null;
                reserveAmount = null;
            }
            if ((dirtyFlags & 0x14000000L) != 0L && selectedProduct != null) {
                priceWithVatAndDiscount = selectedProduct.getPriceWithVatAndDiscount();
            } else {
                priceWithVatAndDiscount = null;
            }
        } else {
            paymentProviders = null;
            reserveAmount = null;
            priceWithVatAndDiscount = null;
        }
        final long amountFlags = dirtyFlags & 0x64400L;
        // Paying in full shows the discounted price, otherwise the reservation amount
        Double displayedAmount;
        if (amountFlags != 0L) {
            displayedAmount = isPayFull ? priceWithVatAndDiscount : reserveAmount;
        } else {
            displayedAmount = null;
        }
        Double preOrderAmount;
        // The product is fetched again for the same reason as above; paymentProviders may already
        // hold the value read in the previous block.
        if ((dirtyFlags & 0x600000L) != 0L) {
            if (javaViewModel != null) {
                selectedProductData = javaViewModel.getSelectedProduct();
            }
            this.updateLiveDataRegistration(14, selectedProductData);
            if (selectedProductData != null) {
                selectedProduct = (StockCar) selectedProductData.getValue();
            }
            if (selectedProduct != null) {
                paymentProviders = selectedProduct.getPaymentProviders();
            }
            if ((dirtyFlags & 0x200000L) != 0L && paymentProviders != null) {
                reserveAmount = paymentProviders.getReserveAmount();
            }
            if ((dirtyFlags & 0x400000L) != 0L && paymentProviders != null) {
                preOrderAmount = paymentProviders.getPreOrderAmount();
            } else {
                preOrderAmount = null;
            }
        } else {
            preOrderAmount = null;
        }
        // When the type is neither PAY_FULL nor PRE_ORDER, the reserve amount stands in for the
        // pre-order amount. When paying in full, this branch nulls preOrderAmount and the next
        // line uses the full price instead.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (!isPreOrder) {
                preOrderAmount = reserveAmount;
            }
        } else {
            preOrderAmount = null;
        }
        // Worked cases: PAY_FULL gives the four chips the discounted price; PRE_ORDER gives them
        // getPreOrderAmount while the two texts still show the reserve amount; a null or other
        // type gives both the reserve amount.
        final Double installmentAmount = amountFlags != 0L ? (isPayFull ? priceWithVatAndDiscount : preOrderAmount) : null;
        // One-time setup on a full refresh only: both cards are selected, given an empty title and
        // a background, and disabled, and the four chips get fixed counts of 1, 4, 2 and 3. A view
        // model change alone does not repeat it.
        if ((dirtyFlags & 0x40000L) != 0x0L) {
            this.includeHeader.setSelected(true);
            this.includeHeader.setTitle("");
            this.includeHeader.setBackground(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_billing_address));
            this.includeHeader.setEnabled(false);
            this.includeMap.setSelected(true);
            this.includeMap.setTitle("");
            this.includeMap.setBackground(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_details));
            this.includeMap.setEnabled(false);
            this.chipFirst.setCount(1);
            this.chipSecond.setCount(4);
            this.chipThird.setCount(2);
            this.chipFourth.setCount(3);
        }
        // Each view is written only when its source bit, 0x20000 or 0x40000 is set, so untouched
        // views keep their current values.
        if ((dirtyFlags & 0x60004L) != 0x0L) {
            this.includeHeader.setSubtitle(carModelText);
        }
        if ((dirtyFlags & 0x60080L) != 0x0L) {
            this.includeHeader.setBadgeText(emirateText);
        }
        if ((dirtyFlags & 0x64000L) != 0x0L) {
            this.includeSearch.setItem(selectedProduct);
        }
        if ((dirtyFlags & 0x60800L) != 0x0L) {
            this.includeMap.setSubtitle(fullName);
        }
        if ((dirtyFlags & 0x60240L) != 0x0L) {
            this.includeMap.setBadgeText(emailWithPhoneNumber);
        }
        if (amountFlags != 0x0L) {
            ViewBindings.setSmartRouteText(this.selectedText, displayedAmount);
            ViewBindings.setTabbyText(this.clearText, displayedAmount);
            this.chipFirst.setRating(installmentAmount);
            this.chipSecond.setRating(installmentAmount);
            this.chipThird.setRating(installmentAmount);
            this.chipFourth.setRating(installmentAmount);
        }
        // setButtonTintList exists only from API 21, so on older builds the tints are computed but
        // never applied.
        if ((dirtyFlags & 0x61000L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.radioFirst.setButtonTintList(Converters.convertColorToColorStateList(smartRouteTint));
            this.radioSecond.setButtonTintList(Converters.convertColorToColorStateList(tabbyTint));
        }
        if ((dirtyFlags & 0x60008L) != 0x0L) {
            ViewBindings.setRadioEnabledForTabby(this.radioSecond, tokenId);
        }
        // The included bindings are flushed on every pass. Changes in slots 0, 1, 4, 5, 8, 13 and
        // 15 only set dirty bits and write no view of this class directly.
        ViewDataBinding.executeBindingsOn(this.includeSearch);
        ViewDataBinding.executeBindingsOn(this.includeMap);
        ViewDataBinding.executeBindingsOn(this.includeHeader);
        ViewDataBinding.executeBindingsOn(this.chipFirst);
        ViewDataBinding.executeBindingsOn(this.chipThird);
        ViewDataBinding.executeBindingsOn(this.chipFourth);
        ViewDataBinding.executeBindingsOn(this.chipSecond);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The binding's own flags are checked first under the lock; otherwise a pending change in
        // any of the seven included bindings still counts as pending.
        return this.includeSearch.hasPendingBindings() || this.includeMap.hasPendingBindings() || this.includeHeader.hasPendingBindings() || this.chipFirst.hasPendingBindings() || this.chipThird.hasPendingBindings() || this.chipFourth.hasPendingBindings() || this.chipSecond.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted, and a value of another type fails the cast; any other id
        // returns false and changes nothing.
        if (168 == variableId) setViewModel((PaymentFormViewModel) variable);
        else return false;
        return true;
    }
}
