/*
 * Binds a car options mini bar so that clicks on its views are published as
 * CarDetailsOptionsDialog.ClickType values on a PublishSubject. The constructor creates four
 * BindingClickListener objects with ids 1 to 4, and executeBindings attaches them to the views on
 * a full rebind. onClick then maps each id to an edit or contact event. The subject is read only
 * when a click arrives, so setItems needs no view update.
 */
package com.valdavel.motor.databinding;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.cardetails.CarDetailsOptionsDialog;

public class EditCarMiniBarBinding extends FragmentCarDetailsOptionsDialogBinding implements BindingClickListener.ClickHandler  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids 5 to 7 are views that have ids but no bindings; slots 0 to 4 of the mapBindings
        // array hold the tagged views, with the root at 0 and the contact row at 3.
        sViewsWithIds.put(R.id.miniBarIV, 5);
        sViewsWithIds.put(R.id.editCarArrow, 6);
        sViewsWithIds.put(R.id.contactUsArrow, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private final android.widget.RelativeLayout mContactRowLayout;
    // listeners
    private final android.view.View.OnClickListener mCallbackEdit;

    private final android.view.View.OnClickListener mCallbackContactUs;
    private final android.view.View.OnClickListener mCallbackEditArrow;
    private final android.view.View.OnClickListener mCallbackContact;

    public EditCarMiniBarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditCarMiniBarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.carBrandTitle.setTag(null);
        this.carItemToolbar.setTag(null);
        this.carPlateNumberTitle.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContactRowLayout = (android.widget.RelativeLayout) bindings[3];
        this.mContactRowLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackEdit = new BindingClickListener(this, 1);
        // Each BindingClickListener carries the id that onClick switches on: ids 1 and 2 emit
        // CLICK_TYPE_EDIT, and ids 3 and 4 emit CLICK_TYPE_CONTACT.
        mCallbackContactUs = new BindingClickListener(this, 4);
        mCallbackEditArrow = new BindingClickListener(this, 2);
        mCallbackContact = new BindingClickListener(this, 3);
        // Replaces the all-ones start value of mDirtyFlags, set by its initializer before this
        // body runs, with the full-rebind bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The local field count given to the superclass is 0, so no observable is registered and no
     * field change leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0x1 is not tested by executeBindings, so a new subject changes no view; clicks still use
     * it because onClick reads this.items each time.
     */
    @Override
    public void setItems(io.reactivex.subjects.PublishSubject<CarDetailsOptionsDialog.ClickType> items) {
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Dispatches on the listener id. The field is copied to a local before the null check, so a
     * concurrent setItems cannot swap it between the check and onNext. When there is no subject,
     * the click is dropped.
     */
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {

        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // items
                io.reactivex.subjects.PublishSubject<CarDetailsOptionsDialog.ClickType> items = this.items;
                // items != null
                boolean itemsJavaLangObjectNull = false;



                itemsJavaLangObjectNull = (items != null);
                if (itemsJavaLangObjectNull) {


                    items.onNext(CarDetailsOptionsDialog.ClickType.CLICK_TYPE_EDIT);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // items
                io.reactivex.subjects.PublishSubject<CarDetailsOptionsDialog.ClickType> items = this.items;
                // items != null
                boolean itemsJavaLangObjectNull = false;



                itemsJavaLangObjectNull = (items != null);
                if (itemsJavaLangObjectNull) {


                    items.onNext(CarDetailsOptionsDialog.ClickType.CLICK_TYPE_EDIT);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // items
                io.reactivex.subjects.PublishSubject<CarDetailsOptionsDialog.ClickType> items = this.items;
                // items != null
                boolean itemsJavaLangObjectNull = false;



                itemsJavaLangObjectNull = (items != null);
                if (itemsJavaLangObjectNull) {


                    items.onNext(CarDetailsOptionsDialog.ClickType.CLICK_TYPE_CONTACT);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // items
                io.reactivex.subjects.PublishSubject<CarDetailsOptionsDialog.ClickType> items = this.items;
                // items != null
                boolean itemsJavaLangObjectNull = false;



                itemsJavaLangObjectNull = (items != null);
                if (itemsJavaLangObjectNull) {


                    items.onNext(CarDetailsOptionsDialog.ClickType.CLICK_TYPE_CONTACT);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners only need attaching once, so this runs on the full-rebind bit alone. For
        // example, a tap on carBrandTitle goes to listener 4 and emits CLICK_TYPE_CONTACT, and a
        // tap on carItemToolbar goes to listener 1 and emits CLICK_TYPE_EDIT.
        if ((dirtyFlags & 0x2L) != 0) {
            this.carBrandTitle.setOnClickListener(mCallbackContactUs);
            this.carItemToolbar.setOnClickListener(mCallbackEdit);
            this.carPlateNumberTitle.setOnClickListener(mCallbackEditArrow);
            this.mContactRowLayout.setOnClickListener(mCallbackContact);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 31 is accepted. The value must be a PublishSubject or null, or the cast throws.
        if (31 == variableId) setItems((io.reactivex.subjects.PublishSubject<CarDetailsOptionsDialog.ClickType>) variable);
        else return false;
        return true;
    }
}
