/*
 * Process-wide slot for the shared LoginManager; null until some caller assigns it.
 */
package com.naver.android.techfinlib.common

import app.bridge.LoginManager

object AccountHolder {
    var provider: LoginManager? = null
}
