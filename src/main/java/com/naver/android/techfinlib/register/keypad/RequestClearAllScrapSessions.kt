/*
 * Suspends while the scrap repository clears all of its sessions.
 */
package com.naver.android.techfinlib.register.keypad

internal suspend fun FinLoginViewModel.requestClearAllScrapSessions() {
    finScrapRepository.clearAllSessions()
}
