/*
 * Implementers supply the two properties; the default getters return them unchanged, so
 * getCryptoProvider yields the keypad object itself.
 */
package app.auth

import auth.keypad.NaverPayAuthKeypad
import com.pririnor.welritec.auth.bio.NaverPayAuthBiometrics

interface AuthBiometricsProvider {
    val naverPayAuthBiometrics: NaverPayAuthBiometrics

    val naverPayAuthKeypad: NaverPayAuthKeypad

    fun getCryptoProvider(): NaverPayAuthKeypad = naverPayAuthKeypad

    fun getBiometrics(): NaverPayAuthBiometrics = naverPayAuthBiometrics
}
