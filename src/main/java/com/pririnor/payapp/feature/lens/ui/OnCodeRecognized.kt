/*
 * Routes a scanned code by the payment method that a filter lookup returns. Scanning is paused
 * first and, except for unmatched non-QR codes, stays paused while the view model or payment
 * handler takes over.
 */
package com.pririnor.payapp.feature.lens.ui

import com.navercorp.mobilevision.scancode.ScanCode
import com.navercorp.mobilevision.scancode.ScanCodeFormat
import logging.Logger
import welritec.qrcode.WelriTecPaymentsQrParseResult
import welritec.qrcode.QrPaymentMethod
import mitazo.QrFilterProvider

// Camera 를 통해 인식된 QR 코드를 QR filter 요청을 통해 처리
internal suspend fun MpmCameraFragment.onCodeRecognized(code: ScanCode) {
    val qrText = code.text

    // A helper that is not ready drops the scan, while with no helper processing continues without
    // pausing.
    cameraHelperOf?.run {
        if (!isReady()) return
        pauseScanning()
    }

    val filterResult = QrFilterProvider.repository().fetchPaymentMethod(qrText)
    Logger.debug("filterFinalQrResult: $filterResult")
    Logger.info("lens qr recognition: $qrText")

    // Order matters: the two explicit methods win over a merely valid filter result, and URL
    // handling runs only when the filter result is invalid.
    when {
        filterResult.paymentMethod() == QrPaymentMethod.Bill -> cameraViewModel.onBillQr(qrText)
        filterResult.paymentMethod() == QrPaymentMethod.NaverPay -> {
            handleRecognizedPayment(cameraViewModel.reserveIdState.value.value, qrText, this::notifyCodeText)
        }
        QrUrlChecker.isNotInvalidResult(filterResult) -> {
            handleRecognizedPayment(cameraViewModel.paymentMethodState.value, filterResult, this::notifyCodeResult)
        }
        QrUrlChecker.isValidUrl(qrText) -> cameraViewModel.onUrlRecognized(qrText)
        // Non-QR formats that matched nothing resume scanning silently instead of showing the
        // unsupported message.
        code.format != ScanCodeFormat.QRCode -> {
            cameraHelperOf?.run {
                resumeScanning()
                return
            }
        }
        else -> showUnsupportedQr()
    }
}

private fun MpmCameraFragment.notifyCodeText(str: String) = cameraViewModel.onRecognizedText(str)

private fun MpmCameraFragment.notifyCodeResult(payResult: WelriTecPaymentsQrParseResult) =
    cameraViewModel.onRecognizedResult(payResult)
