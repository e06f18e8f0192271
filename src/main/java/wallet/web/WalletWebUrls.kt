/*
 * Resolves wallet web page URLs through the runtime-scoped ApiRouterFacade. Each public method
 * names one WalletWebPage and hands it to buildUrl. buildUrl passes that page's category, kind and
 * path to buildResourceUrl. As a result, which resource a method points to is set by its
 * WalletWebPage entry, while the resolution itself is left to the facade.
 */
package wallet.web

import apiroute2.ApiRouterFacade
import app.apiroute.config.RuntimeScopeMarker
import com.pririnor.payapp.feature.wallet.ui.web.WalletWebPage
import javax.inject.Inject

class WalletWebUrls @Inject constructor(
    @RuntimeScopeMarker private val appBaseApiRouterAccessor: ApiRouterFacade,
) {

    private fun buildUrl(webPage: WalletWebPage): String {
        return appBaseApiRouterAccessor.buildResourceUrl(
            category = webPage.category,
            kind = webPage.kind,
            resourceName = webPage.path,
        )
    }

    fun chargeConvenienceUrl(): String {
        return buildUrl(WalletWebPage.CHARGE_CONVENIENCE)
    }

    fun chargePaymoneyUrl(): String {
        return buildUrl(WalletWebPage.CHARGE_PAYMONEY)
    }

    fun prepaidCardManagementUrl(): String {
        return buildUrl(WalletWebPage.PREPAID_CARD_MANAGEMENT)
    }

    fun virtualAccountGuideUrl(): String {
        return buildUrl(WalletWebPage.VIRTUAL_ACCOUNT_GUIDE)
    }
}
