/*
 * Runs once as a suspend block that calls LoginApi.getConfidentIdList on the owner's api with the
 * captured key. With label 0 it starts the call. With label 1 the call has resumed, so it returns
 * the value or rethrows the failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.navercorp.nid.login.data.remote

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import login.api2.LoginApi
import login.remote.LoginRemoteDataSource

internal class RemoteKeyedFetchLambda(
    val owner: LoginRemoteDataSource,
    val key: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    /**
     * Each create or invoke makes a new instance with the same owner and key, so every run starts
     * with label 0.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        RemoteKeyedFetchLambda(owner, key, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(completion: Continuation<Any?>): Any? =
        RemoteKeyedFetchLambda(owner, key, completion).invokeSuspend(Result.success(Unit))

    /**
     * 0 means the API call has not been made yet, and 1 means it has.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // On resumption, this returns the API result or throws its exception.
        if (label == 1) return result.getOrThrow()
        // A failure delivered before the first step is rethrown here, before any call is made.
        result.getOrThrow()
        label = 1
        val api: LoginApi = owner.api
        // If the call suspends, its suspension marker is returned upward. Otherwise its value is
        // returned at once.
        return (LoginApi::getConfidentIdList as (LoginApi, String, Continuation<Any?>) -> Any?).invoke(api, key, this)
    }
}
