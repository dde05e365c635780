/*
 * A MediatorLiveData that runs a suspend block through a BlockRunner while it has active
 * observers, and lets that block attach another LiveData as its source. The runner is started on
 * each activation and asked to cancel on deactivation, and the field is cleared once the runner
 * reports done. emitSource keeps at most one attached source by disposing the previous one first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.CoroutineContext

internal class CoroutineLiveData<T>(
    context: CoroutineContext,
    timeoutInMs: Long,
    block: suspend LiveDataScope<T>.() -> Unit
) : MediatorLiveData<T>() {


    /**
     * The runner's completion callback sets this to null, so after the block finishes, later
     * activations start nothing.
     */
    private var blockRunner: BlockRunner<T>?


    private var disposable:EmittedSource? = null



    init {
        // The job is a child of the caller's Job when the context has one, so cancelling that
        // parent also stops the block.
        val supervisorJob = SupervisorJob(context[Job])
        // Later context elements win: a dispatcher in context replaces Main.immediate, and
        // supervisorJob replaces any Job in context.
        val scope = CoroutineScope(
            Dispatchers.Main.immediate + context + supervisorJob
        )
        blockRunner = BlockRunner(
            this,
            block,
            timeoutInMs,
            scope
        ) {
            blockRunner = null
        }

    }


    override fun onActive() {
        super.onActive()
        blockRunner?.maybeRun()
    }

    override fun onInactive() {
        super.onInactive()
        // Asks the runner to cancel; timeoutInMs was passed to the runner when it was built.
        blockRunner?.cancel()

    }

    internal suspend fun clearSource() {
        disposable?.disposeNow()
        disposable = null
    }

    internal suspend fun emitSource(source: LiveData<T>): DisposableHandle {
        // Clearing first means a second emitSource detaches the earlier source before it attaches
        // the new one.
        clearSource()
        val newSource = addDisposableSource(this, source)
        this.disposable = newSource
        return newSource
    }
}
