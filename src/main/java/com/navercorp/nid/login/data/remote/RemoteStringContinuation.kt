/*
 * Resumes LoginRemoteDataSource.findPassword after a suspension. It saves the delivered result,
 * flags state, and calls findPassword again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.navercorp.nid.login.data.remote

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import login.remote.LoginRemoteDataSource

internal class RemoteStringContinuation(
    val owner: LoginRemoteDataSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * This is a slot for a String kept across the suspension. Nothing in this class sets it.
     */
    var key: String? = null
    var result: Result<*>? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks the call as a resumption of this continuation
        state = state or Int.MIN_VALUE
        // All three data arguments are null on re-entry, and findPassword works from this
        // continuation.
        return (LoginRemoteDataSource::findPassword as (LoginRemoteDataSource, String?, String?, Map<String, String>?, Continuation<Any?>) -> Any?).invoke(owner, null, null, null, this)
    }
}
