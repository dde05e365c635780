/*
 * Because it implements Function0, an instance can go wherever Kotlin expects a () -> Unit;
 * invoking it calls the shared Listener with the fixed sourceId and returns whatever Unit the
 * listener returns.
 */
package com.valdavel.motor.generated.callback;

/**
 * Tap callback (a Kotlin () -> Unit) a binding creates for a bound view; it hands the tap to the
 * binding with the number the binding gave it.
 */
public final class OnTapListener implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final Listener mListener;
    final int mSourceId;

    public OnTapListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public kotlin.Unit invoke() {
        return mListener._internalCallbackOnTap(mSourceId);
    }

    public interface Listener {
        kotlin.Unit _internalCallbackOnTap(int sourceId);
    }
}
