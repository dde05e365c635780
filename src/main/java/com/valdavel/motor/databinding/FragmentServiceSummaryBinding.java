/*
 * Fills a service-summary screen from five variables (a car, a price string, a subtitle, a loading
 * flag and the booking view model), from four LiveData values read off the view model, and from an
 * included coupon card binding. Each setter stores its value, sets one dirty bit and requests a
 * rebind; LiveData and the included binding report changes through onFieldChange, which sets their
 * own bits. executeBindings takes and clears the bits under the lock, works out only the text and
 * visibility values whose inputs changed, writes them to the views, then runs the included
 * binding. invalidateAll sets the bit that every top-level mask contains, so the next pass
 * rewrites every view and repeats the one-time card setup.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.binding2.MaterialCardBinding2;
import ae.branorio.common_ui.customs.CustomActionButton;
import app.model.Brand;
import app.model.Car;
import app.model.CarColor;
import app.model.CarModel;
import app.model.Coupon;
import app.model.Location2;
import app.model.ServiceOption;
import com.valdavel.motor.BR;
import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class FragmentServiceSummaryBinding extends ServiceBookingDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Forty-two slots in all. The layout in slot 3 includes grey_action_button, whose binding
        // lands in slot 16 and becomes the toolbar in the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(3, new String[]{"grey_action_button"}, new int[]{16}, new int[]{com.valdavel.motor.R.layout.grey_action_button});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression take slots 17 to 41, after the bound
        // views in slots 0 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdavel.motor.R.id.nestedScrollView, 17);
        sViewsWithIds.put(com.valdavel.motor.R.id.serviceStatusGroup, 18);
        sViewsWithIds.put(com.valdavel.motor.R.id.calenderIV, 19);
        sViewsWithIds.put(com.valdavel.motor.R.id.serviceStateTV, 20);
        sViewsWithIds.put(com.valdavel.motor.R.id.serviceBarIV, 21);
        sViewsWithIds.put(com.valdavel.motor.R.id.brandImage, 22);
        sViewsWithIds.put(com.valdavel.motor.R.id.bookingRefIdTitleTV, 23);
        sViewsWithIds.put(com.valdavel.motor.R.id.locationTV, 24);
        sViewsWithIds.put(com.valdavel.motor.R.id.callIV, 25);
        sViewsWithIds.put(com.valdavel.motor.R.id.directionIV, 26);
        sViewsWithIds.put(com.valdavel.motor.R.id.advisorTV, 27);
        sViewsWithIds.put(com.valdavel.motor.R.id.serviceCategory, 28);
        sViewsWithIds.put(com.valdavel.motor.R.id.dateTV, 29);
        sViewsWithIds.put(com.valdavel.motor.R.id.dateDetailsTV, 30);
        sViewsWithIds.put(com.valdavel.motor.R.id.checklistTV, 31);
        sViewsWithIds.put(com.valdavel.motor.R.id.checklistRV, 32);
        sViewsWithIds.put(com.valdavel.motor.R.id.rtsTV, 33);
        sViewsWithIds.put(com.valdavel.motor.R.id.paymentTV, 34);
        sViewsWithIds.put(com.valdavel.motor.R.id.paymentDetailsTV, 35);
        sViewsWithIds.put(com.valdavel.motor.R.id.couponDiscountTV, 36);
        sViewsWithIds.put(com.valdavel.motor.R.id.guideline, 37);
        sViewsWithIds.put(com.valdavel.motor.R.id.requiredDocReminder, 38);
        sViewsWithIds.put(com.valdavel.motor.R.id.priceToBeProvided, 39);
        sViewsWithIds.put(com.valdavel.motor.R.id.confirmCLB, 40);
        sViewsWithIds.put(com.valdavel.motor.R.id.doneBtn, 41);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit layout: 0x1 coupon-applied LiveData, 0x2 included card, 0x4 location, 0x8 view-model
     * loading LiveData, 0x10 coupon, 0x20 selected option, 0x40 subtitle, 0x80 price, 0x100 car,
     * 0x200 loading variable, 0x400 view model, 0x800 full invalidation. Higher bits are set only
     * inside executeBindings, on its local copy, to record which branch was taken. Starting at -1
     * marks every bit dirty.
     */
    private long dirtyFlags = -1L;

    @SuppressWarnings("all")
    public FragmentServiceSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns one entry per slot, including the
        // included binding in slot 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    /**
     * The 6 passed up is the number of observable local fields, matching the cases in
     * onFieldChange. The superclass assigns fields by argument position, so the order of these
     * casts decides which slot becomes which field.
     */
    private FragmentServiceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // register views
        super(bindingComponent, root, 6,
                (MaterialCardBinding2) bindings[16],
                (android.widget.TextView) bindings[27],
                (com.airbnb.lottie.LottieAnimationView) bindings[1],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[7],
                (androidx.cardview.widget.CardView) bindings[22],
                (android.widget.ImageView) bindings[19],
                (android.widget.ImageView) bindings[25],
                (androidx.recyclerview.widget.RecyclerView) bindings[32],
                (android.widget.TextView) bindings[31],
                (ae.branorio.common_ui.customs.CustomLoadingButton) bindings[40],
                (ae.branorio.common_ui.customs.CustomActionButton) bindings[14],
                (android.widget.TextView) bindings[36],
                (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[11],
                (android.widget.ImageView) bindings[26],
                (ae.branorio.common_ui.customs.CustomLoadingButton) bindings[41],
                (androidx.constraintlayout.widget.Guideline) bindings[37],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[24],
                (androidx.core.widget.NestedScrollView) bindings[17],
                (android.widget.TextView) bindings[35],
                (android.widget.TextView) bindings[34],
                (android.widget.TextView) bindings[39],
                (android.widget.TextView) bindings[38],
                (android.widget.TextView) bindings[33],
                (android.widget.ImageView) bindings[21],
                (android.widget.TextView) bindings[28],
                (android.widget.TextView) bindings[20],
                (androidx.constraintlayout.widget.Group) bindings[18],
                (android.widget.Button) bindings[15],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6]);

        // Registers the included card as a child binding, so its changes arrive here as local
        // field 1.
        setContainedBinding(this.toolbar);

        // Clears the tags that mapBindings used to find each bound view.
        this.loadingAnimation.setTag(null);
        this.bookingRefIdValTV.setTag(null);
        this.actionButton.setTag(null);
        this.detailThreeText.setTag(null);
        this.detailFourText.setTag(null);
        this.detailFiveText.setTag(null);
        this.detailSixText.setTag(null);
        this.detailSevenText.setTag(null);
        this.noteText.setTag(null);

        // init views
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        loadingLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        loadingLayout.setTag(null);
        headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        headerLayout.setTag(null);

        // brandLogo gets the brand image URL whenever the car bit or the full-invalidation bit is
        // set.
        brandLogo = (android.widget.ImageView) bindings[4];
        brandLogo.setTag(null);
        skipCLB.setTag(null);
        footerText.setTag(null);
        footerNoteText.setTag(null);

        // Stores this binding as the root's tag; the following invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    private final ConstraintLayout loadingLayout;

    @NonNull
    private final ConstraintLayout headerLayout;

    @NonNull
    private final ImageView brandLogo;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits. 0x800 alone is enough because every top-level
            // mask tested in executeBindings includes it, and each derived bit is then recomputed
            // along the way.
            dirtyFlags = 2048;
        }
        // The included card is invalidated too, so both rebind on the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the first argument of updateLiveDataRegistration, and 1 is the
        // contained card. Each handler returns true only for the catch-all BR._all change: it sets
        // that field's bit and tells the caller a rebind is needed. Any other field id returns
        // false.
        switch (localFieldId) {
            case 0: return onChangeEnabledFlag((MutableLiveData) object, fieldId);
            case 1: return onChangeCouponCard((MaterialCardBinding2) object, fieldId);
            case 2: return onChangeLocation((MutableLiveData) object, fieldId);
            case 3: return onChangeIsLoading((MutableLiveData) object, fieldId);
            case 4: return onChangeCoupon((MutableLiveData) object, fieldId);
            case 5: return onChangeServiceOption((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included card's own LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeEnabledFlag(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x2. Its only effect is the rebind that returning true
     * requests, and the card refreshes itself through executeBindingsOn at the end of each pass.
     */
    private boolean onChangeCouponCard(MaterialCardBinding2 binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocation(MutableLiveData<Location2> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 is for the view model's loading LiveData, which enables the confirm control. It is
     * separate from 0x200, which is set by setLoading and drives the loading views.
     */
    private boolean onChangeIsLoading(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoupon(MutableLiveData<Coupon> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 drives the description text, the view that shares its visibility, and both address
     * views.
     */
    private boolean onChangeServiceOption(MutableLiveData<ServiceOption> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable Car model) {
        // Each setter runs in the same order: store the field, set its bit under the lock, notify
        // the property id, then request a rebind. The next executeBindings therefore sees both the
        // value and the bit.
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable String title) {
        this.mPrice = title;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean isLoading) {
        this.mLoading = isLoading;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setServiceBookingViewModel(@Nullable ServiceBookingViewModel serviceBookingViewModel) {
        this.mServiceBookingViewModel = serviceBookingViewModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step. A setter that runs during this pass
        // sets a fresh bit and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Variable fields are read after the lock is released; a value set after the copy is
        // picked up on the next pass.
        String subtitle = this.mSubtitle;
        String title = this.mPrice;
        Car model = this.mModel;
        Boolean isLoading = this.mLoading;
        ServiceBookingViewModel serviceBookingViewModel = this.mServiceBookingViewModel;
        Boolean missingValue = null;
        String modelYear;
        String brandAndModelName;
        String colorValue;
        String brandImage;
        // 0x900 means the car changed or a full rebind is due. Example: brand name Foo and model
        // name Bar give the footer text Foo Bar. If the car, brand or model is missing, %s writes
        // the word null for that part.
        if ((dirtyFlags & 0x900L) != 0L) {
            Brand brand;
            CarColor color;
            CarModel carModel;
            if (model != null) {
                // read model.brand, model.modelYear, model.color and model.model
                brand = model.getBrand();
                modelYear = model.getModelYear();
                color = model.getColor();
                carModel = model.getModel();
            } else {
                carModel = null;
                brand = null;
                modelYear = null;
                color = null;
            }
            String brandName;
            if (brand != null) {
                // read model.brand.image and model.brand.name
                brandImage = brand.getImage();
                brandName = brand.getName();
            } else {
                brandName = null;
                brandImage = null;
            }
            if (color != null) {
                // read model.color.value
                colorValue = color.getValue();
            } else {
                colorValue = null;
            }
            // read String.format("%s %s", model.brand.name, model.model.name)
            brandAndModelName = String.format("%s %s", brandName, carModel != null ? carModel.getName() : null);
        } else {
            // With neither bit set, these values stay null but are never written, because the
            // block that writes them is guarded by the same 0x900 mask.
            brandAndModelName = null;
            brandImage = null;
            modelYear = null;
            colorValue = null;
        }
        // 0xa00 covers the loading variable and full invalidation. safeUnbox turns a null Boolean
        // into false, so a null or false value leaves the loading layout VISIBLE (0) and true
        // makes it GONE (8).
        long loadingFlags = dirtyFlags & 0xa00L;
        int loadingLayoutVisibility;
        if (loadingFlags != 0L) {
            boolean loading = ViewDataBinding.safeUnbox(isLoading);
            if (loadingFlags != 0L) {
                dirtyFlags |= loading ? 32768L : 16384L;
            }
            if (loading) {
                loadingLayoutVisibility = 8;
            } else {
                loadingLayoutVisibility = 0;
            }
        } else {
            loadingLayoutVisibility = 0;
        }
        int hasServiceOption;
        boolean confirmEnabled;
        int hasCoupon;
        Coupon coupon;
        int actionButtonVisibility;
        ArrayList<String> addresses;
        String firstAddress;
        String secondAddress;
        String locationName;
        String description;
        int descriptionVisibility;
        // 0xc3d gathers every bit that depends on the view model: its four LiveData fields, the
        // view model itself and full invalidation. When none of them is set, the derived values
        // fall back to null, 0 or false. Their writes are then skipped, because each write is
        // guarded by a mask drawn from these same bits.
        if ((dirtyFlags & 0xc3dL) != 0L) {
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData locationData;
                if (serviceBookingViewModel != null) {
                    locationData = serviceBookingViewModel.getLocation();
                } else {
                    locationData = null;
                }
                // Points local field 2 at the current location LiveData, so later changes arrive
                // through onFieldChange. A null view model passes null, which leaves the field
                // unobserved.
                updateLiveDataRegistration(2, locationData);
                Location2 location;
                if (locationData != null) {
                    location = (Location2) locationData.getValue();
                } else {
                    location = null;
                }
                if (location != null) {
                    // read serviceBookingViewModel.location.name
                    locationName = location.getName();
                } else {
                    locationName = null;
                }
            } else {
                locationName = null;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                LiveData isLoadingData;
                if (serviceBookingViewModel != null) {
                    isLoadingData = serviceBookingViewModel.getLoading();
                } else {
                    isLoadingData = null;
                }
                // Field 3 observes the view model's loading LiveData, and the value is then
                // negated. Because safeUnbox turns null into false, a null view model or value
                // leaves confirmEnabled true; only a true value disables the control.
                updateLiveDataRegistration(3, isLoadingData);
                // read !serviceBookingViewModel.isLoading
                confirmEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null));
            } else {
                confirmEnabled = false;
            }
            // 0xc11 covers the coupon, the coupon-applied flag, the view model and full
            // invalidation. Both the action button and the add-coupon visibility depend on whether
            // a coupon exists, so it is read whenever any of these change.
            long couponFlags = dirtyFlags & 0xc11L;
            if (couponFlags != 0L) {
                LiveData couponData;
                if (serviceBookingViewModel != null) {
                    couponData = serviceBookingViewModel.getCouponResponse();
                } else {
                    couponData = null;
                }
                updateLiveDataRegistration(4, couponData);
                if (couponData != null) {
                    coupon = (Coupon) couponData.getValue();
                } else {
                    coupon = null;
                }
                if (coupon != null) {
                    hasCoupon = 1;
                } else {
                    hasCoupon = 0;
                }
                if (couponFlags != 0L) {
                    if (hasCoupon != 0) {
                        // 0x10000 marks the no-coupon branch. It later gates reading the
                        // coupon-applied LiveData, which is consulted only when no coupon is
                        // present.
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xc10L) != 0L) {
                    dirtyFlags |= hasCoupon != 0 ? 33554432L : 16777216L;
                }
                // The action button is GONE (8) only when its mask is set and there is no coupon;
                // with a coupon it stays VISIBLE (0).
                if ((dirtyFlags & 0xc10L) != 0L && hasCoupon == 0) {
                    actionButtonVisibility = 8;
                } else {
                    actionButtonVisibility = 0;
                }
            } else {
                coupon = null;
                actionButtonVisibility = 0;
                hasCoupon = 0;
            }
            // The selected-option branch supplies the description and up to two addresses.
            // Example: an option with the single address A gives first address A, a null second
            // address, and a VISIBLE description.
            long serviceOptionFlags = dirtyFlags & 0xc20L;
            if (serviceOptionFlags != 0L) {
                LiveData serviceOptionData;
                if (serviceBookingViewModel != null) {
                    serviceOptionData = serviceBookingViewModel.getSelectedOptions();
                } else {
                    serviceOptionData = null;
                }
                updateLiveDataRegistration(5, serviceOptionData);
                ServiceOption serviceOption;
                if (serviceOptionData != null) {
                    serviceOption = (ServiceOption) serviceOptionData.getValue();
                } else {
                    serviceOption = null;
                }
                if (serviceOption != null) {
                    // read serviceBookingViewModel.serviceOption.addresses and description
                    addresses = serviceOption.getAddresses();
                    description = serviceOption.getDescription();
                } else {
                    addresses = null;
                    description = null;
                }
                if (serviceOption != null) {
                    hasServiceOption = 1;
                } else {
                    hasServiceOption = 0;
                }
                int noServiceOption;
                if (serviceOption == null) {
                    noServiceOption = 1;
                } else {
                    noServiceOption = 0;
                }
                if (serviceOptionFlags != 0L) {
                    if (hasServiceOption != 0) {
                        // 0x2000 and 0x8000000 mark that an option is present and gate the
                        // address-count checks below; 0x1000 and 0x4000000 mark that it is absent.
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xc20L) != 0L) {
                    dirtyFlags |= noServiceOption != 0 ? 524288L : 262144L;
                }
                // getFromList returns null for an index past the end, so a one-entry list gives a
                // null second address rather than an exception.
                if (addresses != null) {
                    // read serviceOption.addresses[0] and serviceOption.addresses[1]
                    firstAddress = ViewDataBinding.getFromList(addresses, 0);
                    secondAddress = ViewDataBinding.getFromList(addresses, 1);
                } else {
                    firstAddress = null;
                    secondAddress = null;
                }
                // The description and its companion view are GONE (8) when no option is selected.
                descriptionVisibility = noServiceOption != 0 ? 8 : 0;
            } else {
                description = null;
                firstAddress = null;
                secondAddress = null;
                descriptionVisibility = 0;
                hasServiceOption = 0;
                addresses = null;
            }
        } else {
            description = null;
            firstAddress = null;
            secondAddress = null;
            locationName = null;
            coupon = null;
            addresses = null;
            descriptionVisibility = 0;
            actionButtonVisibility = 0;
            hasCoupon = 0;
            hasServiceOption = 0;
            confirmEnabled = false;
        }
        // addressCount starts at 0 on both paths below, so a missing address list counts as no
        // addresses.
        int addressCount;
        boolean hideAddCoupon;
        // Reached only on the no-coupon branch; otherwise hideAddCoupon starts false and the
        // coupon check below forces it true. A null view model or value unboxes to false.
        if ((dirtyFlags & 0x10000L) != 0L) {
            LiveData enabledFlagData;
            if (serviceBookingViewModel != null) {
                enabledFlagData = serviceBookingViewModel.getCouponApplied();
            } else {
                enabledFlagData = null;
            }
            addressCount = 0;
            updateLiveDataRegistration(0, enabledFlagData);
            hideAddCoupon = ViewDataBinding.safeUnbox(enabledFlagData != null ? (Boolean) enabledFlagData.getValue() : missingValue);
        } else {
            addressCount = 0;
            hideAddCoupon = false;
        }
        int showSecondAddress;
        int showFirstAddress;
        // Both bits are set only when an option exists, and then the count comes from its list.
        // Example: with three addresses both counts pass; with one, only the first does.
        if ((dirtyFlags & 0x8002000L) != 0L) {
            if (addresses != null) {
                addressCount = addresses.size();
            }
            if ((dirtyFlags & 0x8000000L) != 0L && addressCount > 1) {
                showSecondAddress = 1;
            } else {
                showSecondAddress = 0;
            }
            if ((dirtyFlags & 0x2000L) != 0L && addressCount > 0) {
                showFirstAddress = 1;
            } else {
                showFirstAddress = 0;
            }
        } else {
            showSecondAddress = 0;
            showFirstAddress = 0;
        }
        long addressFlags = dirtyFlags & 0xc20L;
        int firstAddressVisibility;
        int secondAddressVisibility;
        // Without an option, both addresses are hidden whatever the count. A show value of 1 maps
        // to VISIBLE (0) and 0 maps to GONE (8).
        if (addressFlags != 0L) {
            if (hasServiceOption == 0) {
                showFirstAddress = 0;
            }
            if (hasServiceOption == 0) {
                showSecondAddress = 0;
            }
            if (addressFlags != 0L) {
                dirtyFlags |= showFirstAddress != 0 ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                dirtyFlags |= showSecondAddress != 0 ? 2097152L : 1048576L;
            }
            firstAddressVisibility = showFirstAddress != 0 ? 0 : 8;
            secondAddressVisibility = showSecondAddress != 0 ? 0 : 8;
        } else {
            secondAddressVisibility = 0;
            firstAddressVisibility = 0;
        }
        long addCouponFlags = dirtyFlags & 0xc11L;
        int addCouponVisibility;
        // Example: with a coupon, hideAddCoupon becomes true and the card is GONE (8). With no
        // coupon and the applied flag false, it is VISIBLE (0).
        if (addCouponFlags != 0L) {
            // the add-coupon button is hidden once a coupon is present
            if (hasCoupon != 0) {
                hideAddCoupon = true;
            }
            if (addCouponFlags != 0L) {
                dirtyFlags |= hideAddCoupon ? 536870912L : 268435456L;
            }
            addCouponVisibility = hideAddCoupon ? 8 : 0;
        } else {
            addCouponVisibility = 0;
        }
        if ((dirtyFlags & 0xc11L) != 0L) {
            // The included card's root view carries the add-coupon visibility.
            this.toolbar.getRoot().setVisibility(addCouponVisibility);
        }
        // Setup of the included card and the action button. It uses only constants and resources,
        // so it runs only when the full-invalidation bit is set.
        if ((dirtyFlags & 0x800L) != 0L) {
            MaterialCardBinding2 toolbar = this.toolbar;
            Boolean trueValue = Boolean.TRUE;
            toolbar.setShowTitle(trueValue);
            this.toolbar.setTitle("");
            this.toolbar.setSubtitle("");
            this.toolbar.setLabel("");
            // The message and both icons are resolved from the current context's resources at bind
            // time.
            this.toolbar.setMessage(getRoot().getResources().getString(com.valdavel.motor.R.string.coupon_booking_empty_msg));
            this.toolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.valdavel.motor.R.drawable.ic_add_coupon));
            this.toolbar.setShowIcon(trueValue);
            CustomActionButton button = actionButton;
            button.setIcon(AppCompatResources.getDrawable(button.getContext(), com.valdavel.motor.R.drawable.ic_add_coupon));
            CustomActionButton button1 = actionButton;
            button1.setIconEnd(AppCompatResources.getDrawable(button1.getContext(), com.valdavel.motor.R.drawable.ic_close));
            actionButton.setIconEndVisible(true);
            CustomActionButton button2 = actionButton;
            button2.setPrimaryTextColor(ViewDataBinding.getColorFromResource(button2, com.valdavel.motor.R.color.blue));
            CustomActionButton button3 = actionButton;
            button3.setSecondaryTextColor(ViewDataBinding.getColorFromResource(button3, com.valdavel.motor.R.color.blackAlpha77));
        }
        // The two loading views are written together: the animation follows the raw loading value,
        // and the layout gets the visibility worked out above.
        if ((dirtyFlags & 0xa00L) != 0L) {
            ViewBindings.setVisibleIfTrue(this.loadingAnimation, isLoading);
            this.loadingLayout.setVisibility(loadingLayoutVisibility);
        }
        if ((0x840L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.bookingRefIdValTV, subtitle);
        }
        // The coupon goes to both ViewBindings helpers even when it is null, so they also receive
        // the no-coupon case.
        if ((dirtyFlags & 0xc10L) != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
            ViewBindings.setCouponActionText(this.actionButton, coupon);
            ViewBindings.setCouponSecondaryText(this.actionButton, coupon);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            // detailThreeText takes the second address and detailFourText the first, each with its
            // own visibility.
            TextViewBindingAdapter.setText(this.detailThreeText, secondAddress);
            this.detailThreeText.setVisibility(secondAddressVisibility);
            TextViewBindingAdapter.setText(this.detailFourText, firstAddress);
            this.detailFourText.setVisibility(firstAddressVisibility);
            TextViewBindingAdapter.setText(this.detailFiveText, description);
            this.detailFiveText.setVisibility(descriptionVisibility);
            this.detailSixText.setVisibility(descriptionVisibility);
        }
        // The price value goes to detailSevenText whenever bit 0x80 or 0x800 is set.
        if ((0x880L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.detailSevenText, title);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            TextViewBindingAdapter.setText(this.noteText, locationName);
        }
        if ((0x900L & dirtyFlags) != 0L) {
            ViewBindings.loadImageUrl(this.brandLogo, brandImage);
            TextViewBindingAdapter.setText(this.footerText, brandAndModelName);
            // Year and colour are passed separately to the helper that joins them into one text.
            ViewBindings.setJoinedText(this.footerNoteText, modelYear, colorValue);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            // skipCLB receives the enabled state derived from the view model's loading LiveData.
            this.skipCLB.setEnabled(confirmEnabled);
        }
        // Runs the included card's pending bindings after this binding's own writes, including the
        // setup values given to it above.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any bit set, or if the included card has pending work of
            // its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps each numeric variable id to its setter and casts the value to that setter's type.
        // Any other id returns false and stores nothing.
        if (23 == variableId) setModel((Car) variable);
        else if (42 == variableId) setPrice((String) variable);
        else if (139 == variableId) setSubtitle((String) variable);
        else if (151 == variableId) setLoading((Boolean) variable);
        else if (168 == variableId) setServiceBookingViewModel((ServiceBookingViewModel) variable);
        else return false;
        return true;
    }
}
