package com.navercorp.nid.idp

import android.app.Activity
import android.content.Intent
import androidx.annotation.Keep

/**
 * Hears how a login with an identity provider ended.
 */
@Keep
interface IDPCallback {
    fun onSuccess(type: IDPType, accessToken: String?, userId: String?, userIdToken: String?)

    fun onFailure(resultCode: Int, description: String?)

    /**
     * Reads the provider screen's answer: SNS_NAME/SNS_TOKEN/SNS_ID/SNS_ID_TOKEN on success,
     * RESULT_CODE and DESCRIPTION otherwise.
     */
    operator fun invoke(data: Intent?) {
        val token = data?.getStringExtra("SNS_TOKEN")
        if (data != null && !token.isNullOrEmpty()) {
            onSuccess(
                IDPType.fromString(data.getStringExtra("SNS_NAME")),
                token,
                data.getStringExtra("SNS_ID"),
                data.getStringExtra("SNS_ID_TOKEN"),
            )
        } else {
            onFailure(data?.getIntExtra("RESULT_CODE", Activity.RESULT_CANCELED) ?: Activity.RESULT_CANCELED, data?.getStringExtra("DESCRIPTION"))
        }
    }
}
