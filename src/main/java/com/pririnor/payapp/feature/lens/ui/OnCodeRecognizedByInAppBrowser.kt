/*
 * Handles a scan when the lens was opened by an in-app browser. A QR code's text is returned to
 * the calling activity and the lens closes, without any payment lookup.
 */
package com.pririnor.payapp.feature.lens.ui

import android.app.Activity
import android.content.Intent
import com.navercorp.mobilevision.scancode.ScanCode
import com.navercorp.mobilevision.scancode.ScanCodeFormat
import com.pririnor.payapp.feature.webview.base.lens.LensRequest
import com.pririnor.payapp.feature.webview.base.lens.LensResponse
import logging.Logger

// 인앱브라우저 요청으로 열린 경우 인식한 QR 텍스트를 결과로 설정하고 렌즈를 종료
internal fun MpmCameraFragment.onCodeRecognizedByInAppBrowser(
    code: ScanCode,
    lensRequest: LensRequest
) {
    val qrText = code.text
    Logger.debug("onCodeRecognizedByInAppBrowserCallback - recognition: $qrText")

    cameraHelperOf?.run {
        if (!isReady()) return
        pauseScanning()
    }

    // Other formats are ignored and scanning resumes.
    if (code.format != ScanCodeFormat.QRCode) {
        cameraHelperOf?.resumeScanning()
        return
    }

    // The same QR text fills both LensResponse text arguments.
    requireActivity().setResult(
        Activity.RESULT_OK,
        Intent().putExtra(
            "param_custom_lens_response",
            LensResponse(lensRequest.type, lensRequest.serviceName, qrText, qrText)
        )
    )
    closeLens()
}
