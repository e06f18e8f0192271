/*
 * Launches coroutines in the shared scrap scope and wraps each Job as a Disposable, so it can join
 * a DisposableBag and be cancelled with it.
 */
package com.naver.android.techfinlib

import com.naver.android.techfinlib.scrap.FinScrapContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun launchInGlobalScope(block: suspend CoroutineScope.() -> Unit): Disposable {
    return FinScrapContext.getGlobalScrapScope().launch {
        block()
    }.toDisposable()
}

fun Disposable.addTo(disposeBag: DisposableBag) {
    disposeBag.addDisposable(this)
}

internal fun Job.toDisposable(): Disposable {
    return object : Disposable {

        private var disposed = false

        override fun dispose() {
            disposed = true
            // Only a still-active job is cancelled; the flag is set either way.
            if (this@toDisposable.isActive) {
                this@toDisposable.cancel()
            }
        }

        /**
         * Reports only whether dispose was called, not whether the job has finished.
         */
        override fun isDisposed(): Boolean {
            return disposed
        }
    }
}
