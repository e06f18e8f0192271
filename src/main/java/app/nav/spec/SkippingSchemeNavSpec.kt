/*
 * Declares the SkippingScheme destination, whose route is returned by a getter and whose parent is
 * always null.
 */
package app.nav.spec

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class SkippingSchemeNavSpec : FeatureNavBuilder() {

    companion object {
        const val NAME = "SkippingScheme"
    }

    override val route: String
        get() = NAME
    override val parent: FeatureNavBuilder?
        get() = null
}
