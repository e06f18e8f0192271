/*
 * Carries two launch flags for the transport screen. They are written into a fresh Bundle under
 * their keys each time arguments is read, and the parent is a PaymentNavSpec built from "tabQr".
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class TransportNavSpec(
    landToManage: Boolean = false,
    landToPowerOptimizationSetting: Boolean = false,
) : FeatureNavBuilder() {

    companion object {
        const val NAME = "Transport"

        const val landToManageKey = "keyLandToManage"
        const val powerOptimizationSettingKey = "keyLandToPowerOptimizationSetting"
    }

    val landToManage = landToManage
    val landToPowerOptimizationSetting = landToPowerOptimizationSetting

    override val route = NAME
    override val arguments: Bundle
        get() = Bundle().apply {
            // Both flags are always written, false included, so the Bundle holds each value
            // explicitly.
            putBoolean(landToManageKey, landToManage)
            putBoolean(powerOptimizationSettingKey, landToPowerOptimizationSetting)
        }
    override val parent: FeatureNavBuilder = PaymentNavSpec("tabQr")
}
