/*
 * Connects the stock-car details screen to a StockCarDetailsViewModel and a BackButtonListener,
 * deciding which parts of the screen are visible and passing car data into five included layouts.
 * The setters and the observed LiveData change handlers set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots those bits, clears them and recomputes only the values
 * whose bits are set. Every LiveData it reads is re-registered under a fixed slot, and that slot's
 * handler in onFieldChange sets the source's bit again, which closes the loop. The lifecycle owner
 * and each rebind are forwarded to the included bindings, and hasPendingBindings counts their
 * pending work too.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.binding2.AbstractPriceBinding;
import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.util.Event;
import app.model.CarStatus;
import app.model.PaymentProviders;
import app.model.StockCar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.stockcar.StockCarDetailsViewModel;

import java.util.List;

import me.relex.circleindicator.CircleIndicator2;

public class StockCarDetailsBinding extends StockCarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 1 of the bindings array; the four layouts registered for index 1 in sIncludes are
     * included inside it.
     */
    private final ConstraintLayout mCarDetailsRoot;
    /**
     * Slot 10; shown only while the current stock car is a preorder, as set in executeBindings.
     */
    private final LinearLayout mBottomBar;
    /**
     * Starts with every bit set so the binding is pending from creation. The low bits are 1
     * reserve include, 2 details include, 4 fetch-loading data, 8 loading data, 16 serviceSummary,
     * 32 toolbar, 64 details-loading data, 128 summaryCard, 256 share-link data, 512 similar cars,
     * 1024 link-loading data, 2048 stock car, 4096 back listener, 8192 view model and 16384 full
     * invalidate; higher bits are per-pass branch records.
     */
    private long mDirtyFlags = -1L;

    static {
        // Index 0, the root, includes the toolbar layout at slot 18, and index 1, mCarDetailsRoot,
        // includes four layouts at slots 14 to 17; the constructor casts those slots to the nested
        // binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[]{"layout_car_details_toolbar"}, new int[]{18}, new int[]{com.valdavel.motor.R.layout.layout_car_details_toolbar});
        sIncludes.setIncludes(1, new String[]{"car_info", "layout_how_it_works", "layout_differences", "layout_reserve_car_button"}, new int[]{14, 15, 16, 17}, new int[]{com.valdavel.motor.R.layout.car_info, com.valdavel.motor.R.layout.layout_how_it_works, com.valdavel.motor.R.layout.layout_differences, com.valdavel.motor.R.layout.layout_reserve_car_button});
        // Views found by id rather than by tag get slots 19 to 26 of the 27-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdavel.motor.R.id.stockScrollView, 19);
        sViewsWithIds.put(com.valdavel.motor.R.id.carImgLayer, 20);
        sViewsWithIds.put(com.valdavel.motor.R.id.circleIndicator, 21);
        sViewsWithIds.put(com.valdavel.motor.R.id.bookTestDriveTopBtn, 22);
        sViewsWithIds.put(com.valdavel.motor.R.id.reserveTopBtn, 23);
        sViewsWithIds.put(com.valdavel.motor.R.id.preorderTV, 24);
        sViewsWithIds.put(com.valdavel.motor.R.id.applyBTN, 25);
        sViewsWithIds.put(com.valdavel.motor.R.id.horizontal50, 26);
    }

    public StockCarDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 27-entry array in which tagged views, the ids above and the included
        // bindings each land in their numbered slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    private StockCarDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 12 passed to super is the number of observable slots, matching cases 0 to 11 in
        // onFieldChange; the remaining arguments hand each slot, cast to its view or binding type,
        // to the parent's fields.
        super(bindingComponent, view, 12, (LottieAnimationView) bindings[12], (CustomLoadingButton) bindings[25], (TextView) bindings[22], (LinearLayout) bindings[9], (View) bindings[20], (RecyclerView) bindings[2], (ServiceDetailsBinding) bindings[14], (ImageView) bindings[11], (CircleIndicator2) bindings[21], (Group) bindings[7], (ServiceSummaryBinding) bindings[16], (Guideline) bindings[26], (SummaryCardsBinding) bindings[15], (CustomEmptyView) bindings[13], (TextView) bindings[24], (AbstractPriceBinding) bindings[17], (TextView) bindings[23], (View) bindings[4], (RecyclerView) bindings[6], (TextView) bindings[5], (ConstraintLayout) bindings[0], (NestedScrollView) bindings[19], (CarDetailsToolbarBinding) bindings[18], (LinearLayout) bindings[3], (View) bindings[8]);
        // Each setTag(null) removes the marker that mapBindings used to locate the view, and each
        // setContainedBinding makes an included binding a child of this one.
        this.loadingAnimation.setTag(null);
        this.applyBTN.setTag(null);
        this.rvGalleryImgs.setTag(null);
        setContainedBinding(this.details);
        this.checkPreOrderIV.setTag(null);
        this.vehicleWalletSecondLabel.setTag(null);
        setContainedBinding(this.serviceSummary);
        setContainedBinding(this.summaryCard);
        this.mCarDetailsRoot = (ConstraintLayout) bindings[1];
        this.mCarDetailsRoot.setTag(null);
        this.mBottomBar = (LinearLayout) bindings[10];
        this.mBottomBar.setTag(null);
        this.noInternetConnectionEmptyView.setTag(null);
        setContainedBinding(this.reserve);
        this.tabs2.setTag(null);
        this.rvSimilarCars.setTag(null);
        this.stockCarFooterAction.setTag(null);
        this.stockCarFooter.setTag(null);
        setContainedBinding(this.toolbar);
        this.tabDivider2.setTag(null);
        this.tabDivider3.setTag(null);
        // invalidateAll runs last so that the first rebind finds every field, including
        // mCarDetailsRoot and mBottomBar, already assigned.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 16384 (0x4000) is enough for a full refresh, because every mask
            // executeBindings builds from the view-model and listener bits contains it, and it
            // also triggers the one-time setup of the empty view and summary card.
            this.mDirtyFlags = 16384L;
        }
        // The included bindings keep their own flags, so each must be invalidated separately for
        // its views to refresh.
        this.details.invalidateAll();
        this.summaryCard.invalidateAll();
        this.serviceSummary.invalidateAll();
        this.reserve.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one observed source: slots 0, 1, 4, 5 and 7 are included bindings and
        // the others are view-model LiveData. A true result tells the framework a bit was set and
        // a rebind is needed, while an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeReserveCarLayout((AbstractPriceBinding) object, fieldId);
            case 1:
                return onChangeContentLayout((ServiceDetailsBinding) object, fieldId);
            case 2:
                return onChangeStockCarViewModelNoConnection((MutableLiveData) object, fieldId);
            case 3:
                return onChangeStockCarViewModelLoading((MutableLiveData) object, fieldId);
            case 4:
                return onChangeDifferencesLayout((ServiceSummaryBinding) object, fieldId);
            case 5:
                return onChangeToolbarLayout((CarDetailsToolbarBinding) object, fieldId);
            case 6:
                return onChangeStockCarViewModelChecked((MutableLiveData) object, fieldId);
            case 7:
                return onChangeHowItWorksLayout((SummaryCardsBinding) object, fieldId);
            case 8:
                return onChangeStockCarViewModelCarImages((MutableLiveData) object, fieldId);
            case 9:
                return onChangeStockCarViewModelSimilarCars((MutableLiveData) object, fieldId);
            case 10:
                return onChangeStockCarViewModelToolbarState((MutableLiveData) object, fieldId);
            case 11:
                return onChangeStockCarViewModelStockCar((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContentLayout(ServiceDetailsBinding viewModel, int fieldId) {
        // A fieldId of 0 means the whole observed object changed; any other property id is
        // ignored, and every handler below uses the same check.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeStockCarViewModelNoConnection(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeStockCarViewModelLoading(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeDifferencesLayout(ServiceSummaryBinding summaryBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeToolbarLayout(CarDetailsToolbarBinding howItWorksBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeStockCarViewModelChecked(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeHowItWorksLayout(SummaryCardsBinding summaryCards, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onChangeStockCarViewModelCarImages(MutableLiveData<Event<List<String>>> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    private boolean onChangeStockCarViewModelSimilarCars(MutableLiveData<List<StockCar>> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    private boolean onChangeStockCarViewModelToolbarState(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    private boolean onChangeStockCarViewModelStockCar(MutableLiveData<StockCar> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Slot 0 uses the lowest bit, 1, so the bit order follows the slot numbers rather than the
     * order of these handlers.
     */
    private boolean onChangeReserveCarLayout(AbstractPriceBinding priceBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the same owner ties each included binding's LiveData observation to this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.details.setLifecycleOwner(lifecycleOwner);
        this.summaryCard.setLifecycleOwner(lifecycleOwner);
        this.serviceSummary.setLifecycleOwner(lifecycleOwner);
        this.reserve.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setBackButtonListener(BackButtonListener ClickHandler) {
        // The listener is stored before bit 4096 is set so that the rebind reads the new value;
        // property id 11 is the same id that setVariable accepts for the listener.
        this.mBackButtonListener = ClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(StockCarDetailsViewModel StockCarViewModel) {
        // Bit 8192 recomputes every view-model-dependent value, since all of those masks include
        // it; 168 is the id that setVariable accepts for the view model.
        this.mViewModel = StockCarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        // The flags are copied and cleared under the lock so that changes arriving during this
        // pass set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BackButtonListener clickHandler = this.mBackButtonListener;
        StockCarDetailsViewModel stockCarViewModel = this.mViewModel;
        // Fallbacks used when the stock car or the visibility inputs are absent; they stay null
        // and false.
        CarStatus defaultStatus = null;
        boolean defaultVisible = false;
        Boolean preorder;
        LiveData noConnectionData;
        boolean preorderVisible;
        Double reserveAmount;
        Boolean noConnectionValue;
        boolean notLoading;
        boolean signedIn;
        LiveData similarCarsData;
        boolean loadingAnimationVisible;
        boolean loading;
        Event carImages;
        Drawable checkboxDrawable;
        boolean noConnection;
        List similarCars;
        Boolean toolbarState;
        LiveData stockCarData;
        StockCar stockCar;
        boolean isPreorder;
        // Bits above 0x4000 record which side of each conditional expression is in use
        if ((0x6f4cL & localDirtyFlags) != 0L) {
            // Mask 0x600c combines fetch-loading bit 4 and loading bit 8 with the view-model and
            // invalidate bits, so a change to loading alone still recomputes the no-connection
            // input read from getFetchLoading.
            long dirtyNoConnection = localDirtyFlags & 0x600cL;
            if (dirtyNoConnection != 0L) {
                // A null view model leaves every source null, and safeUnbox turns the resulting
                // null Boolean into false, so no-connection and loading both default to off.
                if (stockCarViewModel != null) {
                    noConnectionData = stockCarViewModel.getFetchLoading();
                } else {
                    noConnectionData = null;
                }
                // Re-registering slot 2 on every pass follows a replaced LiveData object and drops
                // the previous observer; it routes later changes into
                // onChangeStockCarViewModelNoConnection.
                updateLiveDataRegistration(2, noConnectionData);
                if (noConnectionData != null) {
                    noConnectionValue = (Boolean) noConnectionData.getValue();
                } else {
                    noConnectionValue = null;
                }
                noConnection = ViewDataBinding.safeUnbox(noConnectionValue);
                if (dirtyNoConnection != 0L) {
                    if (noConnection) {
                        // High bits record which branch of each derived condition was taken so
                        // that later steps can test them; here 0x100000000000 means noConnection
                        // is true and 0x80000000000 means it is false.
                        localDirtyFlags |= 0x100000000000L;
                    } else {
                        localDirtyFlags |= 0x80000000000L;
                    }
                }
            } else {
                noConnectionData = null;
                noConnectionValue = null;
                noConnection = false;
            }
            // 0x6a0c adds the stock-car bit 0x800 because loading also feeds the reserve and apply
            // visibility, which depends on the car.
            if ((localDirtyFlags & 0x6a0cL) != 0L) {
                LiveData loadingData;
                if (stockCarViewModel != null) {
                    loadingData = stockCarViewModel.getLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(3, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if ((localDirtyFlags & 0x6008L) != 0L) {
                    // 0x4000000 and 0x2000000 record loading for the animation, while
                    // 0x400000000000 and 0x200000000000 record it for the loading-or-no-connection
                    // step below.
                    localDirtyFlags |= loading ? 67108864L : 33554432L;
                }
                if ((localDirtyFlags & 0x680cL) != 0L) {
                    localDirtyFlags |= loading ? 70368744177664L : 35184372088832L;
                }
                if ((localDirtyFlags & 0x6008L) != 0L) {
                    loadingAnimationVisible = loading;
                } else {
                    loadingAnimationVisible = false;
                }
                // notLoading is kept as its own value because both contentReady and the empty view
                // need it; 0x40000000000 records true and 0x20000000000 records false.
                long dirtyNotLoading = localDirtyFlags & 0x620cL;
                if (dirtyNotLoading != 0L) {
                    notLoading = !loading;
                    if (dirtyNotLoading != 0L) {
                        if (notLoading) {
                            localDirtyFlags |= 0x40000000000L;
                        } else {
                            localDirtyFlags |= 0x20000000000L;
                        }
                    }
                } else {
                    notLoading = false;
                }
            } else {
                loading = false;
                loadingAnimationVisible = false;
                notLoading = false;
            }
            // isSignedIn is read directly rather than observed, so it refreshes only when the view
            // model is set or on a full invalidate.
            if ((localDirtyFlags & 0x6000L) != 0L && stockCarViewModel != null) {
                signedIn = stockCarViewModel.isSignedIn();
            } else {
                signedIn = false;
            }
            // The checkbox image follows getDetailsLoading: true picks ic_checkbox_selected, while
            // false or null picks ic_checkbox_not_selected, both resolved against the image's
            // context.
            long dirtyChecked = localDirtyFlags & 0x6040L;
            if (dirtyChecked != 0L) {
                LiveData checkedData;
                if (stockCarViewModel != null) {
                    checkedData = stockCarViewModel.getDetailsLoading();
                } else {
                    checkedData = null;
                }
                updateLiveDataRegistration(6, checkedData);
                boolean checked = ViewDataBinding.safeUnbox(checkedData != null ? (Boolean) checkedData.getValue() : null);
                if (dirtyChecked != 0L) {
                    localDirtyFlags |= checked ? 68719476736L : 34359738368L;
                }
                Context context;
                int drawableRes;
                if (checked) {
                    context = this.checkPreOrderIV.getContext();
                    drawableRes = com.valdavel.motor.R.drawable.ic_checkbox_selected;
                } else {
                    context = this.checkPreOrderIV.getContext();
                    drawableRes = com.valdavel.motor.R.drawable.ic_checkbox_not_selected;
                }
                checkboxDrawable = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                checkboxDrawable = null;
            }
            // Share-link data in slot 8 supplies the Event passed to bindCarImages for the gallery
            // list.
            if ((localDirtyFlags & 0x6100L) != 0L) {
                LiveData carImagesData;
                if (stockCarViewModel != null) {
                    carImagesData = stockCarViewModel.getShareLink();
                } else {
                    carImagesData = null;
                }
                updateLiveDataRegistration(8, carImagesData);
                if (carImagesData != null) {
                    carImages = (Event) carImagesData.getValue();
                } else {
                    carImages = null;
                }
            } else {
                carImages = null;
            }
            if ((localDirtyFlags & 0x6200L) != 0L) {
                if (stockCarViewModel != null) {
                    similarCarsData = stockCarViewModel.getSimilarCars();
                } else {
                    similarCarsData = null;
                }
                updateLiveDataRegistration(9, similarCarsData);
                if (similarCarsData != null) {
                    similarCars = (List) similarCarsData.getValue();
                } else {
                    similarCars = null;
                }
            } else {
                similarCars = null;
                similarCarsData = null;
            }
            // Link-loading data in slot 10 goes to the toolbar as its loading state and is kept as
            // a nullable Boolean.
            if ((localDirtyFlags & 0x6400L) != 0L) {
                LiveData toolbarStateData;
                if (stockCarViewModel != null) {
                    toolbarStateData = stockCarViewModel.getLinkLoading();
                } else {
                    toolbarStateData = null;
                }
                updateLiveDataRegistration(10, toolbarStateData);
                if (toolbarStateData != null) {
                    toolbarState = (Boolean) toolbarStateData.getValue();
                } else {
                    toolbarState = null;
                }
            } else {
                toolbarState = null;
            }
            // From the stock car, the pass takes the reserve amount through its payment providers
            // and takes the preorder flag. Any null along that path leaves the amount null and the
            // flag false; for example, a car whose isPreorder returns null unboxes to false and
            // hides the bottom bar.
            long dirtyStockCar = localDirtyFlags & 0x6800L;
            if (dirtyStockCar != 0L) {
                if (stockCarViewModel != null) {
                    stockCarData = stockCarViewModel.getStockCar();
                } else {
                    stockCarData = null;
                }
                updateLiveDataRegistration(11, stockCarData);
                if (stockCarData != null) {
                    stockCar = (StockCar) stockCarData.getValue();
                } else {
                    stockCar = null;
                }
                PaymentProviders paymentProviders;
                if (stockCar != null) {
                    paymentProviders = stockCar.getPaymentProviders();
                    preorder = stockCar.isPreorder();
                } else {
                    paymentProviders = null;
                    preorder = null;
                }
                if (paymentProviders != null) {
                    reserveAmount = paymentProviders.getReserveAmount();
                } else {
                    reserveAmount = null;
                }
                isPreorder = ViewDataBinding.safeUnbox(preorder);
                if (dirtyStockCar != 0L) {
                    localDirtyFlags |= isPreorder ? 17179869184L : 8589934592L;
                }
                // preorderVisible is captured here because isPreorder is reused later as an
                // accumulator, so the bottom bar still follows the car's own flag.
                preorderVisible = isPreorder;
            } else {
                reserveAmount = null;
                stockCar = null;
                preorder = null;
                isPreorder = false;
                preorderVisible = false;
                stockCarData = null;
            }
        } else {
            reserveAmount = null;
            toolbarState = null;
            noConnectionValue = null;
            similarCars = null;
            stockCarData = null;
            checkboxDrawable = null;
            carImages = null;
            similarCarsData = null;
            stockCar = null;
            preorder = null;
            noConnectionData = null;
            isPreorder = false;
            preorderVisible = false;
            loading = false;
            loadingAnimationVisible = false;
            signedIn = false;
            noConnection = false;
            notLoading = false;
        }
        boolean contentReady;
        // 0x240000000000 is set when loading is false or notLoading is true, the only cases where
        // no connection matters for contentReady, so slot 2 is read again and contentReady becomes
        // !noConnection when notLoading holds.
        if ((localDirtyFlags & 0x240000000000L) != 0L) {
            LiveData noConnectionSource = stockCarViewModel != null ? stockCarViewModel.getFetchLoading() : noConnectionData;
            updateLiveDataRegistration(2, noConnectionSource);
            noConnection = ViewDataBinding.safeUnbox(noConnectionSource != null ? (Boolean) noConnectionSource.getValue() : noConnectionValue);
            if ((localDirtyFlags & 0x600cL) != 0L) {
                if (noConnection) {
                    localDirtyFlags |= 0x100000000000L;
                } else {
                    localDirtyFlags |= 0x80000000000L;
                }
            }
            if ((localDirtyFlags & 0x40000000000L) != 0L) {
                contentReady = !noConnection;
            } else {
                contentReady = false;
            }
        } else {
            contentReady = false;
        }
        long dirtyContentReady = localDirtyFlags & 0x620cL;
        if (dirtyContentReady != 0L) {
            // contentReady ends up as notLoading && !noConnection, so a loading screen forces it
            // false here; 0x100000 and 0x80000 record the result for the similar-cars step.
            if (!notLoading) {
                contentReady = false;
            }
            if (dirtyContentReady != 0L) {
                if (contentReady) {
                    localDirtyFlags |= 0x100000L;
                } else {
                    localDirtyFlags |= 0x80000L;
                }
            }
        } else {
            contentReady = false;
        }
        long dirtyLoadingOrNoConnection = localDirtyFlags & 0x680cL;
        boolean loadingOrNoConnection;
        boolean showDetails;
        // loadingOrNoConnection is true if loading is true, else it equals noConnection. Its
        // branch bits, 0x400000|0x100000000 for true and 0x200000|0x80000000 for false, gate the
        // sold, reserved and preorder steps, which are evaluated only when the screen is not
        // blocked.
        if (dirtyLoadingOrNoConnection != 0L) {
            if (loading) {
                loadingOrNoConnection = true;
            } else {
                loadingOrNoConnection = noConnection;
            }
            if (dirtyLoadingOrNoConnection != 0L) {
                if (loadingOrNoConnection) {
                    localDirtyFlags = localDirtyFlags | 0x400000L | 0x100000000L;
                } else {
                    localDirtyFlags = localDirtyFlags | 0x200000L | 0x80000000L;
                }
            }
            // 0x40000000 and 0x20000000 record the same result for showDetails, which drives the
            // vehicleWalletSecondLabel group.
            if ((localDirtyFlags & 0x600cL) != 0L) {
                localDirtyFlags |= loadingOrNoConnection ? 1073741824L : 536870912L;
            }
            if ((localDirtyFlags & 0x600cL) != 0L) {
                showDetails = !loadingOrNoConnection;
            } else {
                showDetails = false;
            }
        } else {
            showDetails = false;
            loadingOrNoConnection = false;
        }
        long dirtyEmptyView = localDirtyFlags & 0x600cL;
        int emptyViewVisibility;
        if (dirtyEmptyView != 0L) {
            // Clearing notLoading when noConnection is false turns it into notLoading &&
            // noConnection. For example, loading false and fetch-loading true give VISIBLE (0),
            // and every other combination gives GONE (8).
            if (!noConnection) {
                notLoading = false;
            }
            if (dirtyEmptyView != 0L) {
                localDirtyFlags |= notLoading ? 262144L : 131072L;
            }
            if (!notLoading) {
                emptyViewVisibility = 8;
            } else {
                emptyViewVisibility = 0;
            }
        } else {
            emptyViewVisibility = 0;
        }
        boolean isSold;
        CarStatus status;
        boolean showSimilarCars;
        // Similar cars are counted only when content is ready (0x100000), and the car status is
        // read only when loading and no connection are both off (0x200000 or 0x80000000).
        if ((localDirtyFlags & 0x80300000L) != 0L) {
            if ((localDirtyFlags & 0x100000L) != 0L) {
                LiveData similarCarsSource = stockCarViewModel != null ? stockCarViewModel.getSimilarCars() : similarCarsData;
                updateLiveDataRegistration(9, similarCarsSource);
                if (similarCarsSource != null) {
                    similarCars = (List) similarCarsSource.getValue();
                }
                // A null list counts as size 0, so it hides the footer action just as an empty
                // list does.
                if ((similarCars != null ? similarCars.size() : 0) != 0) {
                    showSimilarCars = true;
                } else {
                    showSimilarCars = false;
                }
            } else {
                showSimilarCars = false;
            }
            long dirtyStatus = localDirtyFlags & 0x80200000L;
            if (dirtyStatus != 0L) {
                LiveData stockCarSource = stockCarViewModel != null ? stockCarViewModel.getStockCar() : stockCarData;
                updateLiveDataRegistration(11, stockCarSource);
                if (stockCarSource != null) {
                    stockCar = (StockCar) stockCarSource.getValue();
                }
                status = stockCar != null ? stockCar.getStatus() : defaultStatus;
                // 0x10000 and 0x8000 record whether the car is sold; the reserved check below runs
                // only on the not-sold branch.
                isSold = status == CarStatus.CAR_STATUS_SOLD;
                if (dirtyStatus != 0L) {
                    if (isSold) {
                        localDirtyFlags |= 0x10000L;
                    } else {
                        localDirtyFlags |= 0x8000L;
                    }
                }
            } else {
                status = null;
                isSold = false;
            }
        } else {
            status = null;
            isSold = false;
            showSimilarCars = false;
        }
        long dirtySimilarCars = localDirtyFlags & 0x620cL;
        if (dirtySimilarCars != 0L) {
            // showSimilarCars becomes contentReady && a non-empty list; 0x4000000000 and
            // 0x2000000000 record the outcome.
            if (!contentReady) {
                showSimilarCars = false;
            }
            if (dirtySimilarCars != 0L) {
                localDirtyFlags |= showSimilarCars ? 274877906944L : 137438953472L;
            }
        } else {
            showSimilarCars = false;
        }
        boolean soldOrReserved;
        // A null status from a missing car matches neither sold nor reserved, so that car counts
        // as available.
        if ((localDirtyFlags & 0x8000L) != 0L && status == CarStatus.CAR_STATUS_RESERVED) {
            soldOrReserved = true;
        } else {
            soldOrReserved = false;
        }
        boolean showApply;
        // showApply is !soldOrReserved, computed only on the not-blocked branch; the check after
        // this block forces it false whenever the screen is loading or offline, or when its inputs
        // were not dirty.
        if ((localDirtyFlags & 0x80200000L) != 0L) {
            if (isSold) {
                soldOrReserved = true;
            }
            if ((localDirtyFlags & 0x200000L) != 0L) {
                localDirtyFlags |= soldOrReserved ? 16777216L : 8388608L;
            }
            if ((localDirtyFlags & 0x80000000L) != 0L) {
                localDirtyFlags |= soldOrReserved ? 268435456L : 134217728L;
            }
            if ((localDirtyFlags & 0x80000000L) != 0L) {
                showApply = !soldOrReserved;
            } else {
                showApply = false;
            }
        } else {
            showApply = false;
            soldOrReserved = false;
        }
        if ((localDirtyFlags & 0x680cL) == 0L || loadingOrNoConnection) {
            showApply = false;
        }
        // 0x800000 marks a car that is neither sold nor reserved; in that case the preorder flag
        // is re-read from the car, falling back to the earlier value when the car is null.
        if ((localDirtyFlags & 0x800000L) != 0L) {
            isPreorder = ViewDataBinding.safeUnbox(stockCar != null ? stockCar.isPreorder() : preorder);
            if ((localDirtyFlags & 0x6800L) != 0L) {
                localDirtyFlags |= isPreorder ? 17179869184L : 8589934592L;
            }
        }
        long dirtyAvailable = localDirtyFlags & 0x200000L;
        boolean available;
        if (dirtyAvailable != 0L) {
            // A sold or reserved car sets isPreorder true, so available is computed as
            // !(soldOrReserved || isPreorder).
            if (soldOrReserved) {
                isPreorder = true;
            }
            if (dirtyAvailable != 0L) {
                localDirtyFlags |= isPreorder ? 1099511627776L : 549755813888L;
            }
            available = !isPreorder;
        } else {
            available = false;
        }
        long dirtyReserve = localDirtyFlags & 0x680cL;
        boolean showReserve;
        if (dirtyReserve != 0L) {
            // For example, with loading false, fetch-loading false, a status that is neither sold
            // nor reserved and isPreorder false, the screen is not blocked and the car is
            // available, so showReserve and showApply are both true. The same car as a preorder
            // keeps showApply true but hides the reserve include, tabs2 and tabDivider2, and it
            // shows the bottom bar.
            showReserve = !loadingOrNoConnection ? available : defaultVisible;
        } else {
            showReserve = false;
        }
        // View updates start here; each is guarded by the same mask as its inputs so that
        // unchanged views are left alone.
        if ((localDirtyFlags & 0x6008L) != 0L) {
            ViewBindings.setVisibleFlag(this.loadingAnimation, loadingAnimationVisible);
        }
        if (dirtyReserve != 0L) {
            ViewBindings.setVisibleFlag(this.applyBTN, showApply);
            ViewBindings.setVisibleFlag(this.reserve.getRoot(), showReserve);
            ViewBindings.setVisibleFlag(this.tabs2, showReserve);
            ViewBindings.setVisibleFlag(this.tabDivider2, showReserve);
            ViewBindings.setVisibleFlag(this.tabDivider3, showApply);
        }
        if ((0x6100L & localDirtyFlags) != 0L) {
            RecyclerBindingsKt.bindCarImages(this.rvGalleryImgs, carImages);
        }
        // The details include, the bottom bar and the reserve price all follow the stock car; a
        // missing car passes null to setStockCar and setPrice.
        if ((localDirtyFlags & 0x6800L) != 0L) {
            this.details.setStockCar(stockCar);
            ViewBindings.setVisibleFlag(this.mBottomBar, preorderVisible);
            this.reserve.setPrice(reserveAmount);
        }
        // Signed-in state and the view model reach the includes only when the view model is set or
        // on a full invalidate.
        if ((localDirtyFlags & 0x6000L) != 0L) {
            this.details.setIsSignedIn(signedIn);
            this.toolbar.setStockCarViewModel(stockCarViewModel);
        }
        if ((localDirtyFlags & 0x6040L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.checkPreOrderIV, checkboxDrawable);
        }
        if ((localDirtyFlags & 0x600cL) != 0L) {
            ViewBindings.setGroupVisibility(this.vehicleWalletSecondLabel, showDetails);
            this.noInternetConnectionEmptyView.setVisibility(emptyViewVisibility);
        }
        // Bit 0x4000 comes only from invalidateAll or the initial all-ones flags, so these
        // constant texts and the icon are applied once per full invalidation.
        if ((0x4000L & localDirtyFlags) != 0L) {
            this.summaryCard.setValue(Boolean.TRUE);
            this.noInternetConnectionEmptyView.setActionButton(this.noInternetConnectionEmptyView.getResources().getString(com.valdavel.motor.R.string.no_data_connection_action));
            this.noInternetConnectionEmptyView.setDetails(this.noInternetConnectionEmptyView.getResources().getString(com.valdavel.motor.R.string.no_data_connection_message));
            this.noInternetConnectionEmptyView.setIcon(AppCompatResources.getDrawable(this.noInternetConnectionEmptyView.getContext(), com.valdavel.motor.R.drawable.ic_no_internet_connection));
            this.noInternetConnectionEmptyView.setTitle(this.noInternetConnectionEmptyView.getResources().getString(com.valdavel.motor.R.string.no_data_connection_title));
        }
        if ((0x6200L & localDirtyFlags) != 0L) {
            RecyclerBindingsKt.bindSimilarCars(this.rvSimilarCars, similarCars);
        }
        if ((localDirtyFlags & 0x620cL) != 0L) {
            ViewBindings.setVisibleFlag(this.stockCarFooterAction, showSimilarCars);
        }
        // 0x5000 combines listener bit 4096 with the full-invalidate bit.
        if ((0x5000L & localDirtyFlags) != 0L) {
            this.toolbar.setDialogModel(clickHandler);
        }
        if ((localDirtyFlags & 0x6400L) != 0L) {
            this.toolbar.setLoadingState(toolbarState);
        }
        // The children run after this binding has pushed values into them, so each child pass sees
        // the new car, price and listener during this same pass.
        ViewDataBinding.executeBindingsOn(this.details);
        ViewDataBinding.executeBindingsOn(this.summaryCard);
        ViewDataBinding.executeBindingsOn(this.serviceSummary);
        ViewDataBinding.executeBindingsOn(this.reserve);
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first; after that, the first child
        // with pending work ends the search.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.details.hasPendingBindings()) {
            return true;
        } else if (this.summaryCard.hasPendingBindings()) {
            return true;
        } else if (this.serviceSummary.hasPendingBindings()) {
            return true;
        } else if (this.reserve.hasPendingBindings()) {
            return true;
        } else {
            return this.toolbar.hasPendingBindings();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false so the caller can tell it was not handled; a known id with a
        // value of the wrong type throws ClassCastException from the cast.
        if (11 == variableId) setBackButtonListener((BackButtonListener) variable);
        else if (168 == variableId) setViewModel((StockCarDetailsViewModel) variable);
        else return false;
        return true;
    }
}
