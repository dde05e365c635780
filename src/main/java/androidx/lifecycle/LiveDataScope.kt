/*
 * Receiver of a liveData block that lets the block mirror another LiveData.
 */
package androidx.lifecycle

import kotlinx.coroutines.DisposableHandle

public interface LiveDataScope<T> {

    suspend fun emitSource(source: LiveData<T>): DisposableHandle


}
