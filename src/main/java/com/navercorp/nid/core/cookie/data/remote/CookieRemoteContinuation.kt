/*
 * Serves as the resumable frame for CookieRemoteSource.fetchCookies: on resumption, invokeSuspend
 * stores the outcome, flags the label and re-enters fetchCookies with a null argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.navercorp.nid.core.cookie.data.remote

import app.cookie.CookieRemoteSource
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CookieRemoteContinuation(
    val repository: CookieRemoteSource,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * Holds the Result wrapper itself, not its unwrapped value.
     */
    var result: Any? = null
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        // Re-enters fetchCookies with this continuation
        return (CookieRemoteSource::fetchCookies as (CookieRemoteSource, String?, Continuation<Any?>) -> Any?)
            .invoke(repository, null, this)
    }
}
