package com.pririnor.payapp.feature.lens.ui

/**
 * Capture 와 관련한 상태 이벤트들을 받음
 */
interface ScanCallback {
    /** 캡쳐가 시작될때 */
    fun onCaptureStart()

    /** 캡쳐가 중단될때 */
    fun onCaptureStop()

    /** 캡쳐가 종료될때 */
    fun onCaptureEnd()

    /**
     * 캡쳐 도중에 에러가 발생됨
     *
     * @param throwable 해당 에러
     */
    fun onError(throwable: Throwable)

}
