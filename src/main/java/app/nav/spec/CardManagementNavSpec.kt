/*
 * Declares the CardManagement destination with no arguments of its own, under an AnyNavSpec parent
 * built from "valueCardManagement".
 */
package app.nav.spec

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class CardManagementNavSpec : FeatureNavBuilder() {

    companion object {
        const val NAME = "CardManagement"
    }

    override val route = NAME
    override val parent: FeatureNavBuilder = AnyNavSpec("valueCardManagement")
}
