/*
 * Casts the response body to CheckConfidentIdDto and hands it to onConfidentIdResult; a null body
 * or a null callback means no call is made.
 */
package com.navercorp.nid.login.network.repository

import nid.callback2.NidCheckConfidentIdCallback
import com.navercorp.nid.login.network.model.CheckConfidentIdDto
import retrofit2.Response

internal fun notifyConfidentIdResult(
    response: Response<*>,
    callback: NidCheckConfidentIdCallback?
) {
    (response.body() as CheckConfidentIdDto?)?.let {
        callback?.onConfidentIdResult(it)
    }
}
