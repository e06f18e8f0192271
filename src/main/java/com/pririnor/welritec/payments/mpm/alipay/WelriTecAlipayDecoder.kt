package com.pririnor.welritec.payments.mpm.alipay

import app.mpm.alipay.MpmOrderForm
import com.iap.android.mppclient.basic.callback.Callback
import com.iap.android.mppclient.basic.model.DecodeServiceParams
import com.iap.android.mppclient.basic.model.DecodeServiceResult
import com.iap.android.mppclient.mpm.service.MPMService
import com.pririnor.welritec.payments.mpm.domain.usecase.DecodeAlipayCodeValueUseCase
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/**
 * Decodes the codes the Alipay+ SDK hands back to the app and publishes the resulting order forms.
 * Only the pay app decodes; other hosts get NullAlipayDecoder, which publishes nothing.
 */
interface WelriTecAlipayDecoder {
    val decodedOrderForm: Flow<MpmOrderForm>

    /**
     * Where the order form on screen came from: the app's own request, the Alipay+ SDK's decode
     * call, or a scanned QR code.
     */
    enum class DecodeOrigin { NAVER_PAY_APP, ALIPAY_SDK, QR }

    class PayAppDecoder(
        private val decodeAlipayCodeValueUseCase: DecodeAlipayCodeValueUseCase,
    ) : WelriTecAlipayDecoder, MPMService {
        private val scope = CoroutineScope(Dispatchers.IO + CoroutineName("WelriTecAlipayDecoderScope"))

        internal val flow = MutableSharedFlow<MpmOrderForm>(extraBufferCapacity = 1)

        override val decodedOrderForm: Flow<MpmOrderForm> = flow.asSharedFlow()

        internal fun getDecodeUseCase(): DecodeAlipayCodeValueUseCase = decodeAlipayCodeValueUseCase

        override fun decode(params: DecodeServiceParams?, callback: Callback<DecodeServiceResult>?) {
            scope.launch { decodeAndReport(params, callback) }
        }
    }

    object NullAlipayDecoder : WelriTecAlipayDecoder {
        override val decodedOrderForm: Flow<MpmOrderForm> = emptyFlow()
    }
}
