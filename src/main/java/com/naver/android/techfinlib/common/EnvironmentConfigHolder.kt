/*
 * Process-wide mutable slot for an EnvironmentConfig, null until assigned.
 */
package com.naver.android.techfinlib.common

import app.bridge.EnvironmentConfig

object EnvironmentConfigHolder {
    var value: EnvironmentConfig? = null
}
