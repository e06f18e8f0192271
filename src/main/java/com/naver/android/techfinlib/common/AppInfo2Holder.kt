/*
 * Process-wide mutable slot for an AppInfo2, null until assigned.
 */
package com.naver.android.techfinlib.common

import app.bridge.AppInfo2

object AppInfo2Holder {
    var value: AppInfo2? = null
}
