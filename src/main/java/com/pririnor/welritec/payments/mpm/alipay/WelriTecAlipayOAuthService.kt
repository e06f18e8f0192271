/*
 * Supplies auth codes to the Alipay+ SDK by implementing its CommonOAuthService. Each getAuthCode
 * request runs the auth-code use case on a background coroutine and reports the outcome through
 * the SDK callback. The default object implements no SDK interface and has no behaviour of its
 * own.
 */
package com.pririnor.welritec.payments.mpm.alipay

import com.iap.android.mppclient.basic.callback.Callback
import com.iap.android.mppclient.basic.model.CommonOAuthServiceParams
import com.iap.android.mppclient.basic.model.CommonOAuthServiceResult
import com.iap.android.mppclient.basic.service.CommonOAuthService
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayAuthCodeUseCase
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

interface WelriTecAlipayOAuthService {

    object DefaultAuthService : WelriTecAlipayOAuthService {
        override fun equals(other: Any?): Boolean = this === other || other is DefaultAuthService

        override fun hashCode(): Int = 368352517

        override fun toString(): String = "NaverAppService"
    }

    class PayAppService(
        private val postAlipayAuthCodeUseCase: PostAlipayAuthCodeUseCase,
    ) :
        WelriTecAlipayOAuthService,
        CommonOAuthService {

        /**
         * There is one scope per service instance, on the IO dispatcher, and jobs launched in it
         * are not tied to any caller's lifecycle.
         */
        private val coroutineScope = CoroutineScope(
            Dispatchers.IO + CoroutineName("WelriTecAlipayOAuthProviderScope")
        )

        /**
         * Returns right away; the callback is invoked later from an IO-dispatcher thread, not from
         * the calling thread.
         */
        override fun getAuthCode(param: CommonOAuthServiceParams?, callback: Callback<CommonOAuthServiceResult?>?) {
            coroutineScope.launch {
                Logger.d("[MPM] WelriTecAlipayOAuthProvider $param")

                runCatching {
                    // A null request is turned into a failure before the use case runs, so it is
                    // reported through onFailure.
                    param ?: throw NullPointerException()
                    postAlipayAuthCodeUseCase.execute()
                }
                    .onSuccess {
                        Logger.d("[MPM] WelriTecAlipayOAuthProvider.onSuccess $param $it")
                        callback?.onSuccess(
                            CommonOAuthServiceResult().apply { authCode = it.authCode }
                        )
                    }
                    .onFailure {
                        Logger.w("[MPM] WelriTecAlipayOAuthProvider.onFailure $param $it")
                        // The exception message fills both the error-code and the message slots.
                        callback?.onFailure(it.message, it.message)
                    }
            }
        }
    }
}
