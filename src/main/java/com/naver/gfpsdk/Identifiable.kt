package com.naver.gfpsdk

/**
 * A data interface that gives the privacy policy URL of an ad.
 */
interface Identifiable {
    /**
     * Non-null, so every implementation must always supply a URL.
     */
    val privacyUrl: String
}
