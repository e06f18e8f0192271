/*
 * Process-wide slot for the shared UserInfo; null until some caller assigns it.
 */
package com.naver.android.techfinlib.common

import app.bridge.UserInfo

object ProfileHolder {
    var provider: UserInfo? = null
}
