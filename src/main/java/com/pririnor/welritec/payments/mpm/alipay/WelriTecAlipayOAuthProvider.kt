/*
 * Supplies OAuth auth codes to the Alipay client library by running PostAlipayAuthCodeUseCase on a
 * background coroutine. getAuthCode returns at once; its outcome reaches the library only through
 * the callback, either as the auth code or as the error message.
 */
package com.pririnor.welritec.payments.mpm.alipay

import com.iap.android.mppclient.basic.callback.Callback
import com.iap.android.mppclient.basic.model.CommonOAuthServiceParams
import com.iap.android.mppclient.basic.model.CommonOAuthServiceResult
import com.iap.android.mppclient.basic.service.CommonOAuthService
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayAuthCodeUseCase
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import logging.Logger

class WelriTecAlipayOAuthProvider(
    private val postAlipayAuthCodeUseCase: PostAlipayAuthCodeUseCase
) : CommonOAuthService {
    /**
     * Created once for each provider and never cancelled here, so each getAuthCode call launches
     * its own job on the IO dispatcher.
     */
    private val scope = CoroutineScope(CoroutineName("WelriTecAlipayOAuthProviderScope") + Dispatchers.IO)

    override fun getAuthCode(params: CommonOAuthServiceParams?, callback: Callback<CommonOAuthServiceResult>?) {
        scope.launch {
            Logger.debug("WelriTecAlipayOAuthProvider $params")

            runCatching {
                // A null params is turned into NullPointerException so it takes the same onFailure
                // path; otherwise params is not passed to the use case.
                when (params) {
                    is CommonOAuthServiceParams -> postAlipayAuthCodeUseCase()
                    else -> throw NullPointerException()
                }
            }.onSuccess { result ->
                Logger.debug("WelriTecAlipayOAuthProvider.onSuccess $params $result")
                callback?.onSuccess(
                    CommonOAuthServiceResult().apply {
                        authCode = result.authCode
                    }
                )
            }.onFailure { error ->
                Logger.error("WelriTecAlipayOAuthProvider.onFailure $params $error")
                // The error message fills both arguments, and it is null when the exception has no
                // message.
                callback?.onFailure(error.message, error.message)
            }
        }
    }
}
