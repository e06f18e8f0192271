/*
 * Process-wide slot for the shared EnabledProvider; null until some caller assigns it.
 */
package com.naver.android.techfinlib.common

import app.bridge.EnabledProvider

object SettingsHolder {
    var provider: EnabledProvider? = null
}
