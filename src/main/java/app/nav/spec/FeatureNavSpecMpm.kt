/*
 * Describes a route with no arguments whose parent is the entry spec opened on the popup value
 * rather than a tab.
 */
package app.nav.spec

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * routeName이 `Mpm`, parent가 `Entry(valuePopupMpm)`.
 */
class FeatureNavSpecMpm : FeatureNavBuilder() {
    override val route: String = routeName

    override val parent: FeatureNavBuilder = FeatureNavSpecEntry(FeatureNavSpecEntry.popupMpmValue)

    companion object {
        const val routeName = "Mpm"
    }
}
