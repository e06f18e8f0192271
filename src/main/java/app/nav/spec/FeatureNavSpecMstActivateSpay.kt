/*
 * Describes an argument-free route under the same parent as the MST spec, built once per instance
 * here instead of per access.
 */
package app.nav.spec

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * routeName이 `MstActivateSpay`, parent가 [PaymentNavSpec]("tabMST").
 * 자체 인자는 없다.
 */
class FeatureNavSpecMstActivateSpay : FeatureNavBuilder() {
    override val route: String = routeName

    override val parent: FeatureNavBuilder = PaymentNavSpec("tabMST")

    companion object {
        const val routeName = "MstActivateSpay"
    }
}
