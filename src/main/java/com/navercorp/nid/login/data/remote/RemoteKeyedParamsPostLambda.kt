/*
 * Runs once as a suspend block that calls LoginApi.deleteToken on the owner's api with the
 * captured key and params. label separates making the call from returning its outcome after
 * resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.navercorp.nid.login.data.remote

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import login.api2.LoginApi
import login.remote.LoginRemoteDataSource

internal class RemoteKeyedParamsPostLambda(
    val owner: LoginRemoteDataSource,
    val key: String,
    val params: Map<*, *>,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    /**
     * create and invoke copy owner, key and params into a new instance, so every run starts at
     * label 0.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        RemoteKeyedParamsPostLambda(owner, key, params, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(completion: Continuation<Any?>): Any? =
        RemoteKeyedParamsPostLambda(owner, key, params, completion).invokeSuspend(Result.success(Unit))

    /**
     * 0 means not yet called, and 1 means deleteToken has been called.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // After resumption, this returns the API value or throws its failure.
        if (label == 1) return result.getOrThrow()
        // A failure delivered before the first step is rethrown, and no request is sent.
        result.getOrThrow()
        label = 1
        // The api is taken from owner when the block runs.
        val api: LoginApi = owner.api
        // the first parameter keeps its default value
        return (LoginApi::deleteToken as (LoginApi, String, Map<*, *>, Continuation<Any?>) -> Any?).invoke(api, key, params, this)
    }
}
