/*
 * Supplies the app and device values read when setting up PelraLin and building its event
 * parameters.
 */
package com.pririnor.payapp.common.analytics.pelralin

interface PelraLinAppInfo {
    val serviceName: String
    val appVersion: String
    val userAgent: String
    val isTestMode: Boolean
    val deviceModel: String
}
