/*
 * Binds the car details screen to a BuyCarViewModel. Setting the view model (bit 0x20) or
 * invalidating (0x40) makes executeBindings read three LiveData from it and register each in a
 * local field slot: slot 1 for the details list, 2 for the stock car and 3 for the loading flag. A
 * later change in any of them calls onFieldChange, which sets that slot's bit, and the next pass
 * updates only the views fed by that slot. The stock car drives the header, footer, title,
 * subtitle and submit button; the loading flag swaps the loading animation for the content group;
 * and the details list fills the image list. Slot 0 and bit 0x1 belong to the included car_info
 * binding, which is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valdavel.motor.R;

import java.util.List;

public class CarDetailsBindingImpl extends BuyCarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots. car_info is included directly in the root (slot 0) with its
        // binding at slot 9, and carImgLayer and circleIndicator are found by id at slots 10 and
        // 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"car_info"}, new int[] {9}, new int[] {com.valdavel.motor.R.layout.car_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdavel.motor.R.id.carImgLayer, 10);
        sViewsWithIds.put(com.valdavel.motor.R.id.circleIndicator, 11);
    }
    // views
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CarDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CarDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, matching the four cases of onFieldChange.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (ae.branorio.common_ui.customs.CustomLoadingButton) bindings[6]
            , (com.valdavel.motor.databinding.ServiceDetailsBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (me.relex.circleindicator.CircleIndicator2) bindings[11]
            , (ae.branorio.common_ui.customs.TextualCustomToolbar) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.loadingAnimation.setTag(null);
        this.submitButton.setTag(null);
        setContainedBinding(this.header);
        this.footerLayout.setTag(null);
        this.itemsList.setTag(null);
        this.toolbar.setTag(null);
        this.contentGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x40, so this one bit reruns every
                // branch, including the fixed toolbar setup.
                mDirtyFlags = 0x40L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBackListener(@Nullable ae.branorio.common_ui.customs.BackButtonListener BackListener) {
        this.mBackListener = BackListener;
        synchronized(this) {
            // Bit 0x10 (mask 0x50) reaches only the toolbar's back button listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valdavel.motor.ui.buycar.BuyCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in masks 0x62, 0x64 and 0x68, so a new view model re-reads and
            // re-registers all three LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to the included binding; data binding observes registered LiveData only while
        // a lifecycle owner is set.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included car_info binding; slots 1 to 3 are the LiveData
                // registered in executeBindings.
                return onChangeCarInfo((com.valdavel.motor.databinding.ServiceDetailsBinding) object, fieldId);
            case 1 :
                return onChangeCarList((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeSold((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCarInfo(com.valdavel.motor.databinding.ServiceDetailsBinding CarInfo, int fieldId) {
        // Only property id 0 counts. Each handler sets its slot's bit (slot 1 to 0x2, 2 to 0x4, 3
        // to 0x8), and returning true has a rebind scheduled.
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
    private boolean onChangeCarList(androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.Event<java.util.List<java.lang.String>>> CarList, int fieldId) {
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
    private boolean onChangeStatus(androidx.lifecycle.MutableLiveData<app.model.StockCar> Status, int fieldId) {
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
    private boolean onChangeSold(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Sold, int fieldId) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock; the branch bits added later go only into this
            // local copy, never back into mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.branorio.common_ui.customs.BackButtonListener backListener = mBackListener;
        com.valdavel.motor.ui.buycar.BuyCarViewModel viewModel = mViewModel;
        ae.branorio.common_ui.util.Event<List<String>> carListGetValue = null;
        app.model.StockCar statusGetValue = null;
        app.model.CarStatus carStatus = null;
        boolean statusSold = false;
        String carModelName = null;
        int titleTextVisibility = 0;
        boolean soldGetValue = false;
        int contentGroupVisibility = 0;

        // 0x6e covers the view model, the three LiveData slots and invalidateAll. The three inner
        // blocks each check their own slot bit plus 0x20 and 0x40.
        if ((dirtyFlags & 0x6eL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<ae.branorio.common_ui.util.Event<List<String>>> carList = null;
                if (viewModel != null) {
                    carList = viewModel.getDetailsLiveData();
                }
                // Replaces whatever LiveData slot 1 observed before. With a null view model the
                // slot is left unobserved and the image list binds null.
                updateLiveDataRegistration(1, carList);
                if (carList != null) {
                    carListGetValue = carList.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<app.model.StockCar> status = null;
                if (viewModel != null) {
                    status = viewModel.getCarLiveData();
                }
                updateLiveDataRegistration(2, status);
                if (status != null) {
                    statusGetValue = status.getValue();
                }
                app.model.CarModel carModel = null;
                // A null StockCar leaves carStatus and carModel null, so the car counts as not
                // sold and its model as inactive.
                if (statusGetValue != null) {
                    carStatus = statusGetValue.getStatus();
                    carModel = statusGetValue.getModel();
                }
                statusSold = carStatus == app.model.CarStatus.CAR_STATUS_SOLD;
                if (statusSold) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        // 0x8000 marks "not sold" and is read by the reserved check after this
                        // block.
                        dirtyFlags |= 0x8000L;
                }
                boolean carModelActive = false;
                if (carModel != null) {
                    carModelActive = carModel.isActive();
                    carModelName = carModel.getName();
                }
                if (carModelActive) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // INVISIBLE keeps the title's space in the layout. For example, an inactive or
                // missing model hides it, and subtitleText is then given a null name.
                titleTextVisibility = carModelActive ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> sold = null;
                if (viewModel != null) {
                    sold = viewModel.isStockCarLoadingLiveData();
                }
                updateLiveDataRegistration(3, sold);
                // safeUnbox turns a missing LiveData or a null value into false.
                soldGetValue = safeUnbox(sold != null ? sold.getValue() : null);
                if (soldGetValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                // True hides the content group with GONE and passes true to setVisibleIfTrue for
                // the loading animation; false or null shows the content group.
                contentGroupVisibility = soldGetValue ? View.GONE : View.VISIBLE;
            }
        }

        // a sold or reserved car hides the submit button
        boolean soldOrReserved = (dirtyFlags & 0x8000L) != 0 && carStatus == app.model.CarStatus.CAR_STATUS_RESERVED;
        // For example, CAR_STATUS_SOLD sets statusSold, and CAR_STATUS_RESERVED sets 0x8000 and
        // matches the check above; either makes the button INVISIBLE. Any other status, or no car,
        // leaves it VISIBLE. Outside a 0x64 pass the button is not touched.
        int submitButtonVisibility = 0;
        if ((dirtyFlags & 0x64L) != 0) {
            if (statusSold) {
                soldOrReserved = true;
            }
            if (soldOrReserved) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            submitButtonVisibility = soldOrReserved ? View.INVISIBLE : View.VISIBLE;
        }

        // Views are written only for the slots that changed; each block repeats a mask used above.
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindings.setVisibleIfTrue(this.loadingAnimation, soldGetValue);
            this.contentGroup.setVisibility(contentGroupVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.submitButton.setVisibility(submitButtonVisibility);
            // The included car_info binding gets the StockCar, possibly null, and binds it when
            // executeBindingsOn runs at the end of this pass.
            this.header.setStockCar(statusGetValue);
            ViewBindings.setVisibilityForCarStatus(this.footerLayout, statusGetValue);
            this.titleText.setVisibility(titleTextVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, carModelName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The Event wrapping the list of strings, possibly null, goes to bindCarImages.
            RecyclerBindingsKt.bindCarImages(this.itemsList, carListGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbar.setBackButtonListener(backListener);
        }
        // Fixed toolbar icon and title color, set on the first bind and after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.toolbar.setIconStart(AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_back_arrow));
            this.toolbar.setTitleColor(getColorFromResource(this.toolbar, R.color.black));
        }
        // Runs the included binding after setStockCar above, so it binds the new car in the same
        // pass.
        executeBindingsOn(this.header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 11 and 168 are handled, and any other id returns false. A value of the wrong
        // type fails with ClassCastException.
        if (11 == variableId) setBackListener((ae.branorio.common_ui.customs.BackButtonListener) variable);
        else if (168 == variableId) setViewModel((com.valdavel.motor.ui.buycar.BuyCarViewModel) variable);
        else return false;
        return true;
    }
}
