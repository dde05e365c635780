/*
 * Binds a payment form's car summary: it watches the view model's selected product and payment
 * type LiveData, shows the product's first image and hands the product to an included amount card,
 * and shows the lease section and payment texts according to the payment type. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears those bits, updates only the views whose inputs changed, then runs the
 * included card's own bindings. The included card shares the lifecycle owner and is counted in
 * hasPendingBindings and invalidateAll.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.binding2.AmountCardBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.BookingType;
import app.model.StockCar;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.paymentform.PaymentFormViewModel;

import java.util.List;

public class CarLeaseInfoBinding extends FragmentPaymentCarInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots; slot 1 (the car container) hosts the included layout, which receives
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"layout_car_model"},
                new int[]{6},
                new int[]{R.layout.layout_car_model});
        // Views with ids but no expressions get slots 7 to 9 so the superclass constructor can
        // receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentNSL, 7);
        sViewsWithIds.put(R.id.yourCarTV, 8);
        sViewsWithIds.put(R.id.carCV, 9);
    }

    @NonNull
    private final LinearLayout leaseLayout;
    @NonNull
    private final ConstraintLayout carContainer;
    @NonNull
    private final ImageView carImage;
    // Dirty bits: 0x1 car model layout, 0x2 selected product, 0x4 payment type, 0x8 view model, 0x10 rebind all
    private long mDirtyFlags = -1L;

    public CarLeaseInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private CarLeaseInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 the included card, 1 the selected
        // product LiveData, 2 the payment type LiveData, matching onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.cardview.widget.CardView) bindings[9], (TextView) bindings[4]
                , (AmountCardBinding) bindings[6], (ConstraintLayout) bindings[0]
                , (NestedScrollView) bindings[7], (TextView) bindings[3]
                , (TextView) bindings[8]);
        titleText.setTag(null);
        setContainedBinding(this.supportCard);
        carContainer = (ConstraintLayout) bindings[1];
        carContainer.setTag(null);
        carImage = (ImageView) bindings[2];
        carImage.setTag(null);
        leaseLayout = (LinearLayout) bindings[5];
        leaseLayout.setTag(null);
        contentLayout.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onChange handler reacts only to a whole-object change (BR._all); any other field id
     * returns false and schedules nothing.
     */
    private boolean onChangeCarModel(AmountCardBinding amountCardBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeaseType(MutableLiveData<BookingType> bookingTypeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCarDetails(MutableLiveData<StockCar> stockCarLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        supportCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (supportCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PaymentFormViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.supportCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCarModel((AmountCardBinding) object, fieldId);
            case 1:
                return onChangeCarDetails((MutableLiveData<StockCar>) object, fieldId);
            case 2:
                return onChangeLeaseType((MutableLiveData<BookingType>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change flagged while this method
        // runs stays in mDirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentFormViewModel viewModel = mViewModel;
        List<String> carModelImages = null;
        String carModelImages0 = null;
        BookingType paymentTypeLiveDataModel = null;
        LiveData<BookingType> paymentTypeLiveData = null;
        StockCar carModelModel = null;
        LiveData<StockCar> carModelLiveData = null;
        boolean paymentTypeLiveDataModelLease = false;
        int paymentTypeLiveDataModelLeaseViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1eL) != 0) {

            // 0x1a is selected product, view model or rebind-all. A null view model or LiveData
            // passes null to updateLiveDataRegistration, dropping the old observer, and leaves the
            // image null.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSelectedProduct()
                    carModelLiveData = viewModel.getSelectedProduct();
                }
                updateLiveDataRegistration(1, carModelLiveData);

                if (carModelLiveData != null) {
                    // read viewModel.getSelectedProduct().getValue()
                    carModelModel = carModelLiveData.getValue();
                }

                if (carModelModel != null) {
                    // read viewModel.getSelectedProduct().getValue().getImages()
                    carModelImages = carModelModel.getImages();
                }

                // Only the first image is shown; a null or empty list leaves carModelImages0 null,
                // which loadImageUrl then receives.
                if (carModelImages != null && !carModelImages.isEmpty()) {
                    // read viewModel.getSelectedProduct().getValue().getImages()[0]
                    carModelImages0 = carModelImages.get(0);
                }
            }
            // 0x1c is payment type, view model or rebind-all; for example a payment-type change
            // alone (0x4) runs this branch but skips the product branch, so the image is not
            // reloaded.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPaymentType()
                    paymentTypeLiveData = viewModel.getPaymentType();
                }
                updateLiveDataRegistration(2, paymentTypeLiveData);

                if (paymentTypeLiveData != null) {
                    // read viewModel.getPaymentType().getValue()
                    paymentTypeLiveDataModel = paymentTypeLiveData.getValue();
                }

                // read viewModel.getPaymentType().getValue() == BookingType.LEASE
                paymentTypeLiveDataModelLease = (paymentTypeLiveDataModel) == (BookingType.LEASE);
                // A null payment type compares unequal to LEASE, so the lease section is GONE
                // until a value arrives.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(paymentTypeLiveDataModelLease) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.getPaymentType().getValue() == BookingType.LEASE ? View.VISIBLE : View.GONE
                paymentTypeLiveDataModelLeaseViewVISIBLEViewGONE = ((paymentTypeLiveDataModelLease) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindings.setPaymentTypeTitle(this.titleText, paymentTypeLiveDataModel);
            this.leaseLayout.setVisibility(paymentTypeLiveDataModelLeaseViewVISIBLEViewGONE);
            ViewBindings.setPaymentTypeLabel(this.footerText, paymentTypeLiveDataModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.supportCard.setItem(carModelModel);
            ViewBindings.loadImageUrl(this.carImage, carModelImages0);
        }
        // Runs the included card's pending bindings after setItem so it shows the product set
        // above.
        executeBindingsOn(supportCard);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the id that setViewModel announces; any other id returns false so the
        // caller knows it is unhandled.
        if (168 == variableId) setViewModel((PaymentFormViewModel) variable);
        else return false;
        return true;
    }
}
