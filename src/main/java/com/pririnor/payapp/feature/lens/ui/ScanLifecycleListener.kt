package com.pririnor.payapp.feature.lens.ui

/**
 * QR 을 스캔 시작과 끝을 알려주는 인터페이스
 */
interface ScanLifecycleListener {
    /** 스캔 시작 시점 */
    fun onScanStart()

    /** 스캔 중단 시점 */
    fun onScanStop()

    /** 스캔 완료 시점 */
    fun onScanComplete()
}
