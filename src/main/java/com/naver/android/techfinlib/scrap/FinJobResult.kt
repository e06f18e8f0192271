package com.naver.android.techfinlib.scrap

import com.naver.android.techfinlib.stackTraceToString

/**
 * 작업 수행 결과 타입
 */
sealed class FinJobResult<out T> {

    /**
     * Two results that share an id still differ if their payloads differ.
     */
    abstract val jobId: FinJobId

    companion object {
        fun <T> success(jobId: FinJobId, rawData: String, data: T): FinJobSuccess<T> =
            FinJobSuccess(jobId, rawData, data)

        fun failure(jobId: FinJobId, throwable: Throwable): FinJobFail =
            FinJobFail(jobId, throwable)
    }

    /**
     * 결과를 포매팅된 문자열로 나타냄
     */
    fun describe(includingStackTraceOnError: Boolean = false): String = when (this) {
        is FinJobSuccess -> "Result : Success (jobId : $jobId)"
        is FinJobFail -> "Result : Fail (jobId : $jobId, " +
            " reason : $throwable)" +
            if (includingStackTraceOnError) throwable.stackTraceToString() else ""
    }

    /**
     * 보유한 결과 혹은 예외를 반환하거나 예외 발생
     */
    val orThrow: T get() = when (this) {
        is FinJobSuccess -> data
        is FinJobFail -> throw throwable
    }


    /**
     * Like orThrow, but returns the unparsed response instead of the parsed data.
     */
    fun rawDataOrThrow(): String = when (this) {
        is FinJobSuccess -> rawData
        is FinJobFail -> throw throwable
    }


    /**
     * 결과가 성공인 경우 블럭을 실행하고 자신을 반환함
     */
    inline fun onSuccess(block: (FinJobSuccess<T>) -> Unit) = apply {
        // The block runs only for success. The result comes back unchanged, so calls can chain
        // with onFailure.
        if (this is FinJobSuccess) {
            block(this)
        }
    }

    /**
     * 결과가 실패인 경우 블럭을 실행하고 자신을 반환함
     */
    inline fun onFailure(block: (FinJobFail) -> Unit) = apply {
        // The block runs only for failure, and the same result is returned.
        if (this is FinJobFail) {
            block(this)
        }
    }
}
