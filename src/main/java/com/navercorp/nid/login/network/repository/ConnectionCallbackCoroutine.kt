/*
 * Tells an optional connection callback that a request of the given login type has started.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

suspend fun connectionCallbackCoroutine(
    back: NaverLoginConnectionCallBack?,
    type: LoginType
){
    back?.onRequestStart(type, "")
}
