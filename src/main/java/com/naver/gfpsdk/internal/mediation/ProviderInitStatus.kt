package com.naver.gfpsdk.internal.mediation

/**
 * Where a provider's initialization stands. FAIL lets a later initialize retry, FAIL_NO_RETRY does not.
 */
enum class ProviderInitStatus {
    NOT_INITIALIZED,
    INITIALIZING,
    SUCCESS,
    FAIL,
    FAIL_NO_RETRY,
}
