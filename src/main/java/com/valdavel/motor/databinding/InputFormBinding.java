package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.util.SearchCriteria;

/**
 * Abstract base for an input form binding. The subclass implements both setters and the bindings.
 */
public abstract class InputFormBinding extends ViewDataBinding
{

	/**
	 * Views come from the subclass's mapped bindings array. Each kept view is a final field
	 * assigned once here.
	 */
	protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
		TextView tvTitle, ImageView ivActionStart, TextView tvMessage, ConstraintLayout vCardData,
		TextView tvDataCaption, TextView tvDataError, TextView tvHint, TextView tvPlaceholder,
		Button btnAction, FrameLayout flDataInput, EditText etInput, Button btnSubmit, ProgressBar pbLoader,
		EditText etContent, View vLinkColor)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = tvTitle;
		this.logoImage = ivActionStart;
		this.subtitleText = tvMessage;
		this.labelText = tvDataCaption;
		this.errorText = tvDataError;
		this.hintText = tvHint;
		this.clearButton = btnAction;
		this.inputContainer = flDataInput;
		this.inputField = etInput;
		this.submitButton = btnSubmit;
		this.loadingBar = pbLoader;
		this.secondaryInputField = etContent;
	}

	public final TextView titleText;
	public final ImageView logoImage;
	public final TextView subtitleText;
	public final TextView labelText;
	public final TextView errorText;
	public final TextView hintText;
	public final Button clearButton;
	public final FrameLayout inputContainer;
	public final EditText inputField;
	public final Button submitButton;
	public final ProgressBar loadingBar;
	public final EditText secondaryInputField;

	protected SearchCriteria inputViewModel;

	public abstract void setInputViewModel(@Nullable SearchCriteria inputViewModel);

	/**
	 * Returns what the subclass's setInputViewModel last stored, or null before any value is
	 * stored.
	 */
	@Nullable
	public SearchCriteria getInputViewModel() {
		return inputViewModel;
	}

	/**
	 * inputText has no backing field in this class; the subclass keeps it.
	 */
	public abstract void setInputText(@Nullable java.lang.String inputText);

}
