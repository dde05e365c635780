/*
 * A coroutine scope over a given context that can be shut down through close, for example by a use
 * block.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

internal class CloseableCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        // Cancels the context's Job and with it every coroutine launched in this scope; if the
        // context has no Job, this does nothing.
        coroutineContext.cancel()
    }

}
