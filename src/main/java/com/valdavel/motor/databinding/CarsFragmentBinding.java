/*
 * Binds a screen's views to LiveData exposed by MainActivityViewModel and routes two view clicks
 * back to the bound callbacks. Each observed LiveData occupies a numbered slot, and a change
 * reported through onFieldChange sets that slot's bit in mDirtyFlags. The two variable setters and
 * invalidateAll set further bits, then request a rebind. executeBindings takes and clears those
 * bits under the object's lock, re-reads only the LiveData whose bits are dirty, derives
 * visibility values and drawables, and writes only the views whose masks match. Clicks on
 * headerText and noInternetView arrive in onClick through BindingClickListener ids 1 and 2.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.ExecutableCallback;
import ae.branorio.common_ui.customs.LoginEmptyView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppUser;
import app.model.Brand;
import app.model.Car;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.main.MainActivityViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Passes the view references to HomeBinding through its constructor, and is the ClickHandler that
 * both BindingClickListener instances call back into.
 */
public class CarsFragmentBinding extends HomeBinding implements BindingClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes
            = null;
    /**
     * These views carry an id but no bound expression; mapBindings stores them at indices 13 to
     * 17, which the private constructor passes on to HomeBinding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yourCarsLogoIV, 13);
        sViewsWithIds.put(R.id.moveToProfileIV, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.guideline05, 16);
        sViewsWithIds.put(R.id.guideline95, 17);
    }

    /**
     * Both listeners are created once in the constructor and attached only during the full rebind
     * triggered by bit 0x200.
     */
    @NotNull
    private final View.OnClickListener retryClickListener;
    @NotNull
    private final View.OnClickListener noInternetClickListener;
    // views
    @NotNull
    private final CustomEmptyView noInternetView;
    /**
     * Bits 0x1 to 0x40 are LiveData slots 0 to 6, 0x80 is the state callback, 0x100 the main view
     * model and 0x200 a full invalidation. The starting value of -1 marks everything dirty until
     * the constructor's invalidateAll replaces it with 0x200. Every read and write of this field
     * takes the object's lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns an array of 18 views, which the private
     * constructor then casts index by index.
     */
    public CarsFragmentBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NotNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * The 7 passed to the super constructor is the number of LiveData slots, matching ids 0 to 6
     * used by updateLiveDataRegistration and onFieldChange. Each cast must match the view at that
     * index in the layout, or a ClassCastException is thrown here.
     */
    private CarsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7,
                (LottieAnimationView) bindings[9],
                (RecyclerView) bindings[5],
                (RecyclerView) bindings[10],
                (LoginEmptyView) bindings[6],
                (Guideline) bindings[16],
                (Guideline) bindings[17],
                (ImageView) bindings[14],
                (CustomEmptyView) bindings[8],
                (MotionLayout) bindings[0],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (TextView) bindings[11],
                (NestedScrollView) bindings[15],
                (FrameLayout) bindings[12],
                (ImageView) bindings[13],
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        // Views with bound expressions have their layout tags cleared once they are captured.
        this.loadingAnimation.setTag(null);
        this.cardsList.setTag(null);
        this.carsRecyclerView.setTag(null);
        this.loginEmptyView.setTag(null);
        // noInternetView is not among the views handed to HomeBinding, so this class keeps its own
        // reference from index 7.
        this.noInternetView = (CustomEmptyView) bindings[7];
        this.noInternetView.setTag(null);
        this.emptyView.setTag(null);
        this.logoIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.notificationIcon.setTag(null);
        this.titleText.setTag(null);
        this.headerText.setTag(null);
        this.sliderFrame.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        noInternetClickListener = new BindingClickListener(this, 2);
        // The ids 1 and 2 given to the listeners are the sourceId values onClick switches on;
        // swapping them would swap the two click actions.
        retryClickListener = new BindingClickListener(this, 1);
        // Schedules the first full bind so every view gets its initial state.
        invalidateAll();
    }

    /**
     * Each onChange method handles one slot: a change with fieldId BR._all sets that slot's bit
     * and returns true so a rebind follows, and any other fieldId is ignored. This one owns slot
     * 4, the getUserInfo LiveData, and bit 0x10.
     */
    private boolean onChangeCarDetailsState(androidx.lifecycle.MutableLiveData<AppUser> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the isLoadingLive LiveData, bit 0x2.
     */
    private boolean onChangeIsListMode(androidx.lifecycle.MutableLiveData<Boolean> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the getBrandsList LiveData, bit 0x4.
     */
    private boolean onChangeCarList(androidx.lifecycle.MutableLiveData<List<Brand>> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the getHasCouponsLive LiveData, bit 0x1.
     */
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, the getBrandsFilterLive LiveData, bit 0x40.
     */
    private boolean onChangeFilteredList(androidx.lifecycle.LiveData<List<Car>> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the getOnlineFlagLive LiveData, bit 0x8.
     */
    private boolean onChangeIsConnected(androidx.lifecycle.MutableLiveData<Boolean> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, the getCouponsSuccessLive LiveData, bit 0x20.
     */
    private boolean onChangeRecentList(androidx.lifecycle.LiveData<List<Car>> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags rather than OR-ing into them. 0x200 is part of every mask
     * executeBindings tests before writing a view, so this single bit re-evaluates and rewrites
     * everything, including the one-time texts and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and the cast in each case must
     * agree with the LiveData registered in that slot. An unknown slot returns false, which
     * requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeIsListMode((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeCarList((androidx.lifecycle.MutableLiveData<List<Brand>>) object, fieldId);
            case 3:
                return onChangeIsConnected((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeCarDetailsState((androidx.lifecycle.MutableLiveData<AppUser>) object, fieldId);
            case 5:
                return onChangeRecentList((androidx.lifecycle.LiveData<List<Car>>) object, fieldId);
            case 6:
                return onChangeFilteredList((androidx.lifecycle.LiveData<List<Car>>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x80 appears in none of the masks executeBindings checks, so setting the callback
     * rewrites no view; onClick reads mStateViewModel at click time instead. 60 is the same
     * variable id that setVariable accepts.
     */
    @Override
    public void setStateViewModel(@Nullable ExecutableCallback StateViewModel) {
        this.mStateViewModel = StateViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Bit 0x100 is in every LiveData mask, so after a new view model is set, each LiveData is
     * looked up again on it and re-registered in its slot. Re-registering a slot replaces the
     * observer on the previous model's LiveData.
     */
    @Override
    public void setMainViewModel(@Nullable MainActivityViewModel mainViewModel) {
        this.mMainViewModel = mainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    /**
     * A null callback or view model makes the click do nothing instead of throwing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // headerText click
            case 1:
                ExecutableCallback vm = this.mStateViewModel;
                if (!(vm == null)) {
                    vm.execute();
                }
                break;
            // noInternetView action
            case 2:
                MainActivityViewModel viewModel = this.mMainViewModel;
                if (!(viewModel == null)) {
                    viewModel.showNotificationDialog();
                }
                break;
        }
    }

    /**
     * Higher bits OR-ed into the local copy of the flags record which branch a value took, such as
     * 0x8000 for a present user or 0x80000000 for a null filtered list. Later sections test them
     * so that a LiveData is fetched only when a short-circuit condition needs it. Each such read
     * registers the LiveData in its usual slot again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // binding sets a fresh bit and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainActivityViewModel mainViewModel = this.mMainViewModel;
        // This is never assigned later, so when getBrandsFilterLive yields no LiveData the list
        // counts as missing.
        List<Car> filteredListValue = null;
        List<Car> recentListValue;
        boolean hasUser;
        boolean userMissing;
        boolean noInternet;
        AppUser user;
        int noCarsVisibility;
        Boolean noInternetBoxed;
        LiveData noInternetData;
        List<Brand> brandsValue;
        Drawable horizontalDrawable;
        Boolean listModeBoxed;
        LiveData listModeData;
        Drawable verticalDrawable;
        int noInternetVisibility;
        Boolean noCarsBoxed;
        LiveData noCarsData;
        boolean listMode;
        boolean noCars;
        LiveData userData;
        // 0x37f covers every input bit except 0x80; when none of them is set, all derived values
        // take the defaults in the final else.
        if ((dirtyFlags & 0x37fL) != 0L) {
            // Entered when bit 0x1, 0x2, 0x8 or 0x10, the view-model bit or the invalidation bit
            // is set, because the banner, control and icon visibilities below depend on this
            // value.
            if ((dirtyFlags & 0x31bL) != 0L) {
                if (mainViewModel != null) {
                    noCarsData = mainViewModel.getHasCouponsLive();
                } else {
                    noCarsData = null;
                }
                // Passing null unregisters whatever was in slot 0, so with no view model the old
                // LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, noCarsData);
                if (noCarsData != null) {
                    noCarsBoxed = (Boolean) noCarsData.getValue();
                } else {
                    noCarsBoxed = null;
                }
                // safeUnbox turns a null Boolean into false, so an unset LiveData reads the same
                // as false.
                noCars = ViewDataBinding.safeUnbox(noCarsBoxed);
                // 0x20000 and 0x10000 record the true and false cases of this value. 0x80000 and
                // 0x40000 do the same under the wider mask, and 0x40000 later lets the
                // loadingVisible section run.
                if ((dirtyFlags & 0x301L) != 0L) {
                    if (noCars) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x31bL) != 0L) {
                    dirtyFlags |= noCars ? 0x80000L : 0x40000L;
                }
                // emptyView is shown (0) when the value is true; when the value is false and bit
                // 0x1 or a view-model bit is dirty, it gets 8, gone.
                if ((dirtyFlags & 0x301L) != 0L && !noCars) {
                    noCarsVisibility = 8;
                } else {
                    noCarsVisibility = 0;
                }
            } else {
                noCarsData = null;
                noCarsBoxed = null;
                noCars = false;
                noCarsVisibility = 0;
            }
            // The value read from isLoadingLive in slot 1 acts as list mode: it chooses which of
            // the two mode icons shows its selected drawable.
            long listModeFlags = dirtyFlags & 0x302L;
            if (listModeFlags != 0L) {
                if (mainViewModel != null) {
                    listModeData = mainViewModel.isLoadingLive();
                } else {
                    listModeData = null;
                }
                updateLiveDataRegistration(1, listModeData);
                if (listModeData != null) {
                    listModeBoxed = (Boolean) listModeData.getValue();
                } else {
                    listModeBoxed = null;
                }
                listMode = ViewDataBinding.safeUnbox(listModeBoxed);
                boolean horizontalMode = !listMode;
                if (listModeFlags != 0L) {
                    dirtyFlags |= listMode ? 0x200000000L : 0x100000000L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= horizontalMode ? 0x200000L : 0x100000L;
                }
                Context context;
                int drawableRes;
                // Exactly one icon is selected. True gives searchIcon ic_vertical_selected and
                // menuIcon ic_horizontal_deselected, and false gives the reverse pair.
                if (listMode) {
                    context = searchIcon.getContext();
                    drawableRes = R.drawable.ic_vertical_selected;
                } else {
                    context = searchIcon.getContext();
                    drawableRes = R.drawable.ic_vertical_deselected;
                }
                verticalDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes);
                if (horizontalMode) {
                    horizontalDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(menuIcon.getContext(), R.drawable.ic_horizontal_selected);
                } else {
                    horizontalDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(menuIcon.getContext(), R.drawable.ic_horizontal_deselected);
                }
            } else {
                verticalDrawable = null;
                listModeData = null;
                listModeBoxed = null;
                horizontalDrawable = null;
                listMode = false;
            }
            // The brands list for cardsList comes from slot 2 and is passed on unchanged; a null
            // view model or LiveData gives a null list.
            if ((dirtyFlags & 0x304L) != 0L) {
                LiveData brandsData;
                if (mainViewModel != null) {
                    brandsData = mainViewModel.getBrandsList();
                } else {
                    brandsData = null;
                }
                updateLiveDataRegistration(2, brandsData);
                if (brandsData != null) {
                    brandsValue = (List<Brand>) brandsData.getValue();
                } else {
                    brandsValue = null;
                }
            } else {
                brandsValue = null;
            }
            // A true value in slot 3 shows noInternetView and, further down, hides the banners,
            // the list controls, the loading animation and the mode icons.
            long noInternetFlags = dirtyFlags & 0x308L;
            if (noInternetFlags != 0L) {
                if (mainViewModel != null) {
                    noInternetData = mainViewModel.getOnlineFlagLive();
                } else {
                    noInternetData = null;
                }
                updateLiveDataRegistration(3, noInternetData);
                if (noInternetData != null) {
                    noInternetBoxed = (Boolean) noInternetData.getValue();
                } else {
                    noInternetBoxed = null;
                }
                noInternet = ViewDataBinding.safeUnbox(noInternetBoxed);
                if (noInternetFlags != 0L) {
                    if (noInternet) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // 0 is visible and 8 is gone, so the view appears when the value is true.
                if (noInternet) {
                    noInternetVisibility = 0;
                } else {
                    noInternetVisibility = 8;
                }
            } else {
                noInternetData = null;
                noInternetBoxed = null;
                noInternetVisibility = 0;
                noInternet = false;
            }
            // This block also runs on bit 0x40 alone, because hasUser decides whether the filtered
            // list is read at all.
            if ((dirtyFlags & 0x359L) != 0L) {
                if (mainViewModel != null) {
                    userData = mainViewModel.getUserInfo();
                } else {
                    userData = null;
                }
                updateLiveDataRegistration(4, userData);
                if (userData != null) {
                    user = (AppUser) userData.getValue();
                } else {
                    user = null;
                }
                // userMissing is derived here only when the login view or mode icons are dirty.
                // Otherwise it stays false, and it is fetched again below only if the list
                // controls need it.
                long userMissingFlags = dirtyFlags & 0x319L;
                if (userMissingFlags != 0L) {
                    userMissing = user == null;
                    if (userMissingFlags != 0L) {
                        if (userMissing) {
                            dirtyFlags |= 0x20000000000L;
                        } else {
                            dirtyFlags |= 0x10000000000L;
                        }
                    }
                } else {
                    userMissing = false;
                }
                // 0x8000 marks a present user, and only in that case is getBrandsFilterLive read.
                hasUser = user != null;
                if ((dirtyFlags & 0x359L) != 0L) {
                    if (hasUser) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                userData = null;
                user = null;
                userMissing = false;
                hasUser = false;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData recentData;
                if (mainViewModel != null) {
                    recentData = mainViewModel.getCouponsSuccessLive();
                } else {
                    recentData = null;
                }
                updateLiveDataRegistration(5, recentData);
                if (recentData != null) {
                    recentListValue = (List<Car>) recentData.getValue();
                } else {
                    recentListValue = null;
                }
            } else {
                recentListValue = null;
            }
        } else {
            // Nothing relevant is dirty here: every value is null, false or 0, and no view write
            // below matches its mask.
            recentListValue = null;
            noCarsData = null;
            noCarsBoxed = null;
            verticalDrawable = null;
            listModeData = null;
            listModeBoxed = null;
            horizontalDrawable = null;
            brandsValue = null;
            noInternetData = null;
            noInternetBoxed = null;
            userData = null;
            user = null;
            noCarsVisibility = 0;
            noInternetVisibility = 0;
            listMode = false;
            noCars = false;
            noInternet = false;
            userMissing = false;
            hasUser = false;
        }

        // the signed-in user's car list has not arrived yet
        boolean filteredListMissing;
        // Read only when bit 0x8000 marks a present user. A null view model counts as a missing
        // list, because filteredListValue stays null.
        if ((dirtyFlags & 0x8000L) != 0L) {
            LiveData filteredData;
            if (mainViewModel != null) {
                filteredData = mainViewModel.getBrandsFilterLive();
            } else {
                filteredData = null;
            }
            updateLiveDataRegistration(6, filteredData);
            filteredListMissing = (filteredData != null ? (List<Car>) filteredData.getValue() : filteredListValue) == null;
        } else {
            filteredListMissing = false;
        }
        long userFlags = dirtyFlags & 0x359L;
        if (userFlags != 0L) {
            // filteredListMissing ends up true only when a user is present and the filtered list
            // is null. In that case 0x80000000 asks for the slot 0 value below.
            if (!hasUser) {
                filteredListMissing = false;
            }
            if (userFlags != 0L) {
                if (filteredListMissing) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            filteredListMissing = false;
        }

        boolean showLoading;
        // The slot 0 value is read again because the first block skips it when only bit 0x40 is
        // dirty; showLoading is its negation.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (mainViewModel != null) {
                noCarsData = mainViewModel.getHasCouponsLive();
            }
            updateLiveDataRegistration(0, noCarsData);
            noCars = ViewDataBinding.safeUnbox(noCarsData != null ? (Boolean) noCarsData.getValue() : noCarsBoxed);
            if ((dirtyFlags & 0x301L) != 0L) {
                if (noCars) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x31bL) != 0L) {
                dirtyFlags |= noCars ? 0x80000L : 0x40000L;
            }
            showLoading = !noCars;
        } else {
            showLoading = false;
        }
        long loadingFlags = dirtyFlags & 0x359L;
        if (loadingFlags != 0L) {
            // Worked case: a present user, a null filtered list and a false slot 0 value give
            // showLoading true and bit 0x2000. If any one of these fails, the result is false and
            // bit 0x1000.
            if (!filteredListMissing) {
                showLoading = false;
            }
            if (loadingFlags != 0L) {
                dirtyFlags |= showLoading ? 0x2000L : 0x1000L;
            }
        } else {
            showLoading = false;
        }

        boolean loadingVisible;
        // Entered for 0x2000 (showLoading true) or 0x40000 (slot 0 value false), and only the
        // first sets loadingVisible. The online value is fetched again because the first block
        // read it only when bit 0x8 or a view-model bit was dirty.
        if ((dirtyFlags & 0x42000L) != 0L) {
            if (mainViewModel != null) {
                noInternetData = mainViewModel.getOnlineFlagLive();
            }
            updateLiveDataRegistration(3, noInternetData);
            if (noInternetData != null) {
                noInternetBoxed = (Boolean) noInternetData.getValue();
            }
            noInternet = ViewDataBinding.safeUnbox(noInternetBoxed);
            if ((dirtyFlags & 0x308L) != 0L) {
                if (noInternet) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                loadingVisible = !noInternet;
            } else {
                loadingVisible = false;
            }
        } else {
            loadingVisible = false;
        }
        long loadingVisibleFlags = dirtyFlags & 0x359L;
        if (loadingVisibleFlags != 0L) {
            // loadingVisible is true only when showLoading holds and the slot 3 value is false;
            // loadingAnimation is written with it below.
            if (!showLoading) {
                loadingVisible = false;
            }
            if (loadingVisibleFlags != 0L) {
                dirtyFlags |= loadingVisible ? 0x800000L : 0x400000L;
            }
        } else {
            loadingVisible = false;
        }

        // banners are hidden while the no-cars or no-internet view is shown
        int bannersVisibility;
        boolean hideForState;
        // hideForState is the OR of the slot 0 and slot 3 values. 0x1000000000 marks it false, so
        // list mode is read next for the list controls.
        if ((dirtyFlags & 0x31bL) != 0L) {
            hideForState = noCars || noInternet;
            if ((dirtyFlags & 0x309L) != 0L) {
                dirtyFlags |= hideForState ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x31bL) != 0L) {
                dirtyFlags |= hideForState ? 0x2000000000L : 0x1000000000L;
            }
            // Example: a false slot 0 value and a true slot 3 value give hideForState true, and
            // with a 0x309 bit dirty, carsRecyclerView gets 8.
            bannersVisibility = (dirtyFlags & 0x309L) != 0L && hideForState ? 8 : 0;
        } else {
            bannersVisibility = 0;
            hideForState = false;
        }
        // When hideForState is false, list mode decides the controls, so it is fetched here in
        // case the list-mode block above was skipped because bit 0x2 was not dirty.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            if (mainViewModel != null) {
                listModeData = mainViewModel.isLoadingLive();
            }
            updateLiveDataRegistration(1, listModeData);
            listMode = ViewDataBinding.safeUnbox(listModeData != null ? (Boolean) listModeData.getValue() : listModeBoxed);
        }
        boolean hideListControls;
        long listControlsFlags = dirtyFlags & 0x31bL;
        if (listControlsFlags != 0L) {
            // The controls hide for either state view or for list mode; 0x400 marks neither case,
            // which leads to the user check next.
            hideListControls = hideForState || listMode;
            if (listControlsFlags != 0L) {
                dirtyFlags |= hideListControls ? 0x800L : 0x400L;
            }
        } else {
            hideListControls = false;
        }
        // The user is read again because userMissing was derived above only under mask 0x319,
        // which leaves out the list-mode bit 0x2.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (mainViewModel != null) {
                userData = mainViewModel.getUserInfo();
            }
            updateLiveDataRegistration(4, userData);
            userMissing = (userData != null ? (AppUser) userData.getValue() : user) == null;
            if ((dirtyFlags & 0x319L) != 0L) {
                if (userMissing) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        }
        long controlsVisibilityFlags = dirtyFlags & 0x31bL;
        int listControlsVisibility;
        // notificationIcon and titleText hide (8) when hideListControls is true or no user is
        // present. Example: a false online value, a false slot 0 value, list mode off and a
        // present user give 0, visible.
        if (controlsVisibilityFlags != 0L) {
            boolean hideControls;
            if (hideListControls) {
                hideControls = true;
            } else {
                hideControls = userMissing;
            }
            if (controlsVisibilityFlags != 0L) {
                dirtyFlags |= hideControls ? 0x8000000L : 0x4000000L;
            }
            if (hideControls) {
                listControlsVisibility = 8;
            } else {
                listControlsVisibility = 0;
            }
        } else {
            listControlsVisibility = 0;
        }

        // mode icons are hidden without a user, with no cars or with no internet
        boolean hideModeIcons = (dirtyFlags & 0x10000000000L) != 0L && noCars;
        // hideModeIcons starts as the slot 0 value only when bit 0x10000000000 marks a present
        // user, then becomes true for a missing user. Under mask 0x319 it therefore equals
        // userMissing OR the slot 0 value.
        long modeIconsFlags = dirtyFlags & 0x319L;
        if (modeIconsFlags != 0L) {
            if (userMissing) {
                hideModeIcons = true;
            }
            if (modeIconsFlags != 0L) {
                dirtyFlags |= hideModeIcons ? 0x800000000L : 0x400000000L;
            }
        } else {
            hideModeIcons = false;
        }
        boolean hideModeIconsOrOffline;
        // The online value is needed only when the icons are not already hidden, which 0x400000000
        // marks.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (mainViewModel != null) {
                noInternetData = mainViewModel.getOnlineFlagLive();
            }
            updateLiveDataRegistration(3, noInternetData);
            boolean offline = ViewDataBinding.safeUnbox(noInternetData != null ? (Boolean) noInternetData.getValue() : noInternetBoxed);
            if ((dirtyFlags & 0x308L) != 0L) {
                if (offline) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            hideModeIconsOrOffline = offline;
        } else {
            hideModeIconsOrOffline = false;
        }
        long modeIconsVisibilityFlags = dirtyFlags & 0x319L;
        int modeIconsVisibility;
        // Example: a present user, a false slot 0 value and a true slot 3 value still give 8, so
        // menuIcon, searchIcon and sliderFrame hide together.
        if (modeIconsVisibilityFlags != 0L) {
            if (hideModeIcons) {
                hideModeIconsOrOffline = true;
            }
            if (modeIconsVisibilityFlags != 0L) {
                dirtyFlags |= hideModeIconsOrOffline ? 0x8000000000L : 0x4000000000L;
            }
            modeIconsVisibility = hideModeIconsOrOffline ? 8 : 0;
        } else {
            modeIconsVisibility = 0;
        }

        // From here on, a view is written only when its mask intersects the flags. Every mask
        // except the one-time block's includes 0x300, so a new view model or a full invalidation
        // rewrites all of them.
        if ((dirtyFlags & 0x359L) != 0L) {
            ViewBindings.setVisibleIfTrue(loadingAnimation, loadingVisible);
        }
        if ((0x304L & dirtyFlags) != 0L) {
            // cardsList receives brands, while carsRecyclerView below receives recent cars.
            RecyclerBindingsKt.bindBrands(cardsList, brandsValue, null);
        }
        // carsRecyclerView's visibility uses mask 0x309 while its items use 0x320, so a change to
        // the recent list never re-evaluates its visibility.
        if ((dirtyFlags & 0x309L) != 0L) {
            carsRecyclerView.setVisibility(bannersVisibility);
        }
        if ((0x320L & dirtyFlags) != 0L) {
            RecyclerBindingsKt.bindCars(carsRecyclerView, recentListValue);
        }
        // Runs only on full invalidation: the fixed texts, icons and click listeners do not depend
        // on any LiveData, so they are set once per invalidateAll.
        if ((0x200L & dirtyFlags) != 0L) {
            loginEmptyView.setActionButton(loginEmptyView.getResources().getString(R.string.login));
            loginEmptyView.setDetails(loginEmptyView.getResources().getString(R.string.empty_view_car_message));
            loginEmptyView.setTitle(loginEmptyView.getResources().getString(R.string.empty_view_car_title));
            noInternetView.setOnClickListener(noInternetClickListener);
            noInternetView.setActionButton(noInternetView.getResources().getString(R.string.no_data_connection_action));
            noInternetView.setDetails(noInternetView.getResources().getString(R.string.no_data_connection_message));
            noInternetView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(noInternetView.getContext(), R.drawable.ic_no_internet_connection));
            noInternetView.setTitle(noInternetView.getResources().getString(R.string.no_data_connection_title));
            emptyView.setDetails(emptyView.getResources().getString(R.string.no_data_no_cars_message));
            emptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(emptyView.getContext(), R.drawable.ic_empty_car));
            emptyView.setTitle(emptyView.getResources().getString(R.string.no_data_no_cars_title));
            headerText.setOnClickListener(retryClickListener);
        }
        // The login view follows userMissing alone, and is written when slot 4 or the view-model
        // or invalidation bits change.
        if ((0x310L & dirtyFlags) != 0L) {
            ViewBindings.setLoginEmptyVisible(loginEmptyView, userMissing);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            noInternetView.setVisibility(noInternetVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            emptyView.setVisibility(noCarsVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(menuIcon, horizontalDrawable);
            ImageViewBindingAdapter.setImageDrawable(searchIcon, verticalDrawable);
        }
        if ((dirtyFlags & 0x319L) != 0L) {
            // All three views share one visibility value, so they always appear and disappear
            // together.
            menuIcon.setVisibility(modeIconsVisibility);
            searchIcon.setVisibility(modeIconsVisibility);
            sliderFrame.setVisibility(modeIconsVisibility);
        }
        if ((dirtyFlags & 0x31bL) != 0L) {
            notificationIcon.setVisibility(listControlsVisibility);
            titleText.setVisibility(listControlsVisibility);
        }
    }

    /**
     * Any set bit counts as pending work, including the -1 starting value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Ids 60 and 168 are the same ones the setters pass to notifyPropertyChanged. Any other id
     * returns false, so the caller knows the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (60 == variableId) setStateViewModel((ExecutableCallback) variable);
        else if (168 == variableId) setMainViewModel((MainActivityViewModel) variable);
        else return false;
        return true;
    }
}
