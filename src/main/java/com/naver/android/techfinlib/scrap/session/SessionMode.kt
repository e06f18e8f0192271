package com.naver.android.techfinlib.scrap.session

/**
 * Operation mode of a managed session: jobs that register a corp (add mode) run in
 * MODE_REGISTRATION, every other job in MODE_NORMAL. A session serves one mode at a time.
 */
enum class SessionMode {
    MODE_NORMAL,
    MODE_REGISTRATION
}
