package appinfo

import ads.bootstrap.FallbackAds
import annotations.FieldAnnotation

interface Identity {

    fun isEnabled(): Boolean

    fun getAdId(): String?
    fun getSessionId(): String?

    companion object {

        // @JvmField exposes this to Java as a static field without a getter.
        @JvmField
        @field:FieldAnnotation
        val identityClient = FallbackAds.getInstance()
    }
}
