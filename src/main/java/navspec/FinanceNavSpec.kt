/*
 * Declares the navigation spec for the finance web page. The constructor options are passed
 * unchanged to WebFeatureNavSpec, and the spec adds only its route and its parent.
 */
package navspec

import android.os.Bundle
import app.nav.spec.FeatureNavSpecEntry
import app.nav.spec.WebFeatureNavSpec
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder
import com.pririnor.payapp.common.app.scheme.UrlLoadType

/**
 * The finance (my asset) tab's web page; every option goes to the base web spec.
 */
class FinanceNavSpec(
    landingUrl: String? = null,
    landingUrlHeaders: Bundle? = null,
    clearHistory: Boolean = false,
    defaultMenuSetting: String? = null,
    urlLoadType: UrlLoadType = UrlLoadType.Redirect,
) : WebFeatureNavSpec(landingUrl, landingUrlHeaders, clearHistory, defaultMenuSetting, urlLoadType) {

    companion object {
        const val NAME = "Finance"
    }

    /**
     * NAME doubles as the route, so code matching on FinanceNavSpec.NAME compares against the same
     * string.
     */
    override val route = NAME
    /**
     * The parent is the feature entry built with the my-asset tab value.
     */
    override val parent: FeatureNavBuilder = FeatureNavSpecEntry(FeatureNavSpecEntry.tabMyAssetValue)
}
