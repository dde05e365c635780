/*
 * Binds the contact screen: a title string and a ContactActivityViewModel are pushed into the
 * title text, an included email-form binding and a custom action button. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under the lock, then updates only the views whose bits are set. Bit 0x1 tracks
 * the included form, 0x2 the selectedRecipient LiveData, 0x4 the title, 0x8 the view model and
 * 0x10 a full refresh. The included header is invalidated, given the lifecycle owner and executed
 * alongside this binding, so both stay in step.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.contact.ContactActivityViewModel;

public class ContactFormBinding extends ContactBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Container at binding slot 3, which sIncludes names as the parent of the email-form include
     * at slot 5.
     */
    private final LinearLayout mboundView3;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10, and every
     * branch in executeBindings tests a mask that includes 0x10, so the first pass runs all of
     * them.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sixteen slots match the count passed to mapBindings; the include recorded under index 3
        // puts the layout_email_form binding at slot 5, inside the view at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3,
                new String[]{"layout_email_form"},
                new int[]{5},
                new int[]{R.layout.layout_email_form});
        // These views are found by id, each at a fixed slot from 6 to 15; slots 0 to 4 come from
        // binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBackground, 6);
        sViewsWithIds.put(R.id.closeIV, 7);
        sViewsWithIds.put(R.id.contactLogoIV, 8);
        sViewsWithIds.put(R.id.contactScrollView, 9);
        sViewsWithIds.put(R.id.roadsideSubtitleTV, 10);
        sViewsWithIds.put(R.id.roadsideRecyclerView, 11);
        sViewsWithIds.put(R.id.contactRecyclerView, 12);
        sViewsWithIds.put(R.id.sendEmailLL, 13);
        sViewsWithIds.put(R.id.sendTV, 14);
        sViewsWithIds.put(R.id.sendPB, 15);
    }

    public ContactFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the email form and slot 1 for
        // the selectedRecipient LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (com.valdavel.motor.databinding.ContactFormBinding2) bindings[5]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ProgressBar) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (ae.branorio.common_ui.customs.CustomActionButton) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find these views; setContainedBinding
        // links the include as a child so its invalidation and execution follow this binding.
        this.motionRoot.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.header);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.emailText.setTag(null);
        this.actionButton.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll comes last so that
        // every field above is assigned before the first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        // Cascades the full refresh to the include so it also redraws on the next pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the header still counts as pending for this binding.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId picks the observed slot (0 email form, 1 LiveData); returning true marks this
     * binding dirty so it is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmailForm((com.valdavel.motor.databinding.ContactFormBinding2) object, fieldId);
            case 1:
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmailForm(com.valdavel.motor.databinding.ContactFormBinding2 EmailForm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The include gets the same owner, so its LiveData observers follow this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the title, flags 0x4 and notifies id 161, the same id setVariable routes here; the
     * views change only in the next executeBindings pass.
     */
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setContact(ContactActivityViewModel Contact) {
        this.mContact = Contact;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    /**
     * Example: after setContact(vm) only 0x8 is set; 0x8 & 0x1a and 0x8 & 0x18 are non-zero, so
     * isLoggedIn and selectedRecipient are read and the header and action button update, while 0x8
     * & 0x14 is zero and both title views keep their text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        ContactActivityViewModel contact = mContact;
        LiveData contactGetSelectedRecipient = null;
        boolean contactIsLoggedIn = false;
        java.lang.String contactGetSelectedRecipientValue = null;

        if ((dirtyFlags & 0x1aL) != 0) {
            // When only the LiveData bit 0x2 fires, this read is skipped and contactIsLoggedIn
            // stays false, but the header block below tests the same 0x18 mask, so the header is
            // not touched either.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (contact != null) {
                        // read contact.isLoggedIn()
                        contactIsLoggedIn = contact.isLoggedIn();
                    }
            }
                if (contact != null) {
                    // read contact.selectedRecipient
                    contactGetSelectedRecipient = contact.getSelectedRecipient();
                }
                // Registers slot 1 on whichever LiveData the current view model returns, so
                // replacing the view model moves the observer to the new LiveData. With contact
                // null, the action text below is set to null.
                updateLiveDataRegistration(1, contactGetSelectedRecipient);
                if (contactGetSelectedRecipient != null) {
                    // read contact.selectedRecipient.getValue()
                    contactGetSelectedRecipientValue = (java.lang.String) contactGetSelectedRecipient.getValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    TextViewBindingAdapter.setText(this.titleText, Title);
                    TextViewBindingAdapter.setText(this.emailText, Title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                    this.header.setLoggedIn(contactIsLoggedIn);
                    this.header.setContactViewModel(contact);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                    this.actionButton.setActionText(contactGetSelectedRecipientValue);
        }
        // Fixed action-button setup, applied only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setHighlighted(false);
            this.actionButton.setSecondaryVisible(false);
            this.actionButton.setSecondaryText("");
        }
        // Runs the header's own pending bindings after the values above were pushed into it.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable was not accepted; a value
        // of the wrong type throws ClassCastException.
        if (161 == variableId) setTitle((java.lang.String) variable);
        else if (168 == variableId) setContact((ContactActivityViewModel) variable);
        else return false;
        return true;
    }
}
