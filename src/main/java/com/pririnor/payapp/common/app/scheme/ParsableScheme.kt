package com.pririnor.payapp.common.app.scheme

import android.net.Uri
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * A parser of one app-scheme host (its feature name). It may also answer app links: the https URLs
 * (without query) it lists in getHostUrls, turned into navigation by toFeature.
 */
interface ParsableScheme {

    /** The scheme host this parser answers, e.g. "inappbrowser". */
    fun getFeatureName(): String

    /** The navigation for an app-scheme link of this host; null when the link says nothing to open. */
    fun parseFeature(uri: Uri, isSameOrigin: Boolean): FeatureNavBuilder?

    /** App-link URLs (scheme, host and path, no query) this parser answers; none by default. */
    fun getHostUrls(): List<String> = emptyList()

    /** The navigation for an app link listed in getHostUrls; none by default. */
    fun toFeature(uri: Uri): FeatureNavBuilder? = null
}
