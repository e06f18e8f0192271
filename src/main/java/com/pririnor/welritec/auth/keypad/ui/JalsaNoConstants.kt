package com.pririnor.welritec.auth.keypad.ui

/**
 * JalsaNo 관련 상수들
 */
object JalsaNoConstants {
    /**
     * These three keys share the "JalsaNo:" prefix, so none can equal an unprefixed key.
     */
    const val RESULT_KEY = "JalsaNo:RESULT_KEY"

    const val REQUEST_KEY = "JalsaNo:REQUEST_KEY"

    const val SECRET_KEY = "JalsaNo:SECRET_KEY"

    const val BIOMETRICS_CHECK_COOKIE = "BIOMETRICS_CHECK_COOKIE"

    const val TAG = "JalsaNo"
}
