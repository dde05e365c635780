/*
 * Binds the profile screen layout to a ProfileViewModel and a BackButtonListener. The constructors
 * map the inflated views into slots, and invalidateAll then schedules a first full bind. The
 * setters and four LiveData observers only set bits in dirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, reads the view model's LiveData values and
 * records derived bits for intermediate booleans in its local copy. It then pushes text,
 * visibility and the car list into the views whose inputs changed. A click on the error view goes
 * through onClick to the view model's requestRefresh.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;
import app.model.AppUser;
import app.model.Car;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.profile.ProfileViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

public class ProfileBinding2 extends ProfileBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places each view found by id at the given index, 14 to 19, of the 20-slot array that
     * mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.userIV, 15);
        sViewsWithIds.put(R.id.profileFooterSupport, 16);
        sViewsWithIds.put(R.id.profileFooterNewPin, 17);
        sViewsWithIds.put(R.id.profileFooterEditProfile, 18);
        sViewsWithIds.put(R.id.profileFooterInviteMember, 19);
    }

    /**
     * Slot 2 of the bindings array, held here because the ProfileBinding constructor has no
     * parameter for it; it receives the initials text.
     */
    private final android.widget.TextView initialsTV;
    /**
     * The only click listener created, with source id 1; the full bind attaches it to
     * errorEmptyView so its clicks reach onClick.
     */
    private final android.view.View.OnClickListener profileActionListener;
    // bits 0-3: live data fields, 4: listener, 5: view model, 6: static views
    private long dirtyFlags = -1L;

    /**
     * Asks mapBindings for a 20-element array of the root's views; the highest index in
     * sViewsWithIds is 19, so 20 slots hold them all.
     */
    public ProfileBinding2(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * A local field count of 4 reserves one LiveData registration slot for each id, 0 to 3, used
     * by updateLiveDataRegistration and onFieldChange.
     */
    private ProfileBinding2(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (com.airbnb.lottie.LottieAnimationView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (ae.branorio.common_ui.customs.CustomEmptyView) bindings[13]
                , (ae.branorio.common_ui.customs.CustomEmptyView) bindings[12]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (ae.branorio.common_ui.customs.TextualCustomToolbar) bindings[1]
                , (ae.branorio.common_ui.customs.ProfileFooter) bindings[18]
                , (ae.branorio.common_ui.customs.ProfileFooter) bindings[19]
                , (ae.branorio.common_ui.customs.ProfileFooter) bindings[17]
                , (ae.branorio.common_ui.customs.ProfileFooter) bindings[16]
                , (androidx.core.widget.NestedScrollView) bindings[14]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the tag of every view taken from slots 0 to 13; the footers and other views from
        // sViewsWithIds keep theirs.
        this.lottieView.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.itemsRecycler.setTag(null);
        this.subtitleText.setTag(null);
        this.initialsTV = (android.widget.TextView) bindings[2];
        this.initialsTV.setTag(null);
        this.emailText.setTag(null);
        this.loadingEmptyView.setTag(null);
        this.errorEmptyView.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        this.badgeImage.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        profileActionListener = new BindingClickListener(this, 1);
        // Without this first bind, no view would get its values until a setter or a LiveData
        // change asked for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every top-level mask in executeBindings (0x6f, 0x6b, 0x61,
            // 0x6a, 0x65, 0x64, 0x68, 0x50) contains 0x40, so the next pass recomputes everything.
            // That includes the static texts and icons that only 0x40 triggers.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x40 left by invalidateAll, means executeBindings has not
            // yet consumed a change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id is the slot that executeBindings gives to updateLiveDataRegistration: 0 is
        // isCarsEmpty, 1 isRefreshing, 2 getProfileLiveData and 3 getCarsLiveData. Match the
        // handlers by id, not by name.
        switch (localFieldId) {
            case 0:
                return onProcessingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onVerifiedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onProfileChanged((androidx.lifecycle.MutableLiveData<app.model.AppUser>) object, fieldId);
            case 3:
                return onCarsChanged((androidx.lifecycle.LiveData<java.util.List<app.model.Car>>) object, fieldId);
        }
        return false;
    }

    private boolean onProfileChanged(androidx.lifecycle.MutableLiveData<app.model.AppUser> ProfileLiveData, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other field id returns false and leaves
        // the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 enters masks 0x6f, 0x65 and 0x64, which drive the profile texts, the
                // badge and the missing-cars views.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onProcessingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ProcessingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 (the isCarsEmpty source) enters masks 0x6f, 0x6b, 0x61 and 0x65, so
                // every view that depends on carsEmpty is rechecked.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCarsChanged(androidx.lifecycle.LiveData<java.util.List<app.model.Car>> CarsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x8 enters masks 0x6b, 0x6a and 0x68, so a new list rebinds the recycler and
                // rechecks the loading, error and list visibility.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onVerifiedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VerifiedLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 (the isRefreshing source) enters masks 0x6b and 0x6a, which cover the
                // loading animation, the error view and the list visibility.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListener(BackButtonListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 0x10 is tested only by mask 0x50, so a new listener reaches nothing but the
            // toolbar's back button.
            dirtyFlags |= 0x10L;
        }
        // Uses id 11, the same id setVariable routes to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setProfileViewModel(ProfileViewModel ProfileViewModel) {
        this.profileViewModel = ProfileViewModel;
        synchronized (this) {
            // Bit 0x20 is in every mask except 0x50, so a new view model re-reads all four
            // LiveData sources and re-registers each slot against them.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Reads the field once into a local. sourceId and the view are ignored because
        // profileActionListener is the only listener routed here. With no view model, the click
        // does nothing.
        ProfileViewModel profileViewModel = this.profileViewModel;
        if (profileViewModel != null) {
            profileViewModel.requestRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        // A local copy that shadows the field; derived bits are ORed only into it, so they never
        // show up in hasPendingBindings.
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being updated sets bits on the field again and leads to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackButtonListener listener = this.listener;
        ProfileViewModel profileViewModel = this.profileViewModel;
        Boolean carsEmptyValue;
        boolean carsEmpty;
        boolean carsNull;
        Boolean refreshingValue;
        boolean refreshing;
        String name;
        boolean nameEmpty;
        int underProcessingVisibility;
        String fullName;
        boolean hasMissingCars;
        int noCarsVisibility;
        int carsContentVisibility;
        String phoneNumber;
        String email;
        LiveData<Boolean> carsEmptyLiveData;
        LiveData<Boolean> refreshingLiveData;
        LiveData<List<Car>> carsLiveData;
        List<Car> cars;
        // Mask 0x6f is every input except the listener; when none of them changed, all derived
        // values keep the defaults of the outer else.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x6bL) != 0) {
                if (profileViewModel != null) {
                    carsEmptyLiveData = profileViewModel.isCarsEmpty();
                    carsLiveData = profileViewModel.getCarsLiveData();
                } else {
                    carsEmptyLiveData = null;
                    carsLiveData = null;
                }
                // Registers slots 0 and 3 even when the view model is null, so a null source
                // replaces the old registration; the values are then read directly with getValue.
                updateLiveDataRegistration(0, carsEmptyLiveData);
                updateLiveDataRegistration(3, carsLiveData);
                if (carsEmptyLiveData != null) {
                    carsEmptyValue = carsEmptyLiveData.getValue();
                } else {
                    carsEmptyValue = null;
                }
                if (carsLiveData != null) {
                    cars = carsLiveData.getValue();
                } else {
                    cars = null;
                }
                // safeUnbox turns a null Boolean into false, so an unset isCarsEmpty value counts
                // as not empty.
                carsEmpty = ViewDataBinding.safeUnbox(carsEmptyValue);
                carsNull = cars == null;
                // From here on, pairs of high bits record which way a boolean went, for example
                // 0x400 for carsEmpty true and 0x200 for false. Later blocks test these bits to
                // decide what to compute.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (carsEmpty) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x6bL) != 0) {
                    if (carsEmpty) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x6bL) != 0) {
                    // 0x4000 marks a null list and 0x2000 a non-null one; waitingForCars below can
                    // only become true under 0x4000.
                    if (carsNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    // The two values are always opposites: carsEmpty true gives VISIBLE and GONE,
                    // false gives GONE and VISIBLE, for loadingEmptyView and versionText.
                    noCarsVisibility = carsEmpty ? View.VISIBLE : View.GONE;
                    carsContentVisibility = carsEmpty ? View.GONE : View.VISIBLE;
                } else {
                    noCarsVisibility = 0;
                    carsContentVisibility = 0;
                }
            } else {
                carsEmptyLiveData = null;
                carsLiveData = null;
                carsEmptyValue = null;
                cars = null;
                carsEmpty = false;
                carsNull = false;
                noCarsVisibility = 0;
                carsContentVisibility = 0;
            }
            if ((dirtyFlags & 0x6aL) != 0) {
                if (profileViewModel != null) {
                    refreshingLiveData = profileViewModel.isRefreshing();
                } else {
                    refreshingLiveData = null;
                }
                updateLiveDataRegistration(1, refreshingLiveData);
                if (refreshingLiveData != null) {
                    refreshingValue = refreshingLiveData.getValue();
                } else {
                    refreshingValue = null;
                }
                refreshing = ViewDataBinding.safeUnbox(refreshingValue);
                if ((dirtyFlags & 0x6aL) != 0) {
                    if (refreshing) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // 0x1000000 records refreshing while the list is not marked empty; only that
                // combination lets a non-null empty list hide the recycler.
                if ((dirtyFlags & 0x200000000L) != 0) {
                    if (refreshing) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                refreshingLiveData = null;
                refreshingValue = null;
                refreshing = false;
            }
            // Mask 0x65 joins profile data with carsEmpty because the missing-cars visibility
            // combines hasMissingCars with carsEmpty.
            if ((dirtyFlags & 0x65L) != 0) {
                LiveData<AppUser> profileLiveData;
                if (profileViewModel != null) {
                    profileLiveData = profileViewModel.getProfileLiveData();
                } else {
                    profileLiveData = null;
                }
                updateLiveDataRegistration(2, profileLiveData);
                AppUser profile;
                if (profileLiveData != null) {
                    profile = profileLiveData.getValue();
                } else {
                    profile = null;
                }
                // The profile texts and the badge need only 0x64; a change to carsEmpty alone
                // skips them, and the matching apply block below is skipped too.
                if ((dirtyFlags & 0x64L) != 0) {
                    Boolean underProcessingValue;
                    String firstName;
                    String lastName;
                    if (profile != null) {
                        phoneNumber = profile.getPhoneNumber();
                        firstName = profile.getFirstName();
                        lastName = profile.getLastName();
                        underProcessingValue = profile.getUnderProcessing();
                        email = profile.getEmail();
                        name = profile.getName();
                    } else {
                        name = null;
                        lastName = null;
                        firstName = null;
                        phoneNumber = null;
                        underProcessingValue = null;
                        email = null;
                    }
                    boolean underProcessing = ViewDataBinding.safeUnbox(underProcessingValue);
                    if ((dirtyFlags & 0x64L) != 0) {
                        if (underProcessing) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                    String firstNameWithSeparator;
                    if (firstName != null) {
                        // fullName is firstName, then the R.string.empty_string resource, then
                        // lastName; it is null whenever firstName is null, and emailText shows it.
                        firstNameWithSeparator = firstName.concat(this.emailText.getResources().getString(R.string.empty_string));
                    } else {
                        firstNameWithSeparator = null;
                    }
                    // A null name is not treated as empty, so it still goes down the initial path
                    // below; only "" sets nameEmpty.
                    if (name != null) {
                        nameEmpty = name.equals("");
                    } else {
                        nameEmpty = false;
                    }
                    if ((dirtyFlags & 0x64L) != 0) {
                        if (nameEmpty) {
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    underProcessingVisibility = underProcessing ? View.VISIBLE : View.GONE;
                    fullName = firstNameWithSeparator != null ? firstNameWithSeparator.concat(lastName) : null;
                } else {
                    fullName = null;
                    name = null;
                    phoneNumber = null;
                    email = null;
                    nameEmpty = false;
                    underProcessingVisibility = 0;
                }
                // Computed whenever 0x65 is dirty, even if 0x64 was not; a null profile or a null
                // flag counts as false.
                hasMissingCars = ViewDataBinding.safeUnbox(profile != null ? profile.getHasMissingCars() : null);
                if ((dirtyFlags & 0x65L) != 0) {
                    if (hasMissingCars) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                fullName = null;
                name = null;
                nameEmpty = false;
                hasMissingCars = false;
                underProcessingVisibility = 0;
                phoneNumber = null;
                email = null;
            }
        } else {
            // When only the listener changed, every derived value stays at its default and only
            // the work under mask 0x50 runs below.
            fullName = null;
            phoneNumber = null;
            email = null;
            refreshingLiveData = null;
            name = null;
            carsEmptyValue = null;
            cars = null;
            carsEmptyLiveData = null;
            carsLiveData = null;
            refreshingValue = null;
            nameEmpty = false;
            hasMissingCars = false;
            noCarsVisibility = 0;
            underProcessingVisibility = 0;
            carsContentVisibility = 0;
            carsEmpty = false;
            carsNull = false;
            refreshing = false;
        }
        String initial;
        // Under 0x80000000 (name present and not "") the initial is the first character of the
        // upper-cased name, so "xyz" becomes "X". A null name yields a one-character string
        // holding the '\0' char.
        if ((dirtyFlags & 0x80000000L) != 0) {
            String upperName;
            if (name != null) {
                upperName = name.toUpperCase();
            } else {
                upperName = null;
            }
            initial = Character.toString(upperName != null ? upperName.charAt(0) : '\0');
        } else {
            initial = null;
        }
        boolean waitingForCars;
        boolean showMissingCars;
        // Mask 0x4100 runs when the list is null or the profile has missing cars. carsEmpty is
        // read again because a profile-only change skips the 0x6b block and leaves it false.
        if ((dirtyFlags & 0x4100L) != 0) {
            if (profileViewModel != null) {
                carsEmptyLiveData = profileViewModel.isCarsEmpty();
            }
            updateLiveDataRegistration(0, carsEmptyLiveData);
            carsEmpty = ViewDataBinding.safeUnbox(carsEmptyLiveData != null ? carsEmptyLiveData.getValue() : carsEmptyValue);
            if ((dirtyFlags & 0x61L) != 0) {
                if (carsEmpty) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6bL) != 0) {
                if (carsEmpty) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            // waitingForCars means the list is null and not marked empty. For example, a view
            // model whose cars value is still null with isCarsEmpty false gives true.
            waitingForCars = (dirtyFlags & 0x4000L) != 0 && !carsEmpty;
            if ((dirtyFlags & 0x100L) != 0) {
                showMissingCars = !carsEmpty;
            } else {
                showMissingCars = false;
            }
        } else {
            waitingForCars = false;
            showMissingCars = false;
        }
        int missingCarsVisibility;
        // Final rule: hasMissingCars && !carsEmpty, applied to avatarImage and nameText.
        if ((dirtyFlags & 0x65L) != 0) {
            if (!hasMissingCars) {
                showMissingCars = false;
            }
            if (showMissingCars) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
            missingCarsVisibility = showMissingCars ? View.VISIBLE : View.GONE;
        } else {
            missingCarsVisibility = 0;
        }
        // Only a null list can leave waitingForCars true.
        if ((dirtyFlags & 0x6bL) != 0) {
            if (!carsNull) {
                waitingForCars = false;
            }
            if (waitingForCars) {
                dirtyFlags |= 0x10000000L;
            } else {
                dirtyFlags |= 0x8000000L;
            }
        } else {
            waitingForCars = false;
        }
        // initialsTV gets "" for an empty name and the computed initial otherwise; the null branch
        // is never applied because the setText call also needs 0x64.
        String initialsText = (dirtyFlags & 0x64L) != 0 ? (nameEmpty ? "" : initial) : null;
        boolean showLoading;
        // Mask 0x210000000 runs when the list is not marked empty or the view is waiting for cars.
        // refreshing is re-read because a carsEmpty-only change skips the 0x6a block.
        if ((dirtyFlags & 0x210000000L) != 0) {
            if (profileViewModel != null) {
                refreshingLiveData = profileViewModel.isRefreshing();
            }
            updateLiveDataRegistration(1, refreshingLiveData);
            refreshing = ViewDataBinding.safeUnbox(refreshingLiveData != null ? refreshingLiveData.getValue() : refreshingValue);
            if ((dirtyFlags & 0x6aL) != 0) {
                if (refreshing) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                if (refreshing) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                // The result is showLoading = waitingForCars && !refreshing. A null list while not
                // refreshing starts the animation, and a refresh in progress suppresses it.
                showLoading = !refreshing;
            } else {
                showLoading = false;
            }
        } else {
            showLoading = false;
        }
        if ((dirtyFlags & 0x6bL) != 0) {
            if (!waitingForCars) {
                showLoading = false;
            }
            if (showLoading) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        } else {
            showLoading = false;
        }
        boolean showConnectionError;
        boolean hideCars;
        // Runs when refreshing is true, or true while the list is not marked empty; the list is
        // fetched again so its size can be checked.
        if ((dirtyFlags & 0x1010000L) != 0) {
            if (profileViewModel != null) {
                carsLiveData = profileViewModel.getCarsLiveData();
            }
            updateLiveDataRegistration(3, carsLiveData);
            if (carsLiveData != null) {
                cars = carsLiveData.getValue();
            }
            // The error view shows when refreshing and the list is null or has size 0. For
            // example, refreshing true with a null value gives size 0, so errorEmptyView becomes
            // VISIBLE.
            showConnectionError = (dirtyFlags & 0x10000L) != 0 && (cars != null ? cars.size() : 0) == 0;
            if ((dirtyFlags & 0x1000000L) != 0 && cars != null) {
                // hideCars starts true only for a non-null empty list while refreshing and not
                // marked empty.
                hideCars = cars.isEmpty();
            } else {
                hideCars = false;
            }
        } else {
            showConnectionError = false;
            hideCars = false;
        }
        int connectionErrorVisibility;
        if ((dirtyFlags & 0x6aL) != 0) {
            if (!refreshing) {
                showConnectionError = false;
            }
            if (showConnectionError) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            connectionErrorVisibility = showConnectionError ? View.VISIBLE : View.GONE;
        } else {
            connectionErrorVisibility = 0;
        }
        // Clears hideCars unless the list is not marked empty and refreshing is true, the same
        // condition that set 0x1000000.
        if ((dirtyFlags & 0x200000000L) == 0 || !refreshing) {
            hideCars = false;
        }
        int carsVisibility;
        if ((dirtyFlags & 0x6bL) != 0) {
            if (carsEmpty) {
                // Within this block, carsEmpty always hides the recycler; otherwise only the
                // refreshing-with-empty-list case hides it.
                hideCars = true;
            }
            if (hideCars) {
                dirtyFlags |= 0x40000000L;
            } else {
                dirtyFlags |= 0x20000000L;
            }
            carsVisibility = hideCars ? View.GONE : View.VISIBLE;
        } else {
            carsVisibility = 0;
        }
        if ((dirtyFlags & 0x6bL) != 0) {
            // Each view is written under the same mask that computed its value, so it is touched
            // only when one of its inputs changed.
            ViewBindings.setVisibleIfTrue(this.lottieView, showLoading);
            this.itemsRecycler.setVisibility(carsVisibility);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            this.avatarImage.setVisibility(missingCarsVisibility);
            this.nameText.setVisibility(missingCarsVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // 0x68 lies inside 0x6b, so cars has already been read here; bindCars receives it as
            // is, including null.
            RecyclerBindingsKt.bindCars(this.itemsRecycler, cars);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, email);
            TextViewBindingAdapter.setText(this.initialsTV, initialsText);
            TextViewBindingAdapter.setText(this.emailText, fullName);
            ViewBindings.setPhoneText(this.titleText, phoneNumber, Boolean.TRUE, Boolean.FALSE);
            this.badgeImage.setVisibility(underProcessingVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.loadingEmptyView.setVisibility(noCarsVisibility);
            this.versionText.setVisibility(carsContentVisibility);
        }
        // Static content applied only on a full invalidate: the texts and icons of both empty
        // views, the error view's click and action, and the toolbar's close icon, title and
        // colour.
        if ((dirtyFlags & 0x40L) != 0) {
            this.loadingEmptyView.setDetails(this.loadingEmptyView.getResources().getString(R.string.no_data_no_cars_message));
            this.loadingEmptyView.setIcon(AppCompatResources.getDrawable(this.loadingEmptyView.getContext(), R.drawable.ic_empty_car));
            this.loadingEmptyView.setTitle(this.loadingEmptyView.getResources().getString(R.string.no_data_no_cars_title));
            this.errorEmptyView.setOnClickListener(this.profileActionListener);
            this.errorEmptyView.setActionButton(this.errorEmptyView.getResources().getString(R.string.no_data_connection_action));
            this.errorEmptyView.setDetails(this.errorEmptyView.getResources().getString(R.string.no_data_connection_message));
            this.errorEmptyView.setIcon(AppCompatResources.getDrawable(this.errorEmptyView.getContext(), R.drawable.ic_no_internet_connection));
            this.errorEmptyView.setTitle(this.errorEmptyView.getResources().getString(R.string.no_data_connection_title));
            this.toolbar.setIconStart(AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_close));
            this.toolbar.setToolbarTitle(this.toolbar.getResources().getString(R.string.profile_title));
            this.toolbar.setTitleColor(getColorFromResource(this.toolbar, R.color.black));
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            this.errorEmptyView.setVisibility(connectionErrorVisibility);
        }
        // Passes the current listener, possibly null, to the toolbar's back button.
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbar.setBackButtonListener(listener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes ids 11 and 168 to their setters and returns false for any other id, so the caller
        // can tell the variable was not taken.
        if (11 == variableId) setListener((BackButtonListener) variable);
        else if (168 == variableId) setProfileViewModel((ProfileViewModel) variable);
        else return false;
        return true;
    }
}
