package com.pririnor.welritec.auth.keypad.extention

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * 안전한 Continuation 재개를 위한 유틸리티 함수들
 */
object ContinuationUtils {

    /**
     * Continuation이 아직 활성 상태일 때만 성공 값으로 재개합니다.
     * @param value 성공 시 전달할 값
     */
    @JvmStatic
    fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
        // A completed or cancelled continuation is skipped, so a late second resume does not
        // throw.
        if (!isActive) return
        resume(value)
    }

    /**
     * Continuation이 아직 활성 상태일 때만 예외로 재개합니다.
     * @param exception 실패 시 전달할 예외
     */
    @JvmStatic
    fun <T> CancellableContinuation<T>.resumeWithExceptionSafely(exception: Throwable) {
        // Same guard as above, for the failure path.
        if (!isActive) return
        resumeWithException(exception)
    }
}
