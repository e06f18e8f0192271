/*
 * Maps an incoming intent or URI to a navigation builder, picking a handler from the injected map
 * by scheme. resolve is the outer entry. A null intent, a non-VIEW action, an unknown scheme or
 * any thrown error all end in SkippingSchemeNavSpec. App-scheme links that find no handler give
 * FeatureNavSpecUnknownHost instead.
 */
package com.pririnor.payapp.common.app.scheme

import android.content.Intent
import android.net.Uri
import app.nav.spec.FeatureNavSpecUnknownHost
import app.nav.spec.SkippingSchemeNavSpec
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger

@Singleton
class SchemeResolver @Inject constructor(
    private val parsableSchemeMap: Map<String, ParsableScheme>,
    private val schemeVersionChecker: SchemeVersionChecker,
) {

    /**
     * True for any key in the map, whether a feature name or a host URL.
     */
    fun hasHandler(host: String) = parsableSchemeMap[host] != null

    fun resolveUri(uri: Uri, isSameOrigin: Boolean): FeatureNavBuilder? {
        return when (uri.scheme) {
            SCHEME_APP -> try {
                // The version check runs before the host lookup, so an unsupported link never
                // reaches a parser; a missing handler or a null parse result both fall back to an
                // unknown-host spec.
                when (schemeVersionChecker.getSupportStatus(uri)) {
                    SchemeSupportStatus.UNSUPPORTED_INCOMPATIBLE -> return FeatureNavSpecUnknownHost()
                    SchemeSupportStatus.UNSUPPORTED_PLATFORM -> return FeatureNavSpecUnknownHost(isUnsupportedForPlatform = true)
                    else -> parsableSchemeMap[uri.host]?.parseFeature(uri, isSameOrigin)
                        ?: FeatureNavSpecUnknownHost()
                }
            } catch (throwable: Throwable) {
                // Errors from the checker or the parser are logged and turned into null, which
                // resolve then replaces with SkippingSchemeNavSpec.
                Logger.log("Failed to parse uri. url = $uri, throwable = $throwable")
                null
            }

            SCHEME_HTTPS -> try {
                // App links are matched by their URL without the query.
                val newUrl = uri.buildUpon().clearQuery().build()
                parsableSchemeMap[newUrl.toString()]?.toFeature(uri)
                    ?: SkippingSchemeNavSpec()
            } catch (throwable: Throwable) {
                Logger.log("Failed to parse applink uri. url = $uri, throwable = $throwable")
                null
            }

            else -> null
        }
    }

    fun resolveIntent(intent: Intent, isSameOrigin: Boolean): FeatureNavBuilder? =
        when (intent.action) {
            // A VIEW intent without data gives null.
            Intent.ACTION_VIEW -> intent.data?.let { resolveUri(it, isSameOrigin) }
            else -> null
        }

    fun resolve(intent: Intent?, isSameOrigin: Boolean): FeatureNavBuilder {
        return try {
            intent?.let { resolveIntent(it, isSameOrigin) } ?: SkippingSchemeNavSpec()
        } catch (e: Throwable) {
            SkippingSchemeNavSpec()
        }
    }


    companion object {
        const val SCHEME_APP = "naverpayapp"
        const val SCHEME_HTTPS = "https"
        const val FORCE_NOT_SAME_ORIGIN_PARAM: String = "param_force_not_scheme_same_origin"
        const val PUSH_SERVICE_ID_PARAM: String = "param_push_service_id"
        const val PUSH_CATEGORY_ID_PARAM: String = "param_push_category_id"
        const val PUSH_EVENT_ID_PARAM: String = "param_push_event_id"
        const val PUSH_MESSAGE_ID_PARAM: String = "param_push_message_id"
    }
}
