/*
 * Resumes LoginRemoteDataSource.verifyIdentity after a suspension. It saves the delivered result,
 * flags state, and calls verifyIdentity again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.navercorp.nid.login.data.remote

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import login.remote.LoginRemoteDataSource

internal class RemoteFourthContinuation(
    val owner: LoginRemoteDataSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<*>? = null
    /**
     * This is the resume point read by verifyIdentity. Only its top bit is changed here.
     */
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks the call as a resumption of this continuation
        state = state or Int.MIN_VALUE
        // The map argument is null on re-entry, and the method is given this continuation instead.
        return (LoginRemoteDataSource::verifyIdentity as (LoginRemoteDataSource, Map<String, String>?, Continuation<Any?>) -> Any?).invoke(owner, null, this)
    }
}
