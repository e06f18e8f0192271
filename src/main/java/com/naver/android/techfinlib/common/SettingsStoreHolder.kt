/*
 * Process-wide mutable slot for a SettingsStore, null until assigned.
 */
package com.naver.android.techfinlib.common

import app.bridge.SettingsStore

object SettingsStoreHolder {
    var value: SettingsStore? = null
}
