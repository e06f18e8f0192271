package com.navercorp.nid.login

import androidx.annotation.Keep
import com.navercorp.nid.idp.IDProvider

/**
 * Entry point of the login SDK. The app starts it with initialize or initializeWithMigration
 * (nid.login.sdk), which fill the service values kept here.
 */
@Keep
object NaverLoginSdk {
    /** Service code of the app, as given at initialisation. */
    var serviceCode: String = ""

    /** Version of the SDK, set at initialisation. */
    var version: String = ""

    /** Set when initialisation stopped early because no WebView is installed. */
    var isNotInitialized: Boolean = false

    /** Let the system autofill service fill the login screen (see nid.login.sdk.enableAutofill). */
    var enableAutofill: Boolean = false

    /** Same for the bottom-sheet login (see nid.login.sdk.enableModalViewAutofill). */
    var enableModalViewAutofill: Boolean = false

    /** Offer the social identity providers on the login screens; the app sets it when it wires them. */
    var enableSocialLogin: Boolean = false

    fun isEnableAutofill(): Boolean = enableAutofill

    fun isEnableModalViewAutofill(): Boolean = enableModalViewAutofill

    fun isEnableSocialLogin(): Boolean = enableSocialLogin

    /** Ask the user to agree to the provider's terms before a social login starts. */
    var enableSocialLoginTermsPopup: Boolean = false

    fun isEnableSocialLoginTermsPopup(): Boolean = enableSocialLoginTermsPopup

    /** The Google provider for the social login buttons; this app registers none. */
    fun getGoogleIDProvider(): IDProvider? = null

    /** The LINE provider for the social login buttons; this app registers none. */
    fun getLineIDProvider(): IDProvider? = null

    /** Whether a social identity provider is registered. */
    fun isIDPInitialized(): Boolean = getGoogleIDProvider() != null || getLineIDProvider() != null

    /**
     * Told when the preference migration that runs at initialisation has finished.
     */
    @Keep
    interface MigrationCallback {
        fun onFinish()
    }
}
