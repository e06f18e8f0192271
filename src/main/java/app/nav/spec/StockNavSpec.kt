/*
 * Defines the Stock web destination. WebFeatureNavSpec packs the five constructor values into its
 * arguments, and this class supplies the route and the parent.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder
import com.pririnor.payapp.common.app.scheme.UrlLoadType

class StockNavSpec(
    landingUrl: String? = null,
    landingUrlHeaders: Bundle? = null,
    clearHistory: Boolean = false,
    defaultMenuSetting: String? = null,
    urlLoadType: UrlLoadType = UrlLoadType.Redirect,
) : WebFeatureNavSpec(landingUrl, landingUrlHeaders, clearHistory, defaultMenuSetting, urlLoadType) {

    companion object {
        const val NAME = "Stock"
    }

    /**
     * These are public copies of the constructor values, because the base class keeps its own
     * copies private.
     */
    val landingUrl = landingUrl
    val landingUrlHeaders = landingUrlHeaders
    val clearHistory = clearHistory
    val defaultMenuSetting = defaultMenuSetting
    val urlLoadType = urlLoadType

    override val route = NAME
    override val parent: FeatureNavBuilder = FeatureNavSpecEntry("valueTabStock")
}
