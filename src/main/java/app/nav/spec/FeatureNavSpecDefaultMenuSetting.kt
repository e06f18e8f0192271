/*
 * Pairs the fixed route name with a parent spec built from a constant, so every instance yields
 * the same route and parent.
 */
package app.nav.spec

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * 부모는 [AnyNavSpec]("valueDefaultMenuSetting").
 * 자체 인자는 없다.
 */
class FeatureNavSpecDefaultMenuSetting : FeatureNavBuilder() {

    override val route: String = routeName

    override val parent: FeatureNavBuilder = AnyNavSpec("valueDefaultMenuSetting")

    companion object {
        const val routeName = "DefaultMenuSetting"
    }
}
