/*
 * Defines the "RealEstate" web route, forwarding landing URL, headers, history flag, default menu
 * setting and URL load type to WebFeatureNavSpec.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder
import com.pririnor.payapp.common.app.scheme.UrlLoadType

class RealEstateNavSpec(
    val landingUrl: String? = null,
    val landingUrlHeaders: Bundle? = null,
    val clearHistory: Boolean = false,
    val defaultMenuSetting: String? = null,
    val urlLoadType: UrlLoadType = UrlLoadType.Redirect
) :
    WebFeatureNavSpec(
        landingUrl = landingUrl,
        landingUrlHeaders = landingUrlHeaders,
        clearHistory = clearHistory,
        defaultMenuSetting = defaultMenuSetting,
        urlLoadType = urlLoadType
    ) {
    override val route = ROUTE_NAME
    /**
     * The parent is a FeatureNavSpecEntry for the real-estate tab; urlLoadType stays
     * UrlLoadType.Redirect unless the caller passes another value.
     */
    override val parent: FeatureNavBuilder = FeatureNavSpecEntry("valueTabRealEstate")

    companion object {
        const val ROUTE_NAME = "RealEstate"
    }
}
