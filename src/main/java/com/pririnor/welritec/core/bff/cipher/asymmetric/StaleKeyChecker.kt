package com.pririnor.welritec.core.bff.cipher.asymmetric

import com.pririnor.welritec.core.bff.BFFPublicKeyStaleException

/**
 * BFF 에러 응답에서 공개키 만료 신호를 감지하는 전용 체커.
 */
internal object StaleKeyChecker {
    const val expiredErrorCode = "PublicKeyExpired"
    const val authVersionKey = "authVersion"
    const val authKeyName = "authKey"

    /**
     * BFF 에러 응답이 공개키 만료를 의미하면 [BFFPublicKeyStaleException]을 던진다.
     * 만료 신호가 아니면 아무 일도 일어나지 않는다.
     */
    fun throwIfExpired(response: BFFErrorResponse) {
        // Any other error code, including null, returns without throwing.
        if (response.errorCode != expiredErrorCode) return

        // A PublicKeyExpired response missing either the version or the key is treated as not
        // stale, and nothing is thrown.
        val authVersion = response.authVersion ?: return
        val authKey = response.authKey ?: return

        throw BFFPublicKeyStaleException(
            authVersion = authVersion,
            authKey = authKey,
        )
    }
}
