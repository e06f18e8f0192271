package com.pririnor.welritec.auth.keypad.authenticator

import welritec.analytics.Analytics

/**
 * 생체 인증 이벤트 로그를 전송하는 액션.
 */
internal object BiometricsEtcLogAction : () -> Unit {
    override fun invoke() {
        // Each call sends the same fixed analytics event, category and path.
        Analytics.sendLcsEvent("etcs", "/auth/biometric")
    }
}
