/*
 * Enumerates the session states passed to SessionEventHandler.onStateChanged.
 */
package com.naver.android.techfinlib.scrap.session

enum class FinSessionState {
    CREATED,
    INITIALIZING,
    INITIALIZED,
    AUTH_RENEW_REQUIRED,
    AUTHORIZING,
    AUTHORIZED
}
