/*
 * Lists two log targets, each with its own token string, and builds a module version label from
 * the SDK version.
 */
package com.navercorp.nid.core.nelo.domain.usecase

import androidx.annotation.Keep
import com.navercorp.nid.login.NaverLoginSdk

@Keep
enum class NeloProject(@get:Keep val txtToken: String) {

    NID_SDK_ANDROID_REAL("YOUR_NELO_TXT_TOKEN_REAL"), // RealServer
    NID_SDK_ANDROID_DEV("YOUR_NELO_TXT_TOKEN_DEV"); // DevServer

    /**
     * Prefixes the current SDK version with LoginMod_, so both constants return the same label.
     */
    fun toModuleVersion(): String = "LoginMod_${NaverLoginSdk.version}"
}
