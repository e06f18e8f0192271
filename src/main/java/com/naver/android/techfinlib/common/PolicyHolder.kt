/*
 * Process-wide slot for the shared ClientIdProvider; null until some caller assigns it.
 */
package com.naver.android.techfinlib.common

import app.bridge.ClientIdProvider

object PolicyHolder {
    var provider: ClientIdProvider? = null
}
