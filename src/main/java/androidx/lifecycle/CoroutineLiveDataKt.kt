/*
 * Builds a CoroutineLiveData and attaches another LiveData as a source whose values are forwarded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("CoroutineLiveDataKt")

package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs on the main thread because MediatorLiveData.addSource and setValue must be called there;
 * immediate skips a redispatch when the caller is already on it.
 */
internal suspend fun <T> addDisposableSource(
    source: MediatorLiveData<T>,
    target: LiveData<T>
): EmittedSource = withContext(Dispatchers.Main.immediate) {

    // Forward every value of the added LiveData into the mediator
    source.addSource(target) {
        source.setValue(it)
    }

    // Returns target and mediator together in an EmittedSource, which clearSource later disposes.
    EmittedSource(target, source)
}

/**
 * Without a context, the block runs on Main.immediate; timeoutInMs defaults to 5000 and is passed
 * to the runner.
 */
fun <T> liveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = 5000L,
    block: suspend LiveDataScope<T>.() -> Unit
): LiveData<T> = CoroutineLiveData(context, timeoutInMs, block)
