/*
 * Combines the tryUnlock success callbacks, so the optional biometrics hook runs before onGranted.
 */
package com.pririnor.welritec.auth.keypad.authenticator

import com.pririnor.welritec.auth.keypad.data.JalsaNoType

/**
 * tryUnlock 성공 시 콜백을 결합해 순차적으로 실행한다.
 */
internal class TryUnlockGrantedAction(
    private val onGrantedByBiometrics: (() -> Unit)?,
    private val onGranted: (JalsaNoType) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onGrantedByBiometrics?.invoke()
        // Always passes JalsaNoType.Biometrics as the grant type.
        onGranted(JalsaNoType.Biometrics)
    }
}
