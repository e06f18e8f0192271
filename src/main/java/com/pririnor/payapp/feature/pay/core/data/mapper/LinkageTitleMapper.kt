/*
 * Picks an environment-specific agreement key and finds a linkage's display name in a prefixed
 * string map; the two methods share no state and can be called in any order.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.info.AppInfo2
import com.pririnor.payapp.core.apiroute.ApiPhase

object LinkageTitleMapper {
    const val AFFILIATE_AGREEMENT_KEY = "nsp.affiliate-agreement"
    const val TEST_AGREEMENT_KEY = "nsp.test-affiliate-agreement"

    /**
     * Only the ALPHA and PUBLIC_ALPHA phase names select the test key; any other environment
     * string, including an unrecognised one, gets the affiliate key.
     */
    fun resolveAgreementKey(coreAppConfig: AppInfo2): String {
        return when (coreAppConfig.getEnvironment()) {
            ApiPhase.ALPHA.phaseName,
            ApiPhase.PUBLIC_ALPHA.phaseName -> TEST_AGREEMENT_KEY

            else -> AFFILIATE_AGREEMENT_KEY
        }
    }

    fun findLinkageName(
        from: Map<String, String>,
        linkageResourceKey: String,
        linkageName: String,
    ): String {
        // Strips "<linkageResourceKey>.app-name." from each key, so "k.app-name.foo" with resource
        // key "k" becomes "foo". Keys without that prefix stay whole, and a name not found throws
        // IllegalStateException.
        return from.mapKeys { (key, _) ->
            key.removePrefix("%s.app-name.".format(linkageResourceKey))
        }.let { stringMap ->
            stringMap[linkageName] ?: throw IllegalStateException("cannot found linkage.")
        }
    }
}
