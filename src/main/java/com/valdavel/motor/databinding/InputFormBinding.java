/*
 * An abstract binding base for an input form. The protected constructor maps the passed views onto
 * public final fields. Two bound variables, a SearchCriteria inputViewModel and an inputText
 * string, live in protected fields that have abstract setters for the subclass and plain getters
 * here.
 */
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

public abstract class InputFormBinding extends ViewDataBinding
{

	protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
		TextView tvTitle, ImageView ivActionStart, TextView tvMessage, ConstraintLayout vCardData,
		TextView tvDataCaption, TextView tvDataError, TextView tvHint, TextView tvPlaceholder,
		Button btnAction, FrameLayout flDataInput, EditText etInput, Button btnSubmit, ProgressBar pbLoader,
		EditText etContent, View vLinkColor)
	{
		super(_bindingComponent, _root, _localFieldCount);
		// Fields take their values by position from differently named parameters: tvDataCaption
		// becomes positiveBtn, btnSubmit becomes backButton, etInput becomes plateNumberET and
		// etContent becomes userNameET. The argument order therefore decides which view each field
		// holds.
		this.titleText = tvTitle;
		this.dialogImageIV = ivActionStart;
		this.subtitleText = tvMessage;
		this.positiveBtn = tvDataCaption;
		this.errorText = tvDataError;
		this.hintText = tvHint;
		this.nameButton = btnAction;
		this.inputContainer = flDataInput;
		this.plateNumberET = etInput;
		this.backButton = btnSubmit;
		this.progressBar = pbLoader;
		this.userNameET = etContent;
		this.parentLayout = vCardData;
	}

	public final TextView titleText;
	public final ImageView dialogImageIV;
	public final TextView subtitleText;
	public final TextView positiveBtn;
	public final TextView errorText;
	public final TextView hintText;
	public final Button nameButton;
	public final FrameLayout inputContainer;
	public final EditText plateNumberET;
	public final Button backButton;
	public final ProgressBar progressBar;
	public final EditText userNameET;
	public final ConstraintLayout parentLayout;

	protected SearchCriteria inputViewModel;

	public abstract void setInputViewModel(@Nullable SearchCriteria inputViewModel);

	@Nullable
	public SearchCriteria getInputViewModel() {
		// Returns whatever the subclass setter last stored, or null before any call.
		return inputViewModel;
	}

	/**
	 * inputText is kept in the field below; the subclass setter stores it.
	 */
	protected java.lang.String inputText;

	public abstract void setInputText(@Nullable java.lang.String inputText);

	@Nullable
	public java.lang.String getInputText() {
		// Returns the string the subclass setter last stored, or null before any call.
		return inputText;
	}

}
