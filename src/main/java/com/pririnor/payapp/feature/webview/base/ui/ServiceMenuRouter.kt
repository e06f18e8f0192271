/*
 * Maps a ServiceMenu item to a FeatureNavBuilder destination, or to null when nothing matches. It
 * branches on menuName, and for payment and appSettings also on subMenuName; every match is exact
 * and case-sensitive. Some branches read state: the pay sub menu checks the current country and
 * the stored default payment tab. The order and remit branches build their landing URLs through
 * the API router rather than using the item's url.
 */
package com.pririnor.payapp.feature.webview.base.ui

import apiroute2.ApiRouterFacade
import app.di.providers.PayAppCountryMediator
import app.nav.spec.AppInfoNavSpec
import app.nav.spec.AppSettingsNavSpec
import app.nav.spec.AppSettingsNotificationsNavSpec
import app.nav.spec.BenefitNavSpec
import app.nav.spec.CardManagementNavSpec
import app.nav.spec.CouponNavSpec
import app.nav.spec.DeepLinkParser
import app.nav.spec.FeatureNavSpecDefaultMenuSetting
import app.nav.spec.FeatureNavSpecMembership
import app.nav.spec.FeatureNavSpecMpm
import app.nav.spec.FeatureNavSpecMst
import app.nav.spec.FeatureNavSpecVaccine
import app.nav.spec.PaymentNavSpec
import app.nav.spec.PaypetNavSpec
import app.nav.spec.QrNavSpec
import app.nav.spec.RealEstateNavSpec
import app.nav.spec.StockNavSpec
import app.nav.spec.TransportNavSpec
import navspec.FinanceNavSpec
import navspec.NotiListNavSpec
import app.nav.spec.RemitNavSpec
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.scheme.UrlLoadType
import com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
import com.pririnor.payapp.feature.webview.js.data.ServiceMenu

/**
 * 서비스 메뉴 아이템 목적지 결정 라우터
 *
 * @see FeatureNavBuilder
 */
class ServiceMenuRouter(
    private val appCommonPreferenceRepository: AppCommonPreferenceRepository,
    private val schemeApiRouterAccessor: ApiRouterFacade,
    private val payAppCountryMediator: PayAppCountryMediator,
) {
    /**
     * Returns null for a null or unknown menuName and for an unknown payment sub menu, so null
     * means no destination was found.
     */
    fun resolveMenuDestination(from: ServiceMenu, featureName: String): FeatureNavBuilder? {
        // An empty url becomes null, so destinations taking landingUrl get either a real value or
        // null, never an empty string.
        val url = from.url?.takeIf { it.isNotEmpty() }
        val menuName = from.menuName
        val subMenuName = from.subMenuName
        // Example: menuName stock with an empty url gives StockNavSpec with landingUrl null and
        // the item's defaultMenuSetting and urlLoadType.
        return when (menuName) {
            "payment" -> {
                when (subMenuName) {
                    "pay" -> {
                        // The country is refreshed each time the pay sub menu is resolved.
                        val country = payAppCountryMediator.refreshCountry()
                        // Domestic users go to their stored default tab, MST or otherwise QR;
                        // abroad, QR opens for that country code and the item's defaultMenuSetting
                        // is not passed.
                        if (country.isDomestic) {
                            when (appCommonPreferenceRepository.getDefaultPaymentTab()) {
                                DefaultPaymentTab.MST -> FeatureNavSpecMst(defaultMenuSetting = from.defaultMenuSetting)
                                else -> QrNavSpec(defaultMenuSetting = from.defaultMenuSetting)
                            }
                        } else {
                            QrNavSpec(country = country.countryCode)
                        }
                    }

                    "transport" -> TransportNavSpec()
                    "qr" -> QrNavSpec(defaultMenuSetting = from.defaultMenuSetting)
                    "membership" -> FeatureNavSpecMembership(defaultMenuSetting = from.defaultMenuSetting)
                    "coupon" -> CouponNavSpec(defaultMenuSetting = from.defaultMenuSetting)
                    "mst" -> FeatureNavSpecMst(defaultMenuSetting = from.defaultMenuSetting)
                    // Unknown sub menus resolve to nothing; a missing one opens the payment home.
                    else -> if (subMenuName.isNullOrEmpty()) PaymentNavSpec() else null
                }
            }

            "order" -> {
                // The order landing URL ignores from.url and is always built from a fixed
                // category, kind and resource path.
                val orderUrl = schemeApiRouterAccessor.buildResourceUrl(
                    category = "scheme",
                    kind = "scheme_order_home",
                    resourceName = "list?where=m&smartOrderParentGroup=cafedessert&level=bottom",
                )
                // Opens the QR screen with the saved pay type and the built order URL as its
                // landing page.
                QrNavSpec(defaultPayType = "saved", landingUrl = orderUrl)
            }

            "finance" -> {
                // finance and myasset produce identical FinanceNavSpec destinations, just as point
                // and benefit both produce BenefitNavSpec.
                FinanceNavSpec(
                    landingUrl = url,
                    defaultMenuSetting = from.defaultMenuSetting,
                    urlLoadType = UrlLoadType.fromValue(from.urlLoadType),
                )
            }

            "realestate" -> RealEstateNavSpec(
                landingUrl = url,
                defaultMenuSetting = from.defaultMenuSetting,
                urlLoadType = UrlLoadType.fromValue(from.urlLoadType),
            )

            "mpm" -> {
                FeatureNavSpecMpm()
            }

            "cardManagement" -> CardManagementNavSpec()
            "myWallet" -> {
                // The item's url is handed to DeepLinkParser as is, including null when it was
                // empty or absent.
                DeepLinkParser(url)
            }

            "myasset" -> {
                FinanceNavSpec(
                    landingUrl = url,
                    defaultMenuSetting = from.defaultMenuSetting,
                    urlLoadType = UrlLoadType.fromValue(from.urlLoadType),
                )
            }

            "remit" -> {
                // Like order, remit ignores from.url and uses a URL built by the router.
                val remitUrl = schemeApiRouterAccessor.buildUrl(
                    category = "scheme",
                    kind = "scheme_remit_home",
                )
                RemitNavSpec(landingUrl = remitUrl)
            }

            "stock" -> StockNavSpec(
                landingUrl = url,
                defaultMenuSetting = from.defaultMenuSetting,
                urlLoadType = UrlLoadType.fromValue(from.urlLoadType),
            )

            "point" -> BenefitNavSpec(
                landingUrl = url,
                defaultMenuSetting = from.defaultMenuSetting,
                urlLoadType = UrlLoadType.fromValue(from.urlLoadType),
            )

            "benefit" -> BenefitNavSpec(
                landingUrl = url,
                defaultMenuSetting = from.defaultMenuSetting,
                urlLoadType = UrlLoadType.fromValue(from.urlLoadType),
            )

            "paypet" -> PaypetNavSpec(landingUrl = url)
            "appSettings" -> {
                // Only the exact sub menu notifications opens notification settings; any other or
                // null sub menu opens the general settings.
                if (subMenuName == "notifications") {
                    AppSettingsNotificationsNavSpec()
                } else {
                    AppSettingsNavSpec()
                }
            }

            "appInfo" -> AppInfoNavSpec()
            "vaccine" -> {
                FeatureNavSpecVaccine()
            }
            "notiList" -> {
                NotiListNavSpec()
            }
            "defaultMenuSetting" -> {
                FeatureNavSpecDefaultMenuSetting()
            }
            else -> null
        }
    }
}
