/*
 * Forwards each emitted QR string to the fragment's processRecognizedQr, suspending collection
 * until that call returns.
 */
package com.pririnor.payapp.feature.lens.ui

import kotlinx.coroutines.flow.FlowCollector

// 인식한 QR 코드 처리
internal class QrCodeFlowCollector(private val fragment: MpmCameraFragment) : FlowCollector<String> {
    private suspend fun handleRecognizedQr(qrText: String) = fragment.processRecognizedQr(qrText)

    override suspend fun emit(value: String) = handleRecognizedQr(value)
}
