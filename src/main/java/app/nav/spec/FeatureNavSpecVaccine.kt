/*
 * Describes an argument-free route with a fixed name and a parent spec built from a constant.
 */
package app.nav.spec

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * routeName이 `Vaccine`, parent가 [AnyNavSpec]("valueVaccine").
 */
class FeatureNavSpecVaccine : FeatureNavBuilder() {
    override val route: String = routeName

    override val parent: FeatureNavBuilder = AnyNavSpec("valueVaccine")

    companion object {
        const val routeName = "Vaccine"
    }
}
