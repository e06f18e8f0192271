/*
 * Runs once as a suspend block that calls LoginApi.deleteToken on the owner's api with captured
 * params. Unlike the keyed version, the String argument is the fixed literal shown. label
 * separates starting the call from returning its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.navercorp.nid.login.data.remote

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import login.api2.LoginApi
import login.remote.LoginRemoteDataSource

internal class RemoteParamsFetchLambda(
    val owner: LoginRemoteDataSource,
    val params: Map<*, *>,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    /**
     * Each run gets a new instance with the same owner and params, so label starts at 0.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        RemoteParamsFetchLambda(owner, params, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(completion: Continuation<Any?>): Any? =
        RemoteParamsFetchLambda(owner, params, completion).invokeSuspend(Result.success(Unit))

    /**
     * 0 means not yet called, and 1 means deleteToken has been called.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // On resumption, this returns the API value or throws its exception.
        if (label == 1) return result.getOrThrow()
        // A failure delivered before the first step is thrown here, and no request is made.
        result.getOrThrow()
        label = 1
        // The api is read from owner when the block runs.
        val api: LoginApi = owner.api
        // the first parameter keeps its default value
        return (LoginApi::deleteToken as (LoginApi, String, Map<*, *>, Continuation<Any?>) -> Any?).invoke(api, "application/json", params, this)
    }
}
