package disposable

import kotlinx.coroutines.Job

/**
 * A coroutine job as a [Disposable]: disposing cancels it.
 */
class JobDisposable(private val job: Job) : Disposable {
    override fun dispose() {
        job.cancel()
    }

    override fun isDisposed(): Boolean = job.isCancelled
}
