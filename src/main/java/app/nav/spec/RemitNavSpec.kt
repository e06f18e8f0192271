/*
 * Defines the Remit web destination. Only the URL, headers and history flag reach
 * WebFeatureNavSpec, so the menu setting stays null and the load type stays Redirect.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class RemitNavSpec(
    landingUrl: String? = null,
    landingUrlHeaders: Bundle? = null,
    clearHistory: Boolean = false,
) : WebFeatureNavSpec(landingUrl, landingUrlHeaders, clearHistory) {

    companion object {
        const val NAME = "Remit"
    }

    /**
     * These are public copies, because the base class stores these values privately.
     */
    val landingUrl = landingUrl
    val landingUrlHeaders = landingUrlHeaders
    val clearHistory = clearHistory

    override val route = NAME
    override val parent: FeatureNavBuilder = FeatureNavSpecEntry("valueTabRemit")
}
