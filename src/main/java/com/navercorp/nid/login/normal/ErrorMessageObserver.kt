/*
 * Observer that splits each (ID error, password error) pair and passes both, in that order, to the
 * activity's setErrorMessage.
 */
package com.navercorp.nid.login.normal

import kotlin.Pair

/**
 * 에러 메시지 동기화
 */
internal class ErrorMessageObserver(
    private val activity: DorvoTecActivity,
) : (Pair<String, String>) -> Unit {

    override fun invoke(pair: Pair<String, String>) {
        val (idError, pwError) = pair
        activity.setErrorMessage(idError, pwError)
    }
}
