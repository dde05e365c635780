/*
 * Binds the event-details layout's views to an EventDetailsViewModel, a CompletionListener and an
 * int position, and on each pass rewrites only the views whose inputs changed. One long of dirty
 * bits records what changed. Setters and LiveData change callbacks set bits under the object's
 * lock. executeBindings takes and clears those bits, reads the view model's LiveData values,
 * derives visibilities, drawables and texts, and writes them to views in blocks that each run only
 * when their bit mask matches. Seven LiveData sources are observed through registration slots 0 to
 * 6, which match the cases in onFieldChange, and invalidateAll sets a separate bit that makes
 * every block run, including one-time label and hint setup.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CompletionListener;
import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLabeledCheckbox;
import ae.branorio.common_ui.customs.CustomUploadImage;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.AppUser;
import app.model.Event;
import app.model.EventMapLocation;
import app.model.InviteStatus;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.events_list_activity.event_details.EventDetailsViewModel;
import com.hbb20.CountryCodePicker;

import java.util.Date;

/**
 * Most views are inherited as fields of EventDetailsBinding; the eight declared here are taken
 * from binding slots in the constructor and written only by this class.
 */
public class EventDetailsFragmentBinding extends EventDetailsBinding {

    /**
     * No included layouts are resolved when the hierarchy is mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 28 to 43 of the 44-slot bindings array; the private constructor casts
     * slots by these indices, so a change here must be matched there.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout containerLayout;
    private final TextView dateText2;
    private final TextView descriptionText;
    private final TextView emailText;
    private final LinearLayout mapLayout;
    private final TextView nameText;
    private final TextView locationText;
    private final TextView titleText;
    /**
     * Bits 0 to 6 stand for the seven LiveData slots, bit 7 for stateViewModel, bit 8 for
     * position, bit 9 for eventViewModel and bit 10 for a full invalidation; setters and handlers
     * change it inside synchronized(this).
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        // The slot numbers continue from the 0 to 27 range that executeBindings and the
        // constructor use for views located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eventDetailsTitleTV, 28);
        sViewsWithIds.put(R.id.eventDetailsScrollView, 29);
        sViewsWithIds.put(R.id.get_directions_iv, 30);
        sViewsWithIds.put(R.id.iv_event_arrow, 31);
        sViewsWithIds.put(R.id.countryCodePicker, 32);
        sViewsWithIds.put(R.id.uploadTitle, 33);
        sViewsWithIds.put(R.id.verticalGuideline, 34);
        sViewsWithIds.put(R.id.messageTitle, 35);
        sViewsWithIds.put(R.id.messageET, 36);
        sViewsWithIds.put(R.id.inTouchTitleTV, 37);
        sViewsWithIds.put(R.id.inTouchDescTV, 38);
        sViewsWithIds.put(R.id.termsTV, 39);
        sViewsWithIds.put(R.id.info_icon_iv, 40);
        sViewsWithIds.put(R.id.textClock, 41);
        sViewsWithIds.put(R.id.sendTV, 42);
        sViewsWithIds.put(R.id.sendPB, 43);
    }

    public EventDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into a 44-element array that the private
        // constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private EventDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many observable local fields to track, and it must equal
        // the number of updateLiveDataRegistration slots, 0 to 6. Each cast index must match the
        // slot that mapBindings filled for that view.
        super(bindingComponent, root, 7, (LottieAnimationView) bindings[25], (CustomUploadImage) bindings[18], (ImageView) bindings[1], (CountryCodePicker) bindings[32], (ImageView) bindings[4], (ConstraintLayout) bindings[7], (EditText) bindings[13], (CustomFloatingLabel) bindings[16], (CustomLabeledCheckbox) bindings[20], (LinearLayout) bindings[12], (ConstraintLayout) bindings[0], (ScrollView) bindings[29], (TextView) bindings[28], (CustomUploadImage) bindings[17], (ImageView) bindings[30], (TextView) bindings[38], (TextView) bindings[37], (ImageView) bindings[40], (ImageView) bindings[31], (EditText) bindings[36], (TextView) bindings[35], (CustomFloatingLabel) bindings[11], (CustomLabeledCheckbox) bindings[19], (ProgressBar) bindings[2], (TextView) bindings[15], (ImageView) bindings[26], (LinearLayout) bindings[27], (ProgressBar) bindings[43], (TextView) bindings[42], (CustomLabeledCheckbox) bindings[21], (ImageView) bindings[22], (TextView) bindings[39], (TextClock) bindings[41], (TextView) bindings[8], (TextView) bindings[33], (Guideline) bindings[34]);
        // All bits are set first; invalidateAll then replaces them with the single
        // full-invalidation bit.
        this.dirtyFlags = -1;
        // Clearing each view's tag removes the marker that was used to locate it in the layout, so
        // it no longer appears as a layout tag.
        this.loadingAnimation.setTag(null);
        this.backCV.setTag(null);
        this.backIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.inputContainer.setTag(null);
        this.phoneInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailCheckbox.setTag(null);
        this.detailsSection.setTag(null);
        this.eventDetailsParentCL.setTag(null);
        this.frontCV.setTag(null);
        // These eight views are not held by the parent class, so they are read from their slots
        // and kept in final fields here.
        this.containerLayout = (ConstraintLayout) bindings[10];
        this.containerLayout.setTag(null);
        this.titleText = (TextView) bindings[14];
        this.titleText.setTag(null);
        this.mapLayout = (LinearLayout) bindings[23];
        this.mapLayout.setTag(null);
        this.nameText = (TextView) bindings[24];
        this.nameText.setTag(null);
        this.emailText = (TextView) bindings[3];
        this.emailText.setTag(null);
        this.dateText2 = (TextView) bindings[5];
        this.dateText2.setTag(null);
        this.descriptionText = (TextView) bindings[6];
        this.descriptionText.setTag(null);
        this.locationText = (TextView) bindings[9];
        this.locationText.setTag(null);
        this.nameInput.setTag(null);
        this.phoneCheckbox.setTag(null);
        this.progressBar.setTag(null);
        this.phoneInfoText.setTag(null);
        this.shareIcon.setTag(null);
        this.sendEventDetailsLL.setTag(null);
        this.smsCheckbox.setTag(null);
        this.termsCheckbox.setTag(null);
        this.timeText.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first complete binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending bits instead of adding to them. That is enough
            // because every apply mask in executeBindings includes 0x400, so each value is
            // recomputed and written on the next pass.
            this.dirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration: 0 isLoading, 1
     * isStatusLoading, 2 getEventDetails, 3 isEventSubmitted, 4 getSelectedEvent, 5
     * getRequiresLogin, 6 isImageUploading. Returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsUploading((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsEmailEnabled((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelEvent((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelIsSending((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelStatus((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelIsValid((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelIsEventOwner((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The field is written outside the lock and the bit is set inside it. executeBindings reads
     * the field only after taking the bits, so the newest value is used. Bit 8 drives only the
     * card minimum-height block.
     */
    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    /**
     * Bit 7 drives only the retry-listener block for both cards.
     */
    @Override
    public void setStateViewModel(CompletionListener stateViewModel) {
        this.mStateViewModel = stateViewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    /**
     * Bit 9 is part of every view-model mask, such as 0x601 and 0x614. A new view model therefore
     * re-registers all seven LiveData slots against it and recomputes every derived value,
     * including the plain getters that are not observed.
     */
    @Override
    public void setEventViewModel(EventDetailsViewModel eventViewModel) {
        this.mEventViewModel = eventViewModel;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    /**
     * Runs in two phases: it computes local values from the dirty bits, then applies them to views
     * in guarded blocks. Bits derived during the pass are added only to the local copy and never
     * reach the field.
     */
    @Override
    protected void executeBindings() {
        // Take the pending flags and clear them; the rest of the pass works on the local copy.
        long dirtyFlags;
        // Copying and zeroing under the lock means a change that arrives during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The three variables are read once here, so the whole pass works from one consistent set
        // of inputs.
        CompletionListener stateViewModel = this.mStateViewModel;
        int position = this.mPosition;
        EventDetailsViewModel eventViewModel = this.mEventViewModel;
        boolean eventSubmitted;
        String phoneNumber;
        String locationTitle;
        int titleTextColor;
        LiveData selectedEventData;
        String description;
        Drawable detailsBackground;
        boolean statusIsNull;
        int priceTextVisibility;
        boolean statusLoading;
        Drawable backIconDrawable;
        int qrAnimationRes;
        int progressBarVisibility;
        boolean isInvited;
        boolean inputEnabled;
        boolean userLoggedIn;
        boolean imageUploading;
        AppUser user;
        int mapLocationVisibility;
        int approvedVisibility;
        String eventName;
        InviteStatus status;
        Event event;
        Date date;
        String userName;
        int submittedVisibility;
        // 0x67f covers LiveData slots 0 to 6, the view model and full invalidation. If none of
        // these is dirty, every derived value takes the neutral default in the else branch.
        if ((dirtyFlags & 0x67fL) != 0L) {
            // 0x601 is slot 0 plus bits 9 and 10; the same pattern of one slot bit plus 0x600 is
            // repeated for each source below.
            long loadingDirty = dirtyFlags & 0x601L;
            if (loadingDirty != 0L) {
                LiveData isLoadingData;
                if (eventViewModel != null) {
                    isLoadingData = eventViewModel.isLoading();
                } else {
                    isLoadingData = null;
                }
                // Points slot 0 at the current LiveData, replacing any earlier one; a null view
                // model passes null for the slot.
                updateLiveDataRegistration(0, isLoadingData);
                // safeUnbox turns a missing or null Boolean into false, so a LiveData with no
                // value yet counts as not loading.
                boolean isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null);
                if (loadingDirty != 0L) {
                    // High bits on the local copy record which branch a condition took. Some of
                    // them are tested later in this pass, for example bit 24 for the full name and
                    // bit 44 for the date.
                    dirtyFlags |= isLoading ? 4398046511104L : 2199023255552L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. For example, a value of false or null
                // hides the progress bar.
                if (!isLoading) {
                    progressBarVisibility = 8;
                } else {
                    progressBarVisibility = 0;
                }
            } else {
                progressBarVisibility = 0;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                LiveData statusLoadingData;
                if (eventViewModel != null) {
                    statusLoadingData = eventViewModel.isStatusLoading();
                } else {
                    statusLoadingData = null;
                }
                updateLiveDataRegistration(1, statusLoadingData);
                statusLoading = ViewDataBinding.safeUnbox(statusLoadingData != null ? (Boolean) statusLoadingData.getValue() : null);
            } else {
                statusLoading = false;
            }
            // The user (slot 2) and the selected event (slot 4) are read together because the QR
            // block at the end needs values from both.
            if ((dirtyFlags & 0x614L) != 0L) {
                LiveData userData;
                if (eventViewModel != null) {
                    userData = eventViewModel.getEventDetails();
                    selectedEventData = eventViewModel.getSelectedEvent();
                } else {
                    selectedEventData = null;
                    userData = null;
                }
                // Both slots are re-registered here even when only one of them changed.
                updateLiveDataRegistration(2, userData);
                updateLiveDataRegistration(4, selectedEventData);
                if (userData != null) {
                    user = (AppUser) userData.getValue();
                } else {
                    user = null;
                }
                if (selectedEventData != null) {
                    event = (Event) selectedEventData.getValue();
                } else {
                    event = null;
                }
                if (user != null) {
                    phoneNumber = user.getPhoneNumber();
                    userName = user.getName();
                } else {
                    phoneNumber = null;
                    userName = null;
                }
                // Event-derived values are computed only when the event slot, the view model or a
                // full invalidation is dirty. A change to the user alone leaves them at defaults,
                // and the 0x610 apply block does not run to write those defaults.
                if ((dirtyFlags & 0x610L) != 0L) {
                    EventMapLocation mapLocation;
                    if (event != null) {
                        date = event.getDate();
                        status = event.getStatus();
                        description = event.getDescription();
                        mapLocation = event.getMapLocation();
                        eventName = event.getName();
                    } else {
                        status = null;
                        date = null;
                        description = null;
                        mapLocation = null;
                        eventName = null;
                    }
                    // For example, status APPROVED gives isInvited false, statusIsNull false and
                    // isApproved true. That shows mapLayout and hides containerLayout and
                    // sendEventDetailsLL.
                    isInvited = status == InviteStatus.INVITED;
                    statusIsNull = status == null;
                    boolean isApproved = status == InviteStatus.APPROVED;
                    boolean hasMapLocation = mapLocation != null;
                    // Bit 55 is set when the status is not INVITED; it later makes the code
                    // recheck whether the status is null before the combined visibilities are
                    // formed.
                    if ((dirtyFlags & 0x4000610L) != 0L) {
                        if (isInvited) {
                            dirtyFlags |= 0x100000000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x610L) != 0L) {
                        dirtyFlags |= statusIsNull ? 68719476736L : 34359738368L;
                    }
                    if ((dirtyFlags & 0x610L) != 0L) {
                        dirtyFlags |= isApproved ? 65536L : 32768L;
                    }
                    if ((dirtyFlags & 0x610L) != 0L) {
                        dirtyFlags |= hasMapLocation ? 4294967296L : 2147483648L;
                    }
                    if (mapLocation != null) {
                        locationTitle = mapLocation.getLocationTitle();
                    } else {
                        locationTitle = null;
                    }
                    if (isApproved) {
                        approvedVisibility = 0;
                    } else {
                        approvedVisibility = 8;
                    }
                    if (hasMapLocation) {
                        mapLocationVisibility = 0;
                    } else {
                        mapLocationVisibility = 8;
                    }
                } else {
                    // Defaults are used when only the user slot is dirty; no apply block that uses
                    // them runs in that case.
                    status = null;
                    date = null;
                    description = null;
                    locationTitle = null;
                    eventName = null;
                    approvedVisibility = 0;
                    mapLocationVisibility = 0;
                    isInvited = false;
                    statusIsNull = false;
                }
            } else {
                status = null;
                user = null;
                selectedEventData = null;
                event = null;
                phoneNumber = null;
                userName = null;
                date = null;
                description = null;
                locationTitle = null;
                eventName = null;
                approvedVisibility = 0;
                mapLocationVisibility = 0;
                isInvited = false;
                statusIsNull = false;
            }
            // getQrAnimationRes and isUserLoggedIn are plain calls, not LiveData, so their results
            // refresh only when bit 9 or bit 10 is set.
            if ((dirtyFlags & 0x600L) != 0L && eventViewModel != null) {
                qrAnimationRes = eventViewModel.getQrAnimationRes();
            } else {
                qrAnimationRes = 0;
            }
            // 0x618 includes the event slot as well as the submitted slot, because the date and
            // location visibilities depend on both.
            long submittedDirty = dirtyFlags & 0x618L;
            if (submittedDirty != 0L) {
                LiveData eventSubmittedData;
                if (eventViewModel != null) {
                    eventSubmittedData = eventViewModel.isEventSubmitted();
                } else {
                    eventSubmittedData = null;
                }
                updateLiveDataRegistration(3, eventSubmittedData);
                eventSubmitted = ViewDataBinding.safeUnbox(eventSubmittedData != null ? (Boolean) eventSubmittedData.getValue() : null);
                if (submittedDirty != 0L) {
                    if (eventSubmitted) {
                        // Bits 26 and 44 make the block at 540 re-read the event's status and
                        // date. This lets the visibilities that combine submission with the event
                        // be built even when only slot 3 changed and the event block above was
                        // skipped.
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x100000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x608L) != 0L) {
                    dirtyFlags |= eventSubmitted ? 1099511627776L : 549755813888L;
                }
                // emailText, which receives the event name, and descriptionText stay hidden until
                // the event is submitted. A null value counts as not submitted, so they are
                // hidden.
                if ((dirtyFlags & 0x608L) != 0L && !eventSubmitted) {
                    submittedVisibility = 8;
                } else {
                    submittedVisibility = 0;
                }
            } else {
                eventSubmitted = false;
                submittedVisibility = 0;
            }
            // 0x604 includes the user slot, because the name and email shown depend on both the
            // login state and the user.
            if ((dirtyFlags & 0x604L) != 0L) {
                if (eventViewModel != null) {
                    userLoggedIn = eventViewModel.isUserLoggedIn();
                } else {
                    userLoggedIn = false;
                }
                if ((dirtyFlags & 0x600L) != 0L) {
                    if (userLoggedIn) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x400000L | 268435456L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x200000L | 134217728L;
                    }
                }
                // When logged in, bit 24 enables building the full name and bits 38 and 46 enable
                // reading the email; when logged out, neither is built.
                if ((dirtyFlags & 0x604L) != 0L) {
                    if (userLoggedIn) {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000000L | 0x400000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x2000000000L | 0x200000000000L;
                    }
                }
                long loggedInDirty = dirtyFlags & 0x600L;
                if (loggedInDirty != 0L) {
                    int colorRes;
                    if (userLoggedIn) {
                        colorRes = R.color.grayXXLight;
                    } else {
                        colorRes = R.color.black;
                    }
                    // The colour resource is resolved against titleText's context, so it follows
                    // that view's theme.
                    titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, colorRes);
                    boolean loggedOut = !userLoggedIn;
                    // Inputs are enabled only when logged out. For example, a logged-in user gets
                    // a disabled phone field, a non-editable name field and the bg_disabled
                    // background.
                    inputEnabled = !userLoggedIn;
                    int backgroundRes;
                    if (userLoggedIn) {
                        backgroundRes = R.drawable.bg_disabled;
                    } else {
                        backgroundRes = R.drawable.bg_rounded_grey_stroke;
                    }
                    detailsBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.detailsSection.getContext(), backgroundRes);
                    if (loggedInDirty != 0L) {
                        dirtyFlags |= loggedOut ? 18014398509481984L : 9007199254740992L;
                    }
                    // 4 is View.INVISIBLE. phoneInfoText keeps its space when the user is logged
                    // in and is shown when they are logged out.
                    priceTextVisibility = loggedOut ? 0 : 4;
                } else {
                    detailsBackground = null;
                    titleTextColor = 0;
                    priceTextVisibility = 0;
                    inputEnabled = false;
                }
            } else {
                detailsBackground = null;
                titleTextColor = 0;
                priceTextVisibility = 0;
                userLoggedIn = false;
                inputEnabled = false;
            }
            // requiresLogin true shows the black back arrow on backIcon, and false or null shows
            // the close icon.
            long requiresLoginDirty = dirtyFlags & 0x620L;
            if (requiresLoginDirty != 0L) {
                LiveData requiresLoginData;
                if (eventViewModel != null) {
                    requiresLoginData = eventViewModel.getRequiresLogin();
                } else {
                    requiresLoginData = null;
                }
                updateLiveDataRegistration(5, requiresLoginData);
                boolean requiresLogin = ViewDataBinding.safeUnbox(requiresLoginData != null ? (Boolean) requiresLoginData.getValue() : null);
                if (requiresLoginDirty != 0L) {
                    dirtyFlags |= requiresLogin ? 4096L : 2048L;
                }
                int iconRes;
                if (requiresLogin) {
                    iconRes = R.drawable.ic_back_arrow_black;
                } else {
                    iconRes = R.drawable.ic_close;
                }
                backIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.backIcon.getContext(), iconRes);
            } else {
                backIconDrawable = null;
            }
            // Slot 6 drives only the upload indicator of the front card.
            if ((dirtyFlags & 0x640L) != 0L) {
                LiveData imageUploadingData;
                if (eventViewModel != null) {
                    imageUploadingData = eventViewModel.isImageUploading();
                } else {
                    imageUploadingData = null;
                }
                updateLiveDataRegistration(6, imageUploadingData);
                imageUploading = ViewDataBinding.safeUnbox(imageUploadingData != null ? (Boolean) imageUploadingData.getValue() : null);
            } else {
                imageUploading = false;
            }
        } else {
            backIconDrawable = null;
            detailsBackground = null;
            eventName = null;
            status = null;
            user = null;
            selectedEventData = null;
            event = null;
            date = null;
            userName = null;
            locationTitle = null;
            description = null;
            phoneNumber = null;
            qrAnimationRes = 0;
            titleTextColor = 0;
            approvedVisibility = 0;
            mapLocationVisibility = 0;
            inputEnabled = false;
            priceTextVisibility = 0;
            statusLoading = false;
            isInvited = false;
            statusIsNull = false;
            progressBarVisibility = 0;
            submittedVisibility = 0;
            imageUploading = false;
            eventSubmitted = false;
            userLoggedIn = false;
        }
        String fullName;
        // The full name is built only when bit 24 is set, which requires a logged-in user. For
        // example, first name A and last name B give "A B".
        if ((dirtyFlags & 0x1000000L) != 0L) {
            String firstName;
            String lastName;
            if (user != null) {
                lastName = user.getLastName();
                firstName = user.getFirstName();
            } else {
                firstName = null;
                lastName = null;
            }
            String firstNameWithSpace = firstName + " ";
            fullName = firstNameWithSpace + lastName;
        } else {
            fullName = null;
        }
        boolean hasEmail;
        String email;
        // The email is read when bit 38 or 46 is set. hasEmail also requires bit 46 and a non-null
        // address.
        if ((dirtyFlags & 0x404000000000L) != 0L) {
            if (user != null) {
                email = user.getEmail();
            } else {
                email = null;
            }
            hasEmail = (dirtyFlags & 0x400000000000L) != 0L && email != null;
        } else {
            email = null;
            hasEmail = false;
        }
        boolean hasDate;
        // Runs when bit 26 or 44 was set because the event is submitted. It reads the current
        // event so the date and status checks below do not depend on the event slot being dirty.
        if ((dirtyFlags & 0x100004000000L) != 0L) {
            LiveData eventData = eventViewModel != null ? eventViewModel.getSelectedEvent() : selectedEventData;
            // Registering the same LiveData again leaves slot 4 observing the same source.
            updateLiveDataRegistration(4, eventData);
            if (eventData != null) {
                event = (Event) eventData.getValue();
            }
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                if (event != null) {
                    date = event.getDate();
                }
                hasDate = date != null;
            } else {
                hasDate = false;
            }
            // The status is re-read only under bit 26, and it refreshes isInvited for the
            // container and location checks.
            if ((dirtyFlags & 0x4000000L) != 0L) {
                if (event != null) {
                    status = event.getStatus();
                }
                isInvited = status == InviteStatus.INVITED;
                if ((dirtyFlags & 0x4000610L) != 0L) {
                    if (isInvited) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
            }
        } else {
            hasDate = false;
        }
        // When logged out, the name field content and the email content become empty strings and
        // hasEmail is forced to false, whatever the user holds.
        long loggedInUserDirty = dirtyFlags & 0x604L;
        String emailContent;
        if (loggedInUserDirty != 0L) {
            if (!userLoggedIn) {
                fullName = "";
            }
            emailContent = userLoggedIn ? email : "";
            if (!userLoggedIn) {
                hasEmail = false;
            }
            if (loggedInUserDirty != 0L) {
                if (hasEmail) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
        } else {
            emailContent = null;
            fullName = null;
            hasEmail = false;
        }
        // Dates are shown only after submission. For example, a submitted event with a null date
        // gets 8, and an unsubmitted event always gets 8 even when it has a date.
        long dateDirty = dirtyFlags & 0x618L;
        int dateVisibility;
        if (dateDirty != 0L) {
            if (!eventSubmitted) {
                hasDate = false;
            }
            if (dateDirty != 0L) {
                dirtyFlags |= hasDate ? 262144L : 131072L;
            }
            dateVisibility = hasDate ? 0 : 8;
        } else {
            dateVisibility = 0;
        }
        // With bit 55 set (status not INVITED), statusIsNull is taken again from the status, which
        // may have just been re-read at 556.
        if ((dirtyFlags & 0x80000000000000L) != 0L) {
            statusIsNull = status == null;
            if ((dirtyFlags & 0x610L) != 0L) {
                dirtyFlags |= statusIsNull ? 68719476736L : 34359738368L;
            }
        }
        boolean emailLocked;
        // The email is locked when hasEmail holds and the address is not the empty string; user's
        // email is used when a user exists.
        if ((dirtyFlags & 0x1000000000000L) != 0L && !"".equals(user != null ? user.getEmail() : email)) {
            emailLocked = true;
        } else {
            emailLocked = false;
        }
        // For example, a logged-in user with a non-empty email gets a locked field: not clickable,
        // disabled, with the disabled mail icon. A logged-out user gets an editable field with
        // empty content and the normal icon.
        long emailDirty = dirtyFlags & 0x604L;
        Drawable emailIcon;
        boolean emailEditable;
        if (emailDirty != 0L) {
            if (!hasEmail) {
                emailLocked = false;
            }
            if (emailDirty != 0L) {
                if (emailLocked) {
                    dirtyFlags = dirtyFlags | 0x100000L | 4503599627370496L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000L | 2251799813685248L;
                }
            }
            emailEditable = !emailLocked;
            int emailIconRes;
            if (emailLocked) {
                emailIconRes = R.drawable.ic_mail_et_disabled;
            } else {
                emailIconRes = R.drawable.ic_mail_et;
            }
            emailIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.lastNameInput.getContext(), emailIconRes);
        } else {
            emailIcon = null;
            emailEditable = false;
        }
        boolean invitedOrNoStatus;
        int containerVisibility;
        // containerLayout is shown when the status is INVITED or absent and hidden for any other
        // status.
        if ((dirtyFlags & 0x4000610L) != 0L) {
            if (isInvited) {
                invitedOrNoStatus = true;
            } else {
                invitedOrNoStatus = statusIsNull;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                dirtyFlags |= invitedOrNoStatus ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                containerVisibility = invitedOrNoStatus ? 0 : 8;
            } else {
                containerVisibility = 0;
            }
        } else {
            containerVisibility = 0;
            invitedOrNoStatus = false;
        }
        // The location text also needs the event to be submitted. For example, an INVITED event
        // that is not yet submitted gets 8.
        long locationTextDirty = dirtyFlags & 0x618L;
        int locationTextVisibility;
        if (locationTextDirty != 0L) {
            if (!eventSubmitted) {
                invitedOrNoStatus = false;
            }
            if (locationTextDirty != 0L) {
                dirtyFlags |= invitedOrNoStatus ? 17179869184L : 8589934592L;
            }
            locationTextVisibility = invitedOrNoStatus ? 0 : 8;
        } else {
            locationTextVisibility = 0;
        }
        // sendEventDetailsLL is shown when the status is INVITED or null. The assignment on the
        // next lines folds the null case into isInvited for this one use.
        long actionsDirty = dirtyFlags & 0x610L;
        int actionsVisibility;
        if (actionsDirty != 0L) {
            if (statusIsNull) {
                isInvited = true;
            }
            if (actionsDirty != 0L) {
                dirtyFlags |= isInvited ? 1125899906842624L : 562949953421312L;
            }
            actionsVisibility = isInvited ? 0 : 8;
        } else {
            actionsVisibility = 0;
        }
        // Each apply block's mask is the union of the bits its values depend on plus 0x400, so a
        // full invalidation writes every block. This block holds values that derive from plain
        // view-model calls.
        if ((dirtyFlags & 0x600L) != 0L) {
            ViewBindings.setAnimationResource(this.loadingAnimation, qrAnimationRes);
            this.phoneInput.setEnabled(inputEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.detailsSection, detailsBackground);
            this.titleText.setTextColor(titleTextColor);
            this.nameInput.setClickable(inputEnabled);
            this.nameInput.setEditTextEnabled(inputEnabled);
            this.phoneInfoText.setVisibility(priceTextVisibility);
        }
        // The back card's upload indicator follows isStatusLoading in slot 1, not the image-upload
        // source.
        if ((dirtyFlags & 0x602L) != 0L) {
            this.backCV.setIsUploading(statusLoading);
        }
        // position is passed unchanged as the minimum height of both cards.
        if ((dirtyFlags & 0x500L) != 0L) {
            this.backCV.setCardMinHeight(position);
            this.frontCV.setCardMinHeight(position);
        }
        // stateViewModel becomes the retry listener for both cards and may be null.
        if ((dirtyFlags & 0x480L) != 0L) {
            this.backCV.setRetryListener(stateViewModel);
            this.frontCV.setRetryListener(stateViewModel);
        }
        // One-time setup that runs only on full invalidation: card titles, hints and sub-texts,
        // lastNameInput set to email mode, nameInput with a minimum length of 3, checkbox labels,
        // and the empty terms checkbox image.
        if ((dirtyFlags & 1024) != 0) {
            this.backCV.setTitle(this.backCV.getResources().getString(R.string.images_popup_back_label));
            this.lastNameInput.setHint(this.lastNameInput.getResources().getString(R.string.email));
            this.lastNameInput.setIsEmail(true);
            this.lastNameInput.setSubTextContent(this.lastNameInput.getResources().getString(R.string.email_info_label));
            this.lastNameInput.setSubTextErrorContent(this.lastNameInput.getResources().getString(R.string.email_error_info));
            this.emailCheckbox.setLabel(this.emailCheckbox.getResources().getString(R.string.book_test_drive_touch_email));
            this.frontCV.setTitle(this.frontCV.getResources().getString(R.string.images_popup_front_label));
            this.nameInput.setHint(this.nameInput.getResources().getString(R.string.full_name));
            this.nameInput.setIsEmail(false);
            this.nameInput.setMinLength(3);
            this.nameInput.setSubTextContent(this.nameInput.getResources().getString(R.string.empty_string));
            this.nameInput.setSubTextErrorContent(this.nameInput.getResources().getString(R.string.support_full_name_error_info));
            this.phoneCheckbox.setLabel(this.phoneCheckbox.getResources().getString(R.string.book_test_drive_touch_phone));
            this.smsCheckbox.setLabel(this.smsCheckbox.getResources().getString(R.string.book_test_drive_touch_sms));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.termsCheckbox, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.termsCheckbox.getContext(), R.drawable.ic_round_checkbox_empty));
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backIcon, backIconDrawable);
        }
        // clearIcon and dateText2 share dateVisibility, so they appear and disappear together.
        if ((dirtyFlags & 0x618L) != 0L) {
            this.clearIcon.setVisibility(dateVisibility);
            this.dateText2.setVisibility(dateVisibility);
            this.locationText.setVisibility(locationTextVisibility);
        }
        // inputContainer follows whether a map location exists and mapLayout follows approval.
        // emailText receives the event name and timeText the location title.
        if ((dirtyFlags & 0x610L) != 0L) {
            this.inputContainer.setVisibility(mapLocationVisibility);
            this.containerLayout.setVisibility(containerVisibility);
            this.mapLayout.setVisibility(approvedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, eventName);
            ViewBindings.setDate(this.dateText2, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            this.sendEventDetailsLL.setVisibility(actionsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, locationTitle);
        }
        // Writes the email input (lastNameInput) state, its content and icon, the user name text
        // and the name input content.
        if ((dirtyFlags & 0x604L) != 0L) {
            this.lastNameInput.setClickable(emailEditable);
            this.lastNameInput.setEditTextContent(emailContent);
            this.lastNameInput.setEditTextEnabled(emailEditable);
            this.lastNameInput.setIconStart(emailIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userName);
            this.nameInput.setEditTextContent(fullName);
        }
        // Bit 6, isImageUploading, drives only the front card's indicator.
        if ((dirtyFlags & 0x640L) != 0L) {
            this.frontCV.setIsUploading(imageUploading);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            this.emailText.setVisibility(submittedVisibility);
            this.descriptionText.setVisibility(submittedVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // The QR image on shareIcon is drawn from the event together with the user's phone number
        // and name; any of these is passed as null when its source is missing.
        if ((dirtyFlags & 0x614L) != 0L) {
            ViewBindings.showQrCode(this.shareIcon, event, phoneNumber, userName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit set by a setter, a LiveData handler or invalidateAll has
            // not yet been taken by executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Each handler below sets only its slot's bit, and only for field id 0, which data binding
     * uses for a change of the whole value. Other field ids return false and leave the bits
     * unchanged.
     */
    private boolean onChangeViewModelEvent(MutableLiveData<AppUser> Status,int sourceId) {
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIsSending(MutableLiveData<Boolean> Status,int sourceId) {
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 0 handler: isLoading changes set bit 1, which drives the progress bar block.
     */
    private boolean onChangeViewModelIsUploading(MutableLiveData<Boolean> Status,int sourceId) {
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsEmailEnabled(MutableLiveData<Boolean> Status,int sourceId) {
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIsEventOwner(MutableLiveData<Boolean> Status,int sourceId) {
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 4 handler: selected-event changes set bit 16, which drives the event texts,
     * visibilities and QR code.
     */
    private boolean onChangeViewModelStatus(MutableLiveData<Event> Status,int sourceId) {
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelIsValid(MutableLiveData<Boolean> Status,int sourceId) {
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the same values the setters pass to notifyPropertyChanged. A variable of the
        // wrong type throws ClassCastException, and casting a null to int throws
        // NullPointerException.
        if (120 == variableId) setPosition((int) variable);
        else if (141 == variableId) setStateViewModel((CompletionListener) variable);
        else if (168 == variableId) setEventViewModel((EventDetailsViewModel) variable);
        else return false;
        // true means the id was handled by one of the three setters; any other id returns false
        // above.
        return true;
    }
}
