/*
 * invoke passes the sourceId fixed at construction to invokeCallback and returns that call's Unit.
 * This lets one FinanceContract serve several views and tell them apart by id.
 */
package com.valdavel.motor.binding.callback;

/**
 * Tap callback (a Kotlin () -> Unit) a binding creates for a bound view; it hands the tap to the
 * binding with the number the binding gave it.
 */
public final class BindingFunctionListener implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final FinanceContract mListener;
    final int mSourceId;

    public BindingFunctionListener(FinanceContract listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public kotlin.Unit invoke() {
        return mListener.invokeCallback(mSourceId);
    }

    public interface FinanceContract {
        kotlin.Unit invokeCallback(int sourceId);
    }
}
