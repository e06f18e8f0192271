package ads.bootstrap

import appinfo.Identity

/**
 * The identity used while the advertising id is unknown or cannot be read: no ids, ad tracking
 * limited.
 */
object FallbackAds : Identity {
    override val isEnabled: Boolean = true
    override val adId: String? = null
    override val sessionId: String? = null

    @JvmStatic
    fun getInstance(): Identity = this

    @JvmStatic
    fun defaultIdentity(): Identity = this
}
