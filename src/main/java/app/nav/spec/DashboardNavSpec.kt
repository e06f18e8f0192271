/*
 * Declares the Dashboard destination with no arguments, parented by a FeatureNavSpecEntry built
 * from "valueTabDashboard".
 */
package app.nav.spec

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class DashboardNavSpec : FeatureNavBuilder() {

    companion object {
        const val NAME = "Dashboard"
    }

    override val route = NAME
    override val parent: FeatureNavBuilder = FeatureNavSpecEntry("valueTabDashboard")
}
