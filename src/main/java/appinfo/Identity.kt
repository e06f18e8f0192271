/*
 * Exposes an enabled flag, ad and session IDs, and a shared identityClient taken from FallbackAds.
 */
package appinfo

import ads.bootstrap.FallbackAds
import androidx.annotation.Keep

interface Identity {

    val isEnabled: Boolean

    val adId: String?
    val sessionId: String?

    companion object {

        @JvmField
        @field:Keep
        val identityClient = FallbackAds.getInstance()
    }
}
