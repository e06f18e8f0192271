/*
 * Acts as a biometrics failure callback that discards every JalsaNoFailure it receives.
 */
package com.pririnor.welritec.auth.keypad.authenticator

import com.pririnor.welritec.auth.keypad.data.JalsaNoFailure

/**
 * 바이오메트릭 실패 콜백을 무시한다.
 */
internal object BiometricsFailureIgnore : (JalsaNoFailure) -> Unit {
    override fun invoke(jalsaNoFailure: JalsaNoFailure) = Unit
}
