/*
 * Serves as the resumable frame for LoginWithTokenUseCase.fetchLoginResult: on resumption,
 * invokeSuspend stores the outcome, updates the label and calls fetchLoginResult again with this
 * object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.navercorp.nid.browser.domain.usecase

import app.browser.auth.LoginWithTokenUseCase
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import nid.webbrowser.NidWebBrowserMapper

internal class UseCaseContinuation(
    val useCase: LoginWithTokenUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var owner: NidWebBrowserMapper? = null
    /**
     * Holds the Result wrapper passed to invokeSuspend, not its unwrapped value.
     */
    var result: Any? = null
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, so label 1 becomes Int.MIN_VALUE or 1.
        this.label = label or Int.MIN_VALUE
        // Re-enters fetchLoginResult with this continuation
        return (LoginWithTokenUseCase::fetchLoginResult as (LoginWithTokenUseCase, String?, Continuation<Any?>) -> Any?)
            .invoke(useCase, null, this)
    }
}
