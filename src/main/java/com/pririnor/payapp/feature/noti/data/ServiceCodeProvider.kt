/*
 * Supplies the notification key through NotiKeyProvider, picking one fixed code once, when the
 * instance is constructed.
 */
package com.pririnor.payapp.feature.noti.data

import app.noti.di.NotiKeyProvider
import javax.inject.Inject

class ServiceCodeProvider @Inject constructor() : NotiKeyProvider {
    internal companion object {
        const val ALPHA_CODE = "YOUR_ALPHA_SERVICE_CODE"
        const val BETA_CODE = "YOUR_BETA_SERVICE_CODE"
        const val DEFAULT_CODE = "YOUR_DEFAULT_SERVICE_CODE"
    }

    /**
     * Both branches compare fixed literals, so neither matches and apiCode is always DEFAULT_CODE.
     */
    private val apiCode: String = when {
        "real".equals("alpha", true) -> ALPHA_CODE
        "real".equals("beta", true) -> BETA_CODE
        else -> DEFAULT_CODE
    }

    override fun getKey(): String = apiCode
}
