/*
 * Defines a standalone browser destination that requires a landing URL, writes it into arguments
 * under "landingUrl" and reads it back through getLandingUrl.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class StandaloneBrowserNavSpec(
    landingUrl: String,
) : FeatureNavBuilder() {

    companion object {
        const val NAME = "StandaloneBrowser"

        const val landingUrlKey = "landingUrl"

        fun getLandingUrl(
            args: Bundle,
        ): String = args.getString(landingUrlKey, "")
    }

    val landingUrl = landingUrl

    override val route = NAME
    override val arguments: Bundle
        get() = Bundle().apply {
            landingUrl.let { putString(landingUrlKey, it) }
        }
    override val parent: FeatureNavBuilder = AnyNavSpec("valueStandaloneBrowser")
}
