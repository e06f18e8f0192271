package com.navercorp.nid

import android.os.Build
import androidx.annotation.Keep
import com.navercorp.nid.login.LoginDefine

/**
 * Settings of the SDK's account pages and passkey support.
 */
@Keep
object NidSdk {
    /** Environment the privacy pages are opened for. */
    private const val PRIVATE_PAGE_ENVIRONMENT = "app"

    /** Passkeys go through the Credential Manager, which needs Android 9. */
    private const val PASSKEY_MIN_SDK = Build.VERSION_CODES.P

    fun getPrivatePageEnvironment(): String = PRIVATE_PAGE_ENVIRONMENT

    /** The privacy pages are opened for the app's own service code. */
    fun getPrivacyPageServiceCode(): String = LoginDefine.SVC

    fun isPasskeyEnabled(): Boolean = Build.VERSION.SDK_INT >= PASSKEY_MIN_SDK

    /** Web pages may ask for a passkey through the SDK only where the SDK itself supports them. */
    fun isPasskeyBridgeAllowed(): Boolean = isPasskeyEnabled()
}
