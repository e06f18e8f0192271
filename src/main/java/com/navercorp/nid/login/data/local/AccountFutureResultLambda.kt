/*
 * Runs a blocking AccountManagerFuture as a two-argument suspend lambda inside a coroutine scope.
 * invokeSuspend never suspends: it returns getResult() directly, so the running thread waits until
 * the account operation finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.navercorp.nid.login.data.local

import android.accounts.AccountManagerFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class AccountFutureResultLambda(
    val future: AccountManagerFuture<*>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * create and invoke each build a new instance bound to the same future. This keeps every run
     * separate from earlier ones.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AccountFutureResultLambda(future, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        AccountFutureResultLambda(future, completion).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val accountFuture = future
        // getResult blocks, and it throws if the account operation failed or was cancelled. The
        // incoming result argument is ignored.
        return accountFuture.getResult()
    }
}
