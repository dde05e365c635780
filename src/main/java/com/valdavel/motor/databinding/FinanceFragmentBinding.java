/*
 * Abstract data-binding holder for a finance screen, exposing its inputs, result list, loading and
 * error views and an included toolbar binding as final public fields. It keeps a FinanceViewModel
 * and a BackButtonListener in protected fields; the setters that fill them are left to a concrete
 * subclass, and the getters here read them back. The included toolbar is typed as
 * FinanceOptionsBinding, the parent type of CarSummaryHeaderBinding, whose executeBindings reads a
 * FinanceViewModel's result-visible and quote LiveData.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.finance.FinanceViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FinanceFragmentBinding extends ViewDataBinding {

    /**
     * Read by getViewModel; null until a subclass setter assigns it.
     */
    protected FinanceViewModel financeViewModel;
    /**
     * Paired with setBackButtonListener and getBackButtonListener despite its name.
     */
    protected BackButtonListener actionHandler;

    public final Button retryButton;
    public final CustomLoadingButton submitButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText phoneInput;
    public final LottieAnimationView loadingAnimation;
    public final ProgressBar progressBar;
    public final TextView errorText;
    public final LinearLayout footerLayout;
    public final LinearLayout contentLayout;
    public final ConstraintLayout contentContainer;
    public final RelativeLayout headerLayout;
    public final ConstraintLayout firstPanel;
    public final ConstraintLayout loadingLayout;
    public final ConstraintLayout secondPanel;
    public final TextView emptyStateLabel;
    public final TextView firstLabel;
    public final TextView priceText;
    public final TextView headerTitle;
    public final TextView titleLabel;
    public final TextView secondLabel;
    public final TextInputLayout secondInputLayout;
    public final AppCompatSeekBar seekBar;
    public final TextInputLayout firstInputLayout;
    public final CustomEmptyView emptyView;
    public final TextView subtitleLabel;
    public final ImageView headerIcon;
    public final RecyclerView resultsList;
    /**
     * A nested binding object rather than a view, so it carries its own variables. Setting a view
     * model on this binding does not reach it unless an implementation forwards the value.
     */
    public final FinanceOptionsBinding includedToolbar;

    /**
     * Parameters are positional and mix many views of the same type, such as the ConstraintLayout
     * and TextView groups. A caller must pass them in exactly this order; a swap still compiles
     * but attaches the wrong view to a field.
     */
    protected FinanceFragmentBinding(Object bindingComponent, View root, int localizeFieldCount,
                                     LottieAnimationView loadingAnimation, LinearLayout footerLayout,
                                     TextView errorText, ImageView headerIcon, TextView emptyStateLabel,
                                     CustomLoadingButton submitButton, TextInputEditText nameInput,
                                     TextView firstLabel, RecyclerView resultsList, TextView priceText,
                                     NestedScrollView scrollView, ConstraintLayout contentContainer,
                                     RelativeLayout headerLayout, HorizontalScrollView chipsScroll,
                                     ConstraintLayout firstPanel, TextInputEditText phoneInput,
                                     TextView headerTitle, TextView titleLabel, CustomEmptyView emptyView,
                                     ConstraintLayout loadingLayout, ConstraintLayout secondPanel,
                                     TextView descriptionLabel, AppCompatSeekBar seekBar, ProgressBar progressBar,
                                     Button retryButton, TextView secondLabel, TextView subtitleLabel,
                                     LinearLayout contentLayout, TextInputLayout firstInputLayout,
                                     TextInputLayout secondInputLayout, RelativeLayout footerContainer,
                                     FinanceOptionsBinding includedToolbar
                                     ) {
        // localizeFieldCount is the number of observable slots the concrete subclass will register
        // with ViewDataBinding.
        super(bindingComponent, root, localizeFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.footerLayout = footerLayout;
        this.errorText = errorText;
        this.headerIcon = headerIcon;
        this.emptyStateLabel = emptyStateLabel;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.firstLabel = firstLabel;
        this.resultsList = resultsList;
        this.priceText = priceText;
        this.firstPanel = firstPanel;
        this.phoneInput = phoneInput;
        this.headerTitle = headerTitle;
        this.titleLabel = titleLabel;
        this.emptyView = emptyView;
        this.loadingLayout = loadingLayout;
        this.secondPanel = secondPanel;
        this.seekBar = seekBar;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.secondLabel = secondLabel;
        this.subtitleLabel = subtitleLabel;
        this.contentLayout = contentLayout;
        this.contentContainer = contentContainer;
        this.headerLayout = headerLayout;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.includedToolbar = includedToolbar;
    }

    /**
     * A concrete subclass implements both setters. The getters below only read the protected
     * fields, so they return whatever that implementation stores, or null before any call.
     */
    public abstract void setBackButtonListener(BackButtonListener actionHandler);
    public abstract void setViewModel(FinanceViewModel financeViewModel);

    /**
     * Returns actionHandler, the field that setBackButtonListener is declared to fill.
     */
    public BackButtonListener getBackButtonListener() {
        return actionHandler;
    }

    public FinanceViewModel getViewModel() {
        return financeViewModel;
    }
}
