/*
 * Pairs a FinJob with the coroutine continuation waiting on it and the result class that caller
 * expects, and resumes that continuation at most once. resume turns the job's outcome into a
 * FinJobResult under the job's id: a success with the data cast to the expected class, or a
 * failure with its throwable.
 */
package com.naver.android.techfinlib.scrap

import com.naver.android.techfinlib.scrap.job.FinJob
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation

/** 작업 결과를 대기 중인 코루틴에 한 번만 전달하는 콜백 */
data class FinCallback<Result>(
    val job: FinJob<Result>,
    val cont: CancellableContinuation<FinJobResult<out Result>>,
    val resultClass: Class<Result>
) {
    /**
     * Set before resuming, so every later resume call does nothing.
     */
    var resumed = false
        private set

    fun resume(result: FinJobResult<*>) {
        if (!resumed) {
            resumed = true
            // A cancelled waiter gets a failure holding a new CancellationException, whatever the
            // job returned.
            if (cont.isCancelled) {
                cont.resumeWith(kotlin.Result.success(FinJobResult.failure(job.jobId, CancellationException())))
            } else {

                when (result) {
                    is FinJobSuccess<*> -> {
                        val datum: Result = resultClass.cast(result.data)!!
                        cont.resumeWith(kotlin.Result.success(FinJobResult.success(job.jobId, result.rawData, datum)))
                    }

                    is FinJobFail -> {
                        cont.resumeWith(kotlin.Result.success(FinJobResult.failure(job.jobId, result.throwable)))
                    }
                }
            }
        }
    }
}
