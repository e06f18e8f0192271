package com.navercorp.nid.login.domain.usecase

import app.nid.NidDeleteToken
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.api.LoginRequestParams
import login.LoginRepository
import java.util.UUID

/**
 * Asks the server to delete a saved id's token; with sign the request is signed with the token
 * secret as a token login is.
 */
class DeleteToken(private val repository: LoginRepository) {
    suspend operator fun invoke(token: String, tokenSecret: String, deviceId: String, sign: Boolean): NidDeleteToken {
        val context = NidAppContext.ctx
        val params = sortedMapOf<String, String>().apply {
            putAll(LoginRequestParams.common(context, "delete_token"))
            put("device_id", deviceId)
            put("oauth_token", token)
            put("oauth_nonce", UUID.randomUUID().toString().replace("-", ""))
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp(context))
            put("oauth_signature_method", "HMAC-SHA1")
        }
        if (sign) {
            params["oauth_signature"] = LoginRequestParams.sign(params, tokenSecret)
        }
        return repository.deleteToken(params)
    }
}
