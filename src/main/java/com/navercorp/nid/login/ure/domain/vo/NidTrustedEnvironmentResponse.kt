package com.navercorp.nid.login.ure.domain.vo

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

@Keep
data class NidTrustedEnvironmentResponse(
    val txId: String? = null,
    val message: String? = null
) {
    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        // A null txId or message is left out, because put with a null value removes the key.
        return JSONObject()
            .put("txId", this.txId)
            .put("message", this.message)
    }
}

/** The answer for the web page: the transaction id, or the error as its message. */
fun app.verification.model.VerificationResult.toNidTrustedEnvironmentResponse(): NidTrustedEnvironmentResponse =
    NidTrustedEnvironmentResponse(txId = txId, message = errorMessage)
