/*
 * Binds a credit-card view model and a back-button listener to a car details screen of 22 mapped
 * views, one of them an included sold-car-info layout held as expiryPicker. Setters and LiveData
 * change callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, reads the view model's LiveData values, and writes text, images
 * and visibilities only to views whose inputs are marked dirty. Many visibilities depend on a busy
 * state that combines loading and refreshing, so one LiveData change can update several views. The
 * included binding receives a title, label and amount and is executed last in each pass.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.TextualCustomToolbar;
import ae.branorio.common_ui.binding2.TripleTextBinding;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.creditcard.CreditCardViewModel;

import app.model.Brand;
import app.model.CarCondition;
import app.model.CarModel;
import app.model.ManufacturerColor;
import app.model.StockCar;
import app.model.Variant;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

/**
 * Extends CreditCardBinding, whose constructor receives most of the mapped views as fields
 * (toolbar, payButton, expiryPicker and the rest) that this class then updates.
 */
public class CarDetailsBinding extends CreditCardBinding {
    /**
     * Describes the layouts included inside this one, sized for the 22 slots that mapBindings
     * fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * These views are not passed to the parent constructor; rootLayout and contentLayout only have
     * their tags cleared, while scrollView and carImageView are also updated in executeBindings.
     */
    private final ConstraintLayout rootLayout;
    private final ScrollView scrollView;
    private final ConstraintLayout contentLayout;
    private final ImageView carImageView;
    // Each bit marks an observed field or variable whose bindings are stale
    private long dirtyFlags = -1;

    static {
        // The content ConstraintLayout in slot 4 holds one included sold_car_info layout, whose
        // binding is placed in slot 20 of the bindings array.
        sIncludes.setIncludes(4, new String[]{"sold_car_info"}, new int[]{20}, new int[]{R.layout.sold_car_info});
        sViewsWithIds = new SparseIntArray();
        // carCV has no bound expressions, so it is located by id rather than by tag and lands in
        // slot 21.
        sViewsWithIds.put(R.id.carCV, 21);
    }

    /**
     * Finds all 22 views under root in one pass, then hands the array to the private constructor,
     * whose casts depend on the slot numbers set up in the static block.
     */
    public CarDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CarDetailsBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 9 is the number of observed slots, matching cases 0 to 8 in onFieldChange; each
        // array index must hold the type it is cast to, or construction throws ClassCastException.
        super(bindingComponent, root, 9
                , (LottieAnimationView) bindings[19], (CardView) bindings[21], (CustomLoadingButton) bindings[18]
                , (TextualCustomToolbar) bindings[2], (TextView) bindings[15], (TextView) bindings[16]
                , (TextView) bindings[5], (TripleTextBinding) bindings[20], (ImageView) bindings[9]
                , (TextView) bindings[12], (TextView) bindings[10], (ImageView) bindings[7]
                , (TextView) bindings[11], (TextView) bindings[8]
                , (CustomLoadingButton) bindings[17], (TextView) bindings[13]
                , (TextView) bindings[14], (WebView) bindings[1]);
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.loadingAnimation.setTag(null);
        this.submitButton.setTag(null);
        this.toolbar.setTag(null);
        this.cardNumberText.setTag(null);
        this.expiryText.setTag(null);
        this.cvvText.setTag(null);
        // Links the included binding to this one, so its rebinds are driven from here.
        this.setContainedBinding(this.expiryPicker);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        scrollView = (ScrollView) bindings[3];
        this.scrollView.setTag(null);
        contentLayout = (ConstraintLayout) bindings[4];
        this.contentLayout.setTag(null);
        carImageView = (ImageView) bindings[6];
        this.carImageView.setTag(null);
        this.cardIcon.setTag(null);
        this.securityText.setTag(null);
        this.amountText.setTag(null);
        this.cardBrandIcon.setTag(null);
        this.amountLabel.setTag(null);
        this.totalText.setTag(null);
        this.payButton.setTag(null);
        this.totalLabel.setTag(null);
        this.noteText.setTag(null);
        this.termsWebView.setTag(null);
        // Tags root with this binding so the binding can be looked up from the view.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings run.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and change handlers use; only when this
        // binding is clean is the included binding asked.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.expiryPicker.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2048 is part of every mask executeBindings checks, so this bit alone makes the
            // next pass refresh every view, including the one-time toolbar icon and colour; any
            // other pending bits are overwritten, which is harmless because 2048 covers them.
            this.dirtyFlags = 2048;
        }
        // The included binding is invalidated as well so it redraws in the same pass.
        this.expiryPicker.invalidateAll();
        this.requestRebind();
    }

    /**
     * Each onChange handler reacts only to fieldId 0, meaning the observed object as a whole
     * changed: it sets its slot's dirty bit and returns true so a rebind is requested, while any
     * other fieldId returns false and leaves the flags alone. Slot 6 is the included binding and
     * sets bit 64.
     */
    private boolean onChangeSoldCarInfo(TripleTextBinding bindings, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 0 holds getDismissed(), whatever the handler's name; bit 1 reaches loadingAnimation and
     * termsWebView.
     */
    private boolean onChangeIsAvailable(MutableLiveData<Boolean> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 1 holds getTotalAmount(); bit 2 only feeds the amount given to the included binding.
     */
    private boolean onChangePrice(MutableLiveData<Double> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 7 holds getLoading(); bit 128 is in most visibility masks because loading drives the
     * detail views, the pay button and the combined busy state.
     */
    private boolean onChangeProgress(MutableLiveData<Boolean> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 2 holds getErrorMessage(); bit 4 only drives the error text on securityText.
     */
    private boolean onChangeTitle(MutableLiveData<String> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 4 holds getRefreshing(); bit 16 drives the four views shown while refreshing and also
     * feeds the busy state.
     */
    private boolean onChangeLoadingState(MutableLiveData<Boolean> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 8 holds getSelectedDocument(); bit 256 refreshes the car image, the
     * model-variant-colour text, the included binding's title and label, and the toolbar title.
     */
    private boolean onChangeCarDetails(MutableLiveData<StockCar> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 5 holds getCarId(); bit 32 drives the text of expiryText and the visibility of
     * cardNumberText.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 3 holds getCarTitle(); bit 8 drives the text of noteText and the visibility of
     * totalLabel.
     */
    private boolean onChangeDescription(MutableLiveData<String> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot number, which must match the slot passed to
        // updateLiveDataRegistration in executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIsAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangePrice((MutableLiveData<Double>) object, fieldId);
            case 2:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeDescription((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeLoadingState((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeSoldCarInfo((TripleTextBinding) object, fieldId);
            case 7:
                return onChangeProgress((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeCarDetails((MutableLiveData<StockCar>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included binding too, since LiveData values are only observed
        // while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.expiryPicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDialogModel(@Nullable BackButtonListener dialogModel) {
        // The listener is applied only to the toolbar's back button, through mask 2560.
        this.mDialogModel = dialogModel;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setCreditCardViewModel(@Nullable CreditCardViewModel creditCardViewModel) {
        this.mCreditCardViewModel = creditCardViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        // Bit 1024 is in every value-reading mask, so a new view model makes every LiveData be
        // fetched again and its observer slot re-registered.
        this.notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long flags;

        // Snapshots and clears the flags under the lock, so changes that arrive during this pass
        // set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackButtonListener dialogModel = this.mDialogModel;
        CreditCardViewModel creditCardViewModel = this.mCreditCardViewModel;

        MutableLiveData<Boolean> refreshingLiveData = null;
        boolean dismissed;
        int dismissedVisibility;
        boolean refreshing;
        LiveData<String> carIdLiveData;
        boolean loading;
        LiveData<Boolean> dismissedLiveData;
        Boolean dismissedValue;
        Boolean refreshingValue;
        String brandModelText;
        boolean isNewCar;
        String brandName;
        int refreshingVisibility;
        int payButtonVisibility;
        String modelName;
        Double price;
        String carImage;
        String tabbyError;
        LiveData<String> carTitleLiveData;
        String carId;
        String title;
        int detailsVisibility;

        // Mask 3519 covers the invalidate bit, the view model bit and every LiveData slot except
        // the included binding; when none is set, all derived values take the defaults in the
        // final else branch.
        if ((flags & 3519) != 0) {
            long dismissedDirty = flags & 3073;
            if (dismissedDirty != 0) {
                if (creditCardViewModel != null) {
                    dismissedLiveData = creditCardViewModel.getDismissed();
                } else {
                    dismissedLiveData = null;
                }
                // Moves the slot 0 observer to this LiveData, or drops it when the view model is
                // null, so later changes come back through onFieldChange.
                this.updateLiveDataRegistration(0, dismissedLiveData);
                if (dismissedLiveData != null) {
                    dismissedValue = dismissedLiveData.getValue();
                } else {
                    dismissedValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value counts as not dismissed.
                dismissed = ViewDataBinding.safeUnbox(dismissedValue);
                if (dismissedDirty != 0) {
                    // Bits above 2048 record which branch a condition took in this pass; only some
                    // of them are tested again further down.
                    if (dismissed) {
                        flags |= 8589934592L;
                    } else {
                        flags |= 4294967296L;
                    }
                }
                // loadingAnimation is VISIBLE while dismissed is true and GONE otherwise.
                if (dismissed) {
                    dismissedVisibility = View.VISIBLE;
                } else {
                    dismissedVisibility = View.GONE;
                }
            } else {
                dismissedLiveData = null;
                dismissedValue = null;
                dismissedVisibility = 0;
                dismissed = false;
            }
            if ((flags & 3074) != 0) {
                LiveData<Double> priceLiveData;
                if (creditCardViewModel != null) {
                    priceLiveData = creditCardViewModel.getTotalAmount();
                } else {
                    priceLiveData = null;
                }
                this.updateLiveDataRegistration(1, priceLiveData);
                if (priceLiveData != null) {
                    price = priceLiveData.getValue();
                } else {
                    price = null;
                }
            } else {
                price = null;
            }
            if ((flags & 3076) != 0) {
                LiveData<String> errorLiveData;
                if (creditCardViewModel != null) {
                    errorLiveData = creditCardViewModel.getErrorMessage();
                } else {
                    errorLiveData = null;
                }
                this.updateLiveDataRegistration(2, errorLiveData);
                if (errorLiveData != null) {
                    tabbyError = errorLiveData.getValue();
                } else {
                    tabbyError = null;
                }
            } else {
                tabbyError = null;
            }
            if ((flags & 3080) != 0) {
                if (creditCardViewModel != null) {
                    carTitleLiveData = creditCardViewModel.getCarTitle();
                } else {
                    carTitleLiveData = null;
                }
                this.updateLiveDataRegistration(3, carTitleLiveData);
                if (carTitleLiveData != null) {
                    title = carTitleLiveData.getValue();
                } else {
                    title = null;
                }
            } else {
                carTitleLiveData = null;
                title = null;
            }
            // The raw refreshing value is kept apart from the busy state computed later: it alone
            // sets the four views at mask 3088 to VISIBLE or INVISIBLE, so they keep their space
            // when hidden.
            long refreshingDirty = flags & 3088;
            if (refreshingDirty != 0) {
                if (creditCardViewModel != null) {
                    refreshingLiveData = creditCardViewModel.getRefreshing();
                } else {
                    refreshingLiveData = null;
                }
                this.updateLiveDataRegistration(4, refreshingLiveData);
                if (refreshingLiveData != null) {
                    refreshingValue = refreshingLiveData.getValue();
                } else {
                    refreshingValue = null;
                }
                refreshing = ViewDataBinding.safeUnbox(refreshingValue);
                if (refreshingDirty != 0) {
                    if (refreshing) {
                        flags |= 134217728L;
                    } else {
                        flags |= 67108864L;
                    }
                }
                if (refreshing) {
                    refreshingVisibility = View.VISIBLE;
                } else {
                    refreshingVisibility = View.INVISIBLE;
                }
            } else {
                refreshingValue = null;
                refreshingLiveData = null;
                refreshingVisibility = 0;
                refreshing = false;
            }
            if ((flags & 3104) != 0) {
                if (creditCardViewModel != null) {
                    carIdLiveData = creditCardViewModel.getCarId();
                } else {
                    carIdLiveData = null;
                }
                this.updateLiveDataRegistration(5, carIdLiveData);
                if (carIdLiveData != null) {
                    carId = carIdLiveData.getValue();
                } else {
                    carId = null;
                }
            } else {
                carIdLiveData = null;
                carId = null;
            }
            // Mask 3513 adds car, carId, title, refreshing and dismissed to the loading bit,
            // because the busy state derived from loading feeds views keyed on those slots.
            if ((flags & 3513) != 0) {
                LiveData<Boolean> loadingLiveData;
                if (creditCardViewModel != null) {
                    loadingLiveData = creditCardViewModel.getLoading();
                } else {
                    loadingLiveData = null;
                }
                this.updateLiveDataRegistration(7, loadingLiveData);
                loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
                if ((flags & 3200) != 0) {
                    if (loading) {
                        flags |= 524288L;
                        flags |= 34359738368L;
                    } else {
                        flags |= 262144L;
                        flags |= 17179869184L;
                    }
                }
                if ((flags & 3513) != 0) {
                    if (loading) {
                        // Bit 68719476736 marks loading as false; the step after this block then
                        // reads refreshing again, since refreshing only matters when loading does
                        // not already make the screen busy.
                        flags |= 137438953472L;
                    } else {
                        flags |= 68719476736L;
                    }
                }
                // Loading true makes cardBrandIcon, amountLabel, totalText and payButton VISIBLE;
                // loading false makes the first three INVISIBLE and payButton GONE.
                if ((flags & 3200) != 0) {
                    if (loading) {
                        detailsVisibility = View.VISIBLE;
                    } else {
                        detailsVisibility = View.INVISIBLE;
                    }
                    if (loading) {
                        payButtonVisibility = View.VISIBLE;
                    } else {
                        payButtonVisibility = View.GONE;
                    }
                } else {
                    detailsVisibility = 0;
                    payButtonVisibility = 0;
                }
            } else {
                loading = false;
                detailsVisibility = 0;
                payButtonVisibility = 0;
            }
            // Mask 3472 also covers loading and refreshing because the toolbar title takes the
            // busy state, so brand and new-car inputs must be ready whenever the title is redrawn.
            long carDirty = flags & 3472;
            if (carDirty != 0) {
                LiveData<StockCar> carLiveData;
                if (creditCardViewModel != null) {
                    carLiveData = creditCardViewModel.getSelectedDocument();
                } else {
                    carLiveData = null;
                }
                this.updateLiveDataRegistration(8, carLiveData);
                StockCar car;
                if (carLiveData != null) {
                    car = carLiveData.getValue();
                } else {
                    car = null;
                }
                // Image and text values are rebuilt only when the car, the view model or the
                // invalidate bit is dirty (mask 3328), not when just loading or refreshing
                // changed.
                if ((flags & 3328) != 0) {
                    ManufacturerColor manufacturerColor;
                    CarModel model;
                    Variant variant;
                    List<String> carImages;
                    if (car != null) {
                        carImages = car.getImages();
                        manufacturerColor = car.getManufacturerColor();
                        model = car.getModel();
                        variant = car.getVariant();
                    } else {
                        carImages = null;
                        manufacturerColor = null;
                        model = null;
                        variant = null;
                    }
                    if (carImages != null && !carImages.isEmpty()) {
                        // Only the first image is shown; a null or empty image list shows no
                        // image.
                        carImage = carImages.get(0);
                    } else {
                        carImage = null;
                    }
                    String colorName = manufacturerColor != null ? manufacturerColor.getValue() : null;
                    if (model != null) {
                        modelName = model.getName();
                    } else {
                        modelName = null;
                    }
                    String modelCode;
                    if (variant != null) {
                        modelCode = variant.getCode();
                    } else {
                        modelCode = null;
                    }
                    // With model name X5, variant code M50i and colour Black this gives "X5 M50i •
                    // Black"; String.format prints each null part as the word null.
                    brandModelText = String.format("%s %s \u2022 %s", modelName, modelCode, colorName);
                } else {
                    carImage = null;
                    brandModelText = null;
                    modelName = null;
                }
                CarCondition carType;
                Brand brand;
                if (car != null) {
                    carType = car.getType();
                    brand = car.getBrand();
                } else {
                    brand = null;
                    carType = null;
                }
                // Only the NEW condition counts as new; a null car or null type gives false.
                isNewCar = carType == CarCondition.NEW;
                if (carDirty != 0) {
                    if (isNewCar) {
                        flags |= 8388608L;
                    } else {
                        flags |= 4194304L;
                    }
                }
                brandName = brand != null ? brand.getName() : null;
            } else {
                brandName = null;
                brandModelText = null;
                isNewCar = false;
                modelName = null;
                carImage = null;
            }
        } else {
            // None of these defaults reaches a view, since every write that uses them checks bits
            // that are all clear on this path.
            brandName = null;
            brandModelText = null;
            modelName = null;
            tabbyError = null;
            carImage = null;
            price = null;
            carTitleLiveData = null;
            title = null;
            carIdLiveData = null;
            carId = null;
            dismissedLiveData = null;
            dismissedValue = null;
            refreshingValue = null;
            loading = false;
            detailsVisibility = 0;
            isNewCar = false;
            dismissedVisibility = 0;
            refreshingVisibility = 0;
            dismissed = false;
            refreshing = false;
            payButtonVisibility = 0;
        }
        // Runs only when loading was false: refreshing is read again from its LiveData, so the
        // busy state becomes loading or refreshing; loading false with refreshing true gives busy
        // true.
        if ((flags & 68719476736L) != 0) {
            LiveData<Boolean> refreshingSource = creditCardViewModel != null ? creditCardViewModel.getRefreshing() : refreshingLiveData;
            this.updateLiveDataRegistration(4, refreshingSource);
            refreshing = ViewDataBinding.safeUnbox(refreshingSource != null ? refreshingSource.getValue() : refreshingValue);
            if ((flags & 3088) != 0) {
                if (refreshing) {
                    flags |= 134217728L;
                } else {
                    flags |= 67108864L;
                }
            }
        }
        int contentVisibility;
        if ((flags & 3513) != 0) {
            // From here on, refreshing also covers the loading state
            if (loading) {
                refreshing = true;
            }
            // Each pair of bits records the busy state for one derived visibility; the ones tested
            // later decide what else must be fetched: 16384 re-reads dismissed, 2097152 the car id
            // and 2147483648 the title.
            if ((flags & 3217) != 0) {
                if (refreshing) {
                    flags |= 32768;
                } else {
                    flags |= 16384;
                }
            }
            if ((flags & 3248) != 0) {
                if (refreshing) {
                    flags |= 2097152;
                } else {
                    flags |= 1048576;
                }
            }
            if ((flags & 3216) != 0) {
                if (refreshing) {
                    flags |= 536870912;
                } else {
                    flags |= 268435456;
                }
            }
            if ((flags & 3224) != 0) {
                if (refreshing) {
                    flags |= 2147483648L;
                } else {
                    flags |= 1073741824;
                }
            }
            // Busy leaves the value at 0, VISIBLE; not busy hides expiryText, scrollView and
            // noteText with GONE.
            if ((flags & 3216) != 0 && !refreshing) {
                contentVisibility = View.GONE;
            } else {
                contentVisibility = 0;
            }
        } else {
            contentVisibility = 0;
            refreshing = false;
        }
        // Dismissed is read again only when the terms visibility is dirty and the screen is not
        // busy, because a busy screen hides the terms whatever dismissed holds.
        if ((flags & 16384) != 0) {
            LiveData<Boolean> dismissedSource = creditCardViewModel != null ? creditCardViewModel.getDismissed() : dismissedLiveData;
            this.updateLiveDataRegistration(0, dismissedSource);
            dismissed = ViewDataBinding.safeUnbox(dismissedSource != null ? dismissedSource.getValue() : dismissedValue);
            if ((flags & 3073) != 0) {
                if (dismissed) {
                    flags |= 8589934592L;
                } else {
                    flags |= 4294967296L;
                }
            }
        }
        boolean hasTitle;
        // The title is fetched only when busy, so totalLabel can be shown only while busy and a
        // title exists.
        if ((flags & 2147483648L) != 0) {
            if (creditCardViewModel != null) {
                carTitleLiveData = creditCardViewModel.getCarTitle();
            }
            this.updateLiveDataRegistration(3, carTitleLiveData);
            if (carTitleLiveData != null) {
                title = carTitleLiveData.getValue();
            }
            hasTitle = title != null;
        } else {
            hasTitle = false;
        }
        boolean hasCarId;
        // The car id is fetched only when busy, so cardNumberText can be shown only while busy and
        // an id exists.
        if ((flags & 2097152L) != 0) {
            LiveData<String> carIdSource = creditCardViewModel != null ? creditCardViewModel.getCarId() : carIdLiveData;
            this.updateLiveDataRegistration(5, carIdSource);
            if (carIdSource != null) {
                carId = carIdSource.getValue();
            }
            hasCarId = carId != null;
        } else {
            hasCarId = false;
        }
        long termsDirty = flags & 3217;
        int termsVisibility;
        if (termsDirty != 0) {
            // Busy forces dismissed to true, so termsWebView is VISIBLE only when neither busy nor
            // dismissed: loading true gives GONE, while loading, refreshing and dismissed all
            // false give VISIBLE.
            if (refreshing) {
                dismissed = true;
            }
            if (termsDirty != 0) {
                if (dismissed) {
                    flags |= 131072;
                } else {
                    flags |= 65536;
                }
            }
            termsVisibility = dismissed ? View.GONE : View.VISIBLE;
        } else {
            termsVisibility = 0;
        }
        long carCardDirty = flags & 3248;
        int carCardVisibility;
        if (carCardDirty != 0) {
            // Not busy forces INVISIBLE; busy with a non-null car id makes cardNumberText VISIBLE.
            if (!refreshing) {
                hasCarId = false;
            }
            if (carCardDirty != 0) {
                if (hasCarId) {
                    flags |= 33554432;
                } else {
                    flags |= 16777216;
                }
            }
            carCardVisibility = hasCarId ? View.VISIBLE : View.INVISIBLE;
        } else {
            carCardVisibility = 0;
        }
        long dealerDirty = flags & 3224;
        int dealerVisibility;
        if (dealerDirty != 0) {
            // Not busy forces INVISIBLE; busy with a non-null title makes totalLabel VISIBLE.
            if (!refreshing) {
                hasTitle = false;
            }
            if (dealerDirty != 0) {
                if (hasTitle) {
                    flags |= 8192;
                } else {
                    flags |= 4096;
                }
            }
            dealerVisibility = hasTitle ? View.VISIBLE : View.INVISIBLE;
        } else {
            dealerVisibility = 0;
        }
        if ((flags & 3073) != 0) {
            // View writes follow, each guarded by the mask of the inputs it uses so unchanged
            // views are not touched.
            this.loadingAnimation.setVisibility(dismissedVisibility);
        }
        if ((flags & 3088) != 0) {
            this.submitButton.setVisibility(refreshingVisibility);
            this.cardIcon.setVisibility(refreshingVisibility);
            this.securityText.setVisibility(refreshingVisibility);
            this.amountText.setVisibility(refreshingVisibility);
        }
        if ((flags & 2560) != 0) {
            this.toolbar.setBackButtonListener(dialogModel);
        }
        // Runs only on a full invalidation, since the close icon and black title colour never
        // change.
        if ((flags & 2048) != 0) {
            TextualCustomToolbar textualCustomToolbar = this.toolbar;
            Context context = textualCustomToolbar.getContext();
            textualCustomToolbar.setIconStart(AppCompatResources.getDrawable(context, com.valdavel.motor.R.drawable.ic_close));
            TextualCustomToolbar textualCustomToolbar2 = this.toolbar;
            textualCustomToolbar2.setTitleColor(ViewDataBinding.getColorFromResource(textualCustomToolbar2, com.valdavel.motor.R.color.black));
        }
        if ((flags & 3472) != 0) {
            // The title is built by a shared helper from the new-car flag, brand name and busy
            // state together.
            ViewBindings.setCarDetailsToolbarTitle(this.toolbar, isNewCar, brandName, refreshing);
        }
        if ((flags & 3248) != 0) {
            this.cardNumberText.setVisibility(carCardVisibility);
        }
        if ((flags & 3104) != 0) {
            TextViewBindingAdapter.setText(this.expiryText, carId);
        }
        if ((flags & 3216) != 0) {
            this.expiryText.setVisibility(contentVisibility);
            this.scrollView.setVisibility(contentVisibility);
            this.noteText.setVisibility(contentVisibility);
        }
        if ((flags & 3328) != 0) {
            // The included binding gets the brand as its title and the model name as its label,
            // and carImageView loads the first image URL through a shared helper; a null URL is
            // passed on as is.
            TextViewBindingAdapter.setText(this.cvvText, brandModelText);
            this.expiryPicker.setTitle(brandName);
            this.expiryPicker.setLabel(modelName);
            ViewBindings.loadImageUrl(this.carImageView, carImage);
        }
        if ((flags & 3074) != 0) {
            this.expiryPicker.setAmount(price);
        }
        if ((flags & 3076) != 0) {
            ViewBindings.setTabbyErrorText(this.securityText, tabbyError);
        }
        if ((flags & 3200) != 0) {
            this.cardBrandIcon.setVisibility(detailsVisibility);
            this.amountLabel.setVisibility(detailsVisibility);
            this.totalText.setVisibility(detailsVisibility);
            this.payButton.setVisibility(payButtonVisibility);
        }
        if ((flags & 3224) != 0) {
            this.totalLabel.setVisibility(dealerVisibility);
        }
        if ((flags & 3080) != 0) {
            TextViewBindingAdapter.setText(this.noteText, title);
        }
        if ((flags & 3217) != 0) {
            this.termsWebView.setVisibility(termsVisibility);
        }
        // Executes the included binding's pending work now, after its title, label and amount were
        // set in this pass.
        ViewDataBinding.executeBindingsOn(this.expiryPicker);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes variable id 11 to setDialogModel and 168 to setCreditCardViewModel; any other id
        // returns false so the caller knows it was not handled. A value of the wrong type throws
        // ClassCastException.
        if (11 == variableId) setDialogModel((BackButtonListener) variable);
        else if (168 == variableId) setCreditCardViewModel((CreditCardViewModel) variable);
        else return false;
        return true;
    }
}
