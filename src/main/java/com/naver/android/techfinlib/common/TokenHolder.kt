/*
 * Process-wide slot for the shared ScreenReporter; null until some caller assigns it.
 */
package com.naver.android.techfinlib.common

import app.bridge.ScreenReporter

object TokenHolder {
    var provider: ScreenReporter? = null
}
