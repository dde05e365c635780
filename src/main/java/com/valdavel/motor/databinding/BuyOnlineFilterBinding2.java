/*
 * Binds a filter screen layout to a BuyOnlineFilterViewModel. Twelve observed slots (ten LiveData
 * from the view model plus two included bindings) each set a bit in mDirtyFlags when they change,
 * and the next executeBindings pass reads the view model and pushes colors, drawables, texts, list
 * data and visibility into the views. Two included date_edit_text bindings show the from and to
 * price labels and values. Three condition text views route clicks through BindingClickListener to
 * onClick, which reports the picked ListingCondition to the view model. Until setFilterViewModel
 * or setVariable supplies a model, every view-model-driven view gets the null or false branch.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.buyonlinefilter.BuyOnlineFilterViewModel;

import app.model.Brand;
import app.model.NamedImageItem;
import app.finance.type.ListingCondition;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * Implements ClickHandler so each BindingClickListener field can call back into onClick with its
 * own source id.
 */
public class BuyOnlineFilterBinding2 extends BuyOnlineFilterBinding implements BindingClickListener.ClickHandler {

    /**
     * Records that the view at binding index 1 holds two date_edit_text includes, stored at
     * indexes 15 and 16. The size 29 matches the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to indexes 17 to 28 so the
     * constructor can hand them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The view at binding index 1, which hosts both includes. It is kept on this class, not passed
     * to the superclass.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Click callbacks built in the constructor. mCallback2, mCallback3 and mCallback1 carry source
     * ids 1, 3 and 2, which onClick maps to ALL, PRE_OWNED and NEW.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    // Bits 0-11 mark changed observed fields, bit 12 the view model, bit 13 a full rebind.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1,
                new String[]{"date_edit_text", "date_edit_text"},
                new int[]{15, 16},
                new int[]{R.layout.date_edit_text,
                        R.layout.date_edit_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backIV, 17);
        sViewsWithIds.put(R.id.titleTV, 18);
        sViewsWithIds.put(R.id.ivBrandsLeftScroll, 19);
        sViewsWithIds.put(R.id.ivBrandsRightScroll, 20);
        sViewsWithIds.put(R.id.conditionLabelTV, 21);
        sViewsWithIds.put(R.id.carModeFilterSection, 22);
        sViewsWithIds.put(R.id.priceRangeLabelTV, 23);
        sViewsWithIds.put(R.id.fromPriceRL, 24);
        sViewsWithIds.put(R.id.toPriceRL, 25);
        sViewsWithIds.put(R.id.bodyTypeLabelTV, 26);
        sViewsWithIds.put(R.id.yearLabelTV, 27);
        sViewsWithIds.put(R.id.showStockCLB, 28);
    }

    public BuyOnlineFilterBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree and fills a 29-slot array using sIncludes and
        // sViewsWithIds. The private constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes,
                sViewsWithIds));
    }

    private BuyOnlineFilterBinding2(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // The 12 is the number of local observable slots, matching field ids 0 to 11 in
        // onFieldChange. Each cast must match the view type the layout has at that index, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 12
                , (ImageView) bindings[5]
                , (ImageView) bindings[17]
                , (TextView) bindings[26]
                , (RecyclerView) bindings[14]
                , (RecyclerView) bindings[2]
                , (ConstraintLayout) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextInputEditText) bindings[11]
                , (RelativeLayout) bindings[24]
                , (TextFieldBinding) bindings[15]
                , (ImageView) bindings[19]
                , (ImageView) bindings[20]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[23]
                , (TextView) bindings[4]
                , (CustomLoadingButton) bindings[28]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[12]
                , (TextView) bindings[18]
                , (TextInputEditText) bindings[13]
                , (RelativeLayout) bindings[25]
                , (TextFieldBinding) bindings[16]
                , (TextView) bindings[27]
        );
        // Clearing each tag drops the marker that mapBindings used to find the view.
        this.closeIcon.setTag(null);
        this.carsList.setTag(null);
        this.brandsList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.clearText.setTag(null);
        this.minInput.setTag(null);
        // Registers the footer include as a child of this binding; the header include is
        // registered the same way below.
        setContainedBinding(this.includedFooter);
        this.loadingBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.resetText.setTag(null);
        this.footerLayout.setTag(null);
        this.applyText.setTag(null);
        this.minLayout.setTag(null);
        this.maxLayout.setTag(null);
        this.searchInput.setTag(null);
        setContainedBinding(this.includedHeader);
        // Lets this binding be looked up later from its root view.
        setRootTag(root);
        // The ids passed here, not the field names, decide which condition a click selects.
        this.mCallback2 = new BindingClickListener(this, 1);
        this.mCallback3 = new BindingClickListener(this, 3);
        this.mCallback1 = new BindingClickListener(this, 2);
        // Starts with a full rebind, replacing the initial -1 dirty value with only bit 13.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so their LiveData are observed under the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedFooter.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 13 (8192) is set. Every block in executeBindings tests a mask containing
            // 8192, so this one bit makes every section run.
            this.mDirtyFlags = 8192L;
        }
        // The includes keep their own dirty state, so each must be invalidated separately.
        this.includedFooter.invalidateAll();
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either include still has work. The lock guards only the read of
        // mDirtyFlags; the include checks run outside it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedFooter.hasPendingBindings()) {
            return true;
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeEnabled((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeFromBinding((TextFieldBinding) object, fieldId);
            case 2:
                return this.onChangeFromPrice((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeBrands((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeToPrice((MutableLiveData) object, fieldId);
            case 5:
                return this.onChangeLabel((LiveData) object, fieldId);
            case 6:
                return this.onChangeToBinding((TextFieldBinding) object, fieldId);
            case 7:
                return this.onChangeBodyTypes((MutableLiveData) object, fieldId);
            case 8:
                return this.onChangeHasResults((MutableLiveData) object, fieldId);
            case 9:
                return this.onChangeConditionType((MutableLiveData) object, fieldId);
            case 10:
                return this.onChangeMinPrice((MutableLiveData) object, fieldId);
            case 11:
                return this.onChangeMaxPrice((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0 (value 1) tracks getHasCars. Only BR._all, the id sent for a whole-value change, sets
     * the bit; any other field id returns false and schedules nothing. The other handlers follow
     * the same pattern, each with its own bit.
     */
    private boolean onChangeEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFromBinding(TextFieldBinding textFieldBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 (4) tracks getMinPrice, which is shown as the footer include's second value.
     */
    private boolean onChangeFromPrice(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 (8) tracks getBrands, which feeds brandsList.
     */
    private boolean onChangeBrands(MutableLiveData<List<Brand>> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 (16) tracks getMaxPrice, which is shown as the header include's second value.
     */
    private boolean onChangeToPrice(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5 (32) tracks getModelSelectionBrief, which becomes the text of applyText.
     */
    private boolean onChangeLabel(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToBinding(TextFieldBinding textFieldBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7 (128) tracks getBodyTypes, which feeds carsList.
     */
    private boolean onChangeBodyTypes(MutableLiveData<List<NamedImageItem>> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 (256) tracks isLoading, which drives the closeIcon and loadingBar visibility flags.
     */
    private boolean onChangeHasResults(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9 (512) tracks getCarsFilterType, which drives the colors and highlights of the three
     * condition texts.
     */
    private boolean onChangeConditionType(MutableLiveData<ListingCondition> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10 (1024) tracks getSelectedMinPrice, which is shown in minInput.
     */
    private boolean onChangeMinPrice(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 11 (2048) tracks getSelectedMaxPrice, which is shown in searchInput.
     */
    private boolean onChangeMaxPrice(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFilterViewModel(BuyOnlineFilterViewModel filterViewModel) {
        this.filterViewModel = filterViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A local copy, so a setFilterViewModel call during this pass does not mix two models in
        // one pass.
        BuyOnlineFilterViewModel filterViewModel = this.filterViewModel;
        int applyTextColor;
        List brandsValue;
        List bodyTypesValue;
        boolean isNewConditionSelected;
        int allTextColor;
        int preOwnedTextColor;
        boolean isAllConditionSelected;
        String maxPriceText;
        String toPriceText;
        String applyTextValue;
        boolean loadingValue;
        int resetTextColor;
        String minPriceText;
        boolean notLoading;
        Drawable closeIconDrawable;
        boolean enabledValue;
        boolean isPreOwnedConditionSelected;
        int newTextColor;
        String fromPriceText;
        // 16317 covers bits 0, 2 to 5 and 7 to 13, every bit except the two include bits 1 and 6.
        // If none is set, all locals take defaults and only the include bindings run.
        if ((dirtyFlags & 16317L) != 0) {
            // 12289 is bit 0 plus bits 12 and 13, so the enabled state is recomputed on its own
            // change, a new model or a full rebind.
            long enabledFlags = dirtyFlags & 12289L;
            if (enabledFlags != 0) {
                // A null model gives a null LiveData, which makes updateLiveDataRegistration drop
                // any earlier observer on slot 0. safeUnbox then turns the null value into false.
                LiveData<Boolean> enabledData = filterViewModel != null ? filterViewModel.getHasCars() : null;
                updateLiveDataRegistration(0, enabledData);
                enabledValue = safeUnbox(enabledData != null ? enabledData.getValue() : null);
                if (enabledFlags != 0) {
                    dirtyFlags |= enabledValue ? 32768L : 16384L;
                    dirtyFlags |= enabledValue ? 2097152L : 1048576L;
                    dirtyFlags |= enabledValue ? 33554432L : 16777216L;
                }
                // Enabled picks black, disabled picks grayLight, for both action texts. closeIcon
                // gets a blue or a light-gray arrow the same way.
                applyTextColor = enabledValue ? getColorFromResource(this.applyText, R.color.black) : getColorFromResource(this.applyText, R.color.grayLight);
                if (enabledValue) {
                    resetTextColor = getColorFromResource(this.resetText, R.color.black);
                } else {
                    resetTextColor = getColorFromResource(this.resetText, R.color.grayLight);
                }
                closeIconDrawable = AppCompatResources.getDrawable(this.closeIcon.getContext(),
                        enabledValue ? R.drawable.ic_arrow_right_blue : R.drawable.ic_arrow_right_light_gray);
            } else {
                enabledValue = false;
                resetTextColor = 0;
                closeIconDrawable = null;
                applyTextColor = 0;
            }
            // Same pattern for each value below: the mask is bits 12 and 13 plus the slot's bit,
            // and the registration uses that slot id so later changes land in onFieldChange.
            if ((dirtyFlags & 12292L) != 0) {
                LiveData<Integer> fromPriceData = filterViewModel != null ? filterViewModel.getMinPrice() : null;
                updateLiveDataRegistration(2, fromPriceData);
                Integer fromPriceValue = fromPriceData != null ? fromPriceData.getValue() : null;
                // A null Integer leaves the text null rather than the string "null"; a value of
                // 5000 becomes "5000".
                fromPriceText = fromPriceValue != null ? fromPriceValue.toString() : null;
            } else {
                fromPriceText = null;
            }
            if ((dirtyFlags & 12296L) != 0) {
                LiveData<List<Brand>> brandsData = filterViewModel != null ? filterViewModel.getBrands() : null;
                updateLiveDataRegistration(3, brandsData);
                brandsValue = brandsData != null ? brandsData.getValue() : null;
            } else {
                brandsValue = null;
            }
            if ((dirtyFlags & 12304L) != 0) {
                LiveData<Integer> toPriceData = filterViewModel != null ? filterViewModel.getMaxPrice() : null;
                updateLiveDataRegistration(4, toPriceData);
                Integer toPriceValue = toPriceData != null ? toPriceData.getValue() : null;
                toPriceText = toPriceValue != null ? toPriceValue.toString() : null;
            } else {
                toPriceText = null;
            }
            if ((dirtyFlags & 12320L) != 0) {
                LiveData<String> applyTextData = filterViewModel != null ? filterViewModel.getModelSelectionBrief() : null;
                updateLiveDataRegistration(5, applyTextData);
                applyTextValue = applyTextData != null ? applyTextData.getValue() : null;
            } else {
                applyTextValue = null;
            }
            if ((dirtyFlags & 12416L) != 0) {
                LiveData<List<NamedImageItem>> bodyTypesData = filterViewModel != null ? filterViewModel.getBodyTypes() : null;
                updateLiveDataRegistration(7, bodyTypesData);
                bodyTypesValue = bodyTypesData != null ? bodyTypesData.getValue() : null;
            } else {
                bodyTypesValue = null;
            }
            if ((dirtyFlags & 12544L) != 0) {
                LiveData<Boolean> loadingData = filterViewModel != null ? filterViewModel.isLoading() : null;
                updateLiveDataRegistration(8, loadingData);
                loadingValue = safeUnbox(loadingData != null ? loadingData.getValue() : null);
                // notLoading is just the inverse of loadingValue. closeIcon's visibility flag
                // follows it, while loadingBar's follows loadingValue.
                notLoading = safeUnbox(!loadingValue);
            } else {
                loadingValue = false;
                notLoading = false;
            }
            // 12800 is bit 9 plus bits 12 and 13.
            long conditionFlags = dirtyFlags & 12800L;
            if (conditionFlags != 0) {
                LiveData<ListingCondition> conditionData = filterViewModel != null ? filterViewModel.getCarsFilterType() : null;
                updateLiveDataRegistration(9, conditionData);
                ListingCondition conditionValue = conditionData != null ? conditionData.getValue() : null;
                // Identity comparison with the enum constants means a null condition selects none
                // of the three. All three texts then get lightBlack and false in their highlight
                // calls.
                isAllConditionSelected = conditionValue == ListingCondition.ALL;
                isPreOwnedConditionSelected = conditionValue == ListingCondition.PRE_OWNED;
                isNewConditionSelected = conditionValue == ListingCondition.NEW;
                if (conditionFlags != 0) {
                    dirtyFlags |= isAllConditionSelected ? 131072L : 65536L;
                }
                if ((dirtyFlags & 12800L) != 0) {
                    dirtyFlags |= isPreOwnedConditionSelected ? 524288L : 262144L;
                }
                if ((dirtyFlags & 12800L) != 0) {
                    dirtyFlags |= isNewConditionSelected ? 8388608L : 4194304L;
                }
                // titleText follows ALL, subtitleText follows NEW and clearText follows PRE_OWNED:
                // orange when selected, lightBlack otherwise. The click callbacks use the same
                // pairing.
                allTextColor = isAllConditionSelected ? getColorFromResource(this.titleText, R.color.orange) : getColorFromResource(this.titleText, R.color.lightBlack);
                preOwnedTextColor = isPreOwnedConditionSelected ? getColorFromResource(this.clearText, R.color.orange) : getColorFromResource(this.clearText, R.color.lightBlack);
                if (isNewConditionSelected) {
                    newTextColor = getColorFromResource(this.subtitleText, R.color.orange);
                } else {
                    newTextColor = getColorFromResource(this.subtitleText, R.color.lightBlack);
                }
            } else {
                isAllConditionSelected = false;
                isPreOwnedConditionSelected = false;
                preOwnedTextColor = 0;
                allTextColor = 0;
                newTextColor = 0;
                isNewConditionSelected = false;
            }
            // 13312 is bit 10 plus bits 12 and 13; the next mask, 14336, is bit 11 plus the same
            // two.
            if ((dirtyFlags & 13312L) != 0) {
                LiveData<Integer> minPriceData = filterViewModel != null ? filterViewModel.getSelectedMinPrice() : null;
                updateLiveDataRegistration(10, minPriceData);
                Integer minPriceValue = minPriceData != null ? minPriceData.getValue() : null;
                minPriceText = minPriceValue != null ? minPriceValue.toString() : null;
            } else {
                minPriceText = null;
            }
            if ((dirtyFlags & 14336L) != 0) {
                LiveData<Integer> maxPriceData = filterViewModel != null ? filterViewModel.getSelectedMaxPrice() : null;
                updateLiveDataRegistration(11, maxPriceData);
                Integer maxPriceValue = maxPriceData != null ? maxPriceData.getValue() : null;
                maxPriceText = maxPriceValue != null ? maxPriceValue.toString() : null;
            } else {
                maxPriceText = null;
            }
        } else {
            // Defaults for a pass with no view-model-related bits. No view block below runs in
            // that case, so these values are never applied.
            resetTextColor = 0;
            notLoading = false;
            loadingValue = false;
            newTextColor = 0;
            preOwnedTextColor = 0;
            enabledValue = false;
            applyTextColor = 0;
            closeIconDrawable = null;
            brandsValue = null;
            minPriceText = null;
            fromPriceText = null;
            bodyTypesValue = null;
            allTextColor = 0;
            isPreOwnedConditionSelected = false;
            isNewConditionSelected = false;
            isAllConditionSelected = false;
            applyTextValue = null;
            maxPriceText = null;
            toPriceText = null;
        }
        if ((dirtyFlags & 12289L) != 0) {
            // The enabled state also decides whether closeIcon, resetText and applyText accept
            // clicks.
            this.closeIcon.setEnabled(enabledValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.closeIcon, closeIconDrawable);
            this.resetText.setEnabled(enabledValue);
            this.resetText.setTextColor(resetTextColor);
            this.applyText.setEnabled(enabledValue);
            this.applyText.setTextColor(applyTextColor);
        }
        if ((dirtyFlags & 12544L) != 0) {
            ViewBindings.setVisibilityFlagF(this.closeIcon, notLoading);
            ViewBindings.setVisibilityFlagF(this.loadingBar, loadingValue);
        }
        if ((dirtyFlags & 12416L) != 0) {
            // A null list reaches the adapter functions unchanged when the model or its value is
            // null.
            RecyclerBindingsKt.bindBodyTypes(this.carsList, bodyTypesValue);
        }
        if ((dirtyFlags & 12296L) != 0) {
            RecyclerBindingsKt.bindBrands(this.brandsList, brandsValue, null);
        }
        // Runs only on a full rebind (construction or invalidateAll). It sets click listeners and
        // fixed resource strings that do not depend on the view model.
        if ((dirtyFlags & 8192L) != 0) {
            this.titleText.setOnClickListener(this.mCallback2);
            this.subtitleText.setOnClickListener(this.mCallback1);
            this.clearText.setOnClickListener(this.mCallback3);
            // The footer include and minLayout both get the "price from" string; the header
            // include and maxLayout get the "price to" string.
            this.includedFooter.setFirstValue(getRoot().getResources().getString(com.valdavel.motor.R.string.filters_screen_price_from));
            TextInputLayout textInputLayout = this.minLayout;
            String stringValue = textInputLayout.getResources().getString(com.valdavel.motor.R.string.filters_screen_price_from);
            textInputLayout.setHint(stringValue);
            TextInputLayout textInputLayout2 = this.maxLayout;
            String stringValue2 = textInputLayout2.getResources().getString(com.valdavel.motor.R.string.filters_screen_price_to);
            textInputLayout2.setHint(stringValue2);
            this.includedHeader.setFirstValue(getRoot().getResources().getString(com.valdavel.motor.R.string.filters_screen_price_to));
        }
        if ((dirtyFlags & 12800L) != 0) {
            this.titleText.setTextColor(allTextColor);
            // Each text gets its own selection flag and TRUE as the third argument, so exactly one
            // of the three is highlighted when the condition is one of the three constants.
            RecyclerBindingsKt.applyHighlightBackground(this.titleText, (Boolean) isAllConditionSelected, Boolean.TRUE);
            this.subtitleText.setTextColor(newTextColor);
            RecyclerBindingsKt.applyHighlightBackground(this.subtitleText, (Boolean) isNewConditionSelected, Boolean.TRUE);
            this.clearText.setTextColor(preOwnedTextColor);
            RecyclerBindingsKt.applyHighlightBackground(this.clearText, (Boolean) isPreOwnedConditionSelected, Boolean.TRUE);
        }
        if ((dirtyFlags & 13312L) != 0) {
            // minInput shows the selected minimum, while the footer's second value shows
            // getMinPrice. The two come from different LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minInput, minPriceText);
        }
        if ((dirtyFlags & 12292L) != 0) {
            this.includedFooter.setSecondValue(fromPriceText);
        }
        if ((dirtyFlags & 12320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyText, applyTextValue);
        }
        if ((dirtyFlags & 14336L) != 0) {
            // searchInput shows the selected maximum from slot 11, not the getMaxPrice value given
            // to the header include.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, maxPriceText);
        }
        if ((dirtyFlags & 12304L) != 0) {
            this.includedHeader.setSecondValue(toPriceText);
        }
        // The includes run their pending bindings after this pass has set their first and second
        // values, so those changes appear in this same frame.
        executeBindingsOn(this.includedFooter);
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean selectedCondition;
        BuyOnlineFilterViewModel filterViewModel = null;
        switch (sourceId) {
            case 1:
                filterViewModel = this.filterViewModel;
                selectedCondition = filterViewModel != null;
                if (selectedCondition) {
                    filterViewModel.onCarsFilterTypeChanged(ListingCondition.ALL);
                    return;
                }
                return;
            case 2:
                filterViewModel = this.filterViewModel;
                selectedCondition = filterViewModel != null;
                if (selectedCondition) {
                    filterViewModel.onCarsFilterTypeChanged(ListingCondition.NEW);
                    return;
                }
                return;
            case 3:
                filterViewModel = this.filterViewModel;
                selectedCondition = filterViewModel != null;
                if (selectedCondition) {
                    filterViewModel.onCarsFilterTypeChanged(ListingCondition.PRE_OWNED);
                    return;
                }
                return;
            // Any other source id is ignored.
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (168 == variableId) setFilterViewModel((BuyOnlineFilterViewModel) variable);
        else return false;
        return true;
    }
}
