/*
 * Starts an overseas payment chosen by the payload's provider: UNIONPAY and ALIPAY go to a_2.B
 * with a provider-specific request and partner type plus the fragment's paymentCallback, while
 * INTEGRATION opens a pay static page in the in-app browser. Everything runs inside
 * with(fragment), so unqualified members such as paymentCallback, payApiRouterAccessor,
 * inAppBrowser and viewModel belong to the fragment. Every branch, unmatched providers included,
 * ends in one view model state reset.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import androidx.datastore.a_2
import com.pririnor.payapp.core.extension.urlEncode
import com.pririnor.payapp.feature.pay.ui.mpm.validator.entity.MpmOverseasPaymentPayload
import com.pririnor.payapp.feature.pay.ui.mpm.validator.entity.MpmOverseasPaymentPayload.MpmOverseasQRProvider
import com.pririnor.welritec.payments.mpm.overseas.WelriTecOverseasMpmPartnerType
import kotlinx.coroutines.flow.FlowCollector
import overseas.request.AlipayRequest
import overseas.request.UnionPayRequest

class ProviderPaymentEmitter<T>(
    private val fragment: MpmCameraFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = with(fragment) {
        val payload = value as MpmOverseasPaymentPayload
        val provider = payload.provider
        val qrCode = payload.qrCode
        when (provider) {
            MpmOverseasQRProvider.UNIONPAY -> {
                a_2.B(
                    qrCode,
                    UnionPayRequest(),
                    WelriTecOverseasMpmPartnerType.UNIONPAY,
                    paymentCallback,
                )
            }

            MpmOverseasQRProvider.ALIPAY -> {
                // Only the ALIPAY branch reads alipayPayload, which it wraps in an AlipayRequest.
                val alipayPayload = payload.alipayPayload
                a_2.B(
                    qrCode,
                    AlipayRequest(alipayPayload),
                    WelriTecOverseasMpmPartnerType.ALIPAY,
                    paymentCallback,
                )
            }

            // INTEGRATION opens a static pay page in the in-app browser instead of calling a_2.B;
            // the QR code is URL-encoded before joining the query.
            MpmOverseasQRProvider.INTEGRATION -> {
                val encodedQrCode = qrCode.urlEncode()
                val path = "mpm/bridge/overseas?qrCode=$encodedQrCode"
                val url = payApiRouterAccessor.resolve(
                    apiName = "pay",
                    key = "pay-static-page-url",
                    templateParam = path,
                )
                // requireContext throws IllegalStateException if the fragment is not attached when
                // this runs.
                inAppBrowser.open(requireContext(), url)
            }

            else -> {}
        }
        // Providers outside the three handled cases do nothing but still reach this reset.
        viewModel.resetState()
    }
}
