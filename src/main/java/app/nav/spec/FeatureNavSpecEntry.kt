/*
 * Describes the entry route, which carries one argument: the tab to open. Other specs in this
 * package use it as their parent and pick a tab from the constants below.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class FeatureNavSpecEntry(
    val defaultTab: String = tabCurrentValue
) : FeatureNavBuilder() {
    /**
     * Builds a new Bundle on each read; defaultTab is non-null, so the key is always present, e.g.
     * FeatureNavSpecEntry() writes "valueTabCurrent".
     */
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString(
                    defaultTabKey,
                    defaultTab
                )
            }
        }

    override val route: String = routeName

    // 생성 시에는 부모가 없고, 필요하면 외부에서 지정한다.
    override var parent: FeatureNavBuilder? = null


    companion object {
        const val routeName = "Entry"

        const val defaultTabKey = "keyDefaultTab"

        const val tabCurrentValue = "valueTabCurrent"
        const val tabMyAssetValue = "valueTabMyAsset"
        const val tabRemitValue = "valueTabRemit"
        const val tabPaymentValue = "valueTabPayment"
        const val tabOrderValue = "valueTabOrder"
        const val tabStockValue = "valueTabStock"
        const val tabMyWalletValue = "valueTabMyWallet"
        const val tabPaypetValue = "valueTabPaypet"
        const val tabBenefitValue = "valueTabBenefit"
        const val tabRealEstateValue = "valueTabRealEstate"
        const val tabDashboardValue = "valueTabDashboard"

        const val popupMpmValue = "valuePopupMpm"

        const val currencyCalculatorValue = "valueCurrencyCalculator"

        /**
         * Falls back to the payment tab, not the constructor default, when the key is missing: an
         * empty Bundle reads back "valueTabPayment".
         */
        fun readDefaultTab(args: Bundle): String {
            return args.getString(defaultTabKey, tabPaymentValue)
        }
    }
}
