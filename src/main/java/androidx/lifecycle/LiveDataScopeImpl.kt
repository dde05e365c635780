/*
 * Implements LiveDataScope by forwarding emitSource to its CoroutineLiveData on the main thread.
 */
package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class LiveDataScopeImpl<T>(
    internal var target: CoroutineLiveData<T>,
    context: CoroutineContext
) : LiveDataScope<T> {
    /**
     * Adding Main.immediate last makes it override any dispatcher in context.
     */
    private val context: CoroutineContext =
        context + Dispatchers.Main.immediate


    /**
     * After the forward, withContext returns to the caller's own context.
     */
    override suspend fun emitSource(source: LiveData<T>): DisposableHandle = withContext(context) {
        target.emitSource(source)

    }

}
