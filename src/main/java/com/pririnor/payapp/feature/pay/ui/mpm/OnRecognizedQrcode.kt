/*
 * Routes each recognized code to a single payment flow by testing it against a fixed order of
 * checks: LINE Pay hosts, the zero pay pattern, the app's own reservation link, EMV TLV template
 * tags or the UnionPay host, the bill pattern, overseas providers, and then any web URL. The first
 * check that matches wins, so a code that fits several checks is handled only by the earliest one.
 * Most flows pass the view model's current state value and the new code to
 * fragment.handleRecognizedValue, and several server failures restart recognition. A gate on
 * cameraHelper.disableRecognize lets one code through and then closes.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import android.net.Uri
import android.util.Patterns
import com.naver.mobilevision.barcode.BarcodeFormat
import com.naver.mobilevision.barcode.a_2
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.ui.mpm.tlv.TlvEmvNamedTag
import com.pririnor.payapp.feature.pay.ui.mpm.tlv.TlvParseResult
import com.pririnor.payapp.feature.pay.ui.mpm.validator.MpmPatternMatcher
import com.pririnor.payapp.feature.pay.ui.mpm.validator.entity.MpmOverseasPaymentPayload
import com.pririnor.welritec.payments.mpm.contract.WelriTecOverseasMpmQrCodeType

/**
 * OnRecognizedQrcode
 * Callback when recognizing QR Code
 *
 * @param barcode recognized barcode
 */
suspend fun onRecognizedQrcode(
    fragment: MpmCameraFragment,
    barcode: a_2
) {
    val qrcode = barcode.b
    vv.a_2.a.a("recognition: $qrcode")

    // A false flag drops this code, and a true flag is cleared here, so later calls return early
    // until the flag becomes true again; with no cameraHelper the gate is skipped and the code is
    // still handled.
    if (fragment.cameraHelper?.disableRecognize == false) {
        return
    } else if (fragment.cameraHelper != null) {
        fragment.cameraHelper!!.disableRecognize = false
        vv.a_2.a.a("disableRecognize: false")
    }

    // Host matching uses contains, so any host holding either text, such as a subdomain, counts.
    if (qrcode != null && qrcode.isNotEmpty() && Uri.parse(qrcode).host != null && (Uri.parse(
            qrcode
        ).host?.contains("pay.line.me") == true || Uri.parse(qrcode).host?.contains("pay.line-beta.me") == true)) {
        fragment.handleRecognizedValue(
            fragment.viewModel.lineUrlState.value,
            qrcode
        ) { value ->
            val lineUri = Uri.parse(qrcode)
            // The msg and uuid query parameters of the scanned link are sent with the reserve id
            // and the current auth token, and the callback acts only on failures.
            fragment.viewModel.sendReserveDocumentId(
                reserveDocumentId = value,
                callback = { result ->
                    when (result) {
                        is ServiceResult.Success -> {}
                        is ServiceResult.Failure -> {
                            // A failure with error code 0 or 9900 leaves recognition stopped, and
                            // every other failure code restarts scanning.
                            if (result.errorCode != 0 && result.errorCode != 9900) {
                                fragment.restartRecognition()
                            }
                        }
                    }
                },
                lineUri.getQueryParameter("msg"),
                lineUri.getQueryParameter("uuid"),
                fragment.viewModel.authTokenState.value
            )
        }
    } else if (qrcode != null && qrcode.isNotEmpty() && MpmPatternMatcher.ZERO_PAY_REGEX.value.matches(
            qrcode
        )
    ) {
        // Validation starts here at once and runs again from the handleRecognizedValue callback
        // with the same code.
        fragment.viewModel.setZeroPayQRCodeValidation(qrcode)
        fragment.handleRecognizedValue(
            fragment.viewModel.zeroPayState.value,
            qrcode
        ) {
            fragment.viewModel.setZeroPayQRCodeValidation(qrcode)
        }
    } else {
        val resources = fragment.resources
        // All three conditions must hold: the host equals the mpm_applink_host string exactly, the
        // path contains common_mpm_url_path, and reserveId is present and non-empty; otherwise the
        // code falls through to the TLV and later checks.
        if (qrcode != null && qrcode.isNotEmpty() && Uri.parse(qrcode).host == resources.getString(
                R.string.mpm_applink_host
            ) && Uri.parse(qrcode).path?.contains(
                resources.getString(
                    R.string.common_mpm_url_path
                )
            ) == true && !Uri.parse(qrcode).getQueryParameter("reserveId")
                .isNullOrEmpty()
        ) {
            vv.a_2.a.a("nativePaymentReserveId: $qrcode")
            fragment.handleRecognizedValue(
                fragment.viewModel.nativePaymentReserveState.value.qrcode,
                qrcode
            ) { value ->
                val token = fragment.sessionManager.getAccessTokenForSignature()?.value
                // Without an access token for signature, nothing is sent and scanning restarts at
                // once.
                if (token == null) fragment.restartRecognition() else fragment.viewModel.sendNativePaymentReserve(
                    reserveId = value,
                    callback = { result ->
                        when (result) {
                            is ServiceResult.Success -> {}
                            is ServiceResult.Failure -> {
                                if (result.errorCode != 0 && result.errorCode != 9900) {
                                    fragment.restartRecognition()
                                }
                            }
                        }
                    },
                    token = token.toString()
                )
            }
        } else {
            val tlvParser = fragment.tlvParser
            // A code counts as UnionPay if parseTlv (called with false) succeeds and any tag id is
            // in TEMPLATE_ID_TAGS, or if its host contains qr.95516.com, so a code that fails to
            // parse can still match by host.
            if (qrcode != null && qrcode.isNotEmpty() && ((tlvParser.parseTlv(qrcode, false)
                    .takeIf { tlv -> tlv is TlvParseResult.Success }
                    ?.let {
                        (it as TlvParseResult.Success).tags.any { tag ->
                            tag.id() in TlvEmvNamedTag.TEMPLATE_ID_TAGS
                        }
                    } == true) || Uri.parse(qrcode).host?.contains("qr.95516.com") == true)
            ) {
                fragment.viewModel.setUnionPayFastPaymentValidation(qrcode)
                fragment.handleRecognizedValue(
                    fragment.viewModel.unionPayFastPaymentState.value.qrcode,
                    qrcode
                ) { value ->
                    fragment.viewModel.setUnionPayFastPaymentValidation(value)
                }
            } else if (qrcode != null &&
                qrcode.isNotEmpty() &&
                MpmPatternMatcher.BILL_REGEX.value.matches(qrcode)
            ) {
                // Bill codes skip handleRecognizedValue and go straight to validation.
                fragment.viewModel.setBillQRCodeValidation(qrcode)
            } else {
                // A null or empty code is not checked here; it becomes a NOT_OVERSEAS_QRCODE
                // payload with an empty string, so it fails every later test and reaches the
                // barcode format switch.
                val mpmOverseasPayloadQrcode =
                    if (qrcode != null && qrcode.isNotEmpty()) fragment.viewModel.checkOverseasQrCode(
                        qrcode
                    ) else MpmOverseasPaymentPayload(
                        MpmOverseasPaymentPayload.MpmOverseasQRProvider.NOT_OVERSEAS_QRCODE,
                        WelriTecOverseasMpmQrCodeType.UNKNOWN,
                        qrcode ?: ""
                    )

                // NOT_OVERSEAS_QRCODE and EMPTY both mean that no overseas provider was found.
                if (mpmOverseasPayloadQrcode.provider != MpmOverseasPaymentPayload.MpmOverseasQRProvider.NOT_OVERSEAS_QRCODE &&
                    mpmOverseasPayloadQrcode.provider != MpmOverseasPaymentPayload.MpmOverseasQRProvider.EMPTY
                ) {
                    vv.a_2.a.a(
                        "overseasGenericPayMpmPayload: ${fragment.viewModel.overseasGenericPayState.value}"
                    )
                    fragment.handleRecognizedValue(
                        fragment.viewModel.overseasGenericPayState.value,
                        mpmOverseasPayloadQrcode
                    ) { value ->
                        fragment.viewModel.setOverseasGenericValidation(value)
                    }
                } else if (qrcode != null && qrcode.isNotEmpty() && Patterns.WEB_URL.matcher(qrcode)
                        .matches()
                ) {
                    // Any other web URL is handed to the view model and is not opened here.
                    fragment.viewModel.emitCurrentQrUrl(qrcode)
                } else {
                    // An unmatched code in QR_CODE format goes to onUnknownQrCode, and an
                    // unmatched code in any other BarcodeFormat only resumes the camera.
                    when (barcode.a) {
                        BarcodeFormat.QR_CODE -> fragment.onUnknownQrCode()
                        else -> {
                            fragment.cameraHelper?.resume()
                        }
                    }
                }
            }
        }
    }
}
