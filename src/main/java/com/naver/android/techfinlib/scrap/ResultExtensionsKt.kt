package com.naver.android.techfinlib.scrap

/**
 * 결과가 성공인 경우 true를 반환함
 */
fun FinJobResult<*>.isSuccess() = this is FinJobSuccess

/**
 * 결과가 실패인 경우 true를 반환함
 */
fun FinJobResult<*>.isFailure() = !isSuccess()

/**
 * 실패 결과의 예외를 교체한 객체를 반환함
 */
fun FinJobFail.withThrowable(throwable: Throwable): FinJobFail =
    FinJobFail(this.jobId, throwable)
