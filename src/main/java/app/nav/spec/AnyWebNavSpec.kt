/*
 * Defines the "AnyWeb" route as a web spec that hands its landing URL, headers and history flag
 * straight to WebFeatureNavSpec, with a null parent.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class AnyWebNavSpec(
    landingUrl: String? = null,
    landingUrlHeaders: Bundle? = null,
    clearHistory: Boolean = false
): WebFeatureNavSpec(
    landingUrl = landingUrl,
    landingUrlHeaders = landingUrlHeaders,
    clearHistory = clearHistory
) {
    override val route = ROUTE_NAME
    override var parent: FeatureNavBuilder? = null

    companion object {
        const val ROUTE_NAME = "AnyWeb"
    }
}
