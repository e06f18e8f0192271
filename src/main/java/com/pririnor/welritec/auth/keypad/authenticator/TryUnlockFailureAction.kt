/*
 * Forwards each failure from a tryUnlock attempt, unchanged, to the onNotGranted callback supplied
 * at construction.
 */
package com.pririnor.welritec.auth.keypad.authenticator

import com.pririnor.welritec.auth.keypad.data.JalsaNoFailure

/**
 * tryUnlock 실패 콜백을 전달하는 단순 위임자.
 */
internal class TryUnlockFailureAction(
    private val onNotGranted: (JalsaNoFailure) -> Unit,
) : (JalsaNoFailure) -> Unit {
    override fun invoke(jalsaNoFailure: JalsaNoFailure) {
        onNotGranted(jalsaNoFailure)
    }
}
