/*
 * Process-wide slot for the shared WebNavigator; null until some caller assigns it.
 */
package com.naver.android.techfinlib.common

import app.bridge.WebNavigator

object SessionHolder {
    var provider: WebNavigator? = null
}
