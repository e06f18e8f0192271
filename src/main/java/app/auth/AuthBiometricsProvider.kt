package app.auth

import auth.keypad.NaverPayAuthKeypad
import com.pririnor.welritec.auth.bio.NaverPayAuthBiometrics

interface AuthBiometricsProvider {
    fun getCryptoProvider(): NaverPayAuthKeypad

    fun getBiometrics(): NaverPayAuthBiometrics
}
