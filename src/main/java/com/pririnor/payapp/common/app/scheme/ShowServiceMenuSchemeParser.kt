/*
 * Turns a URI into a FeatureNavBuilder. parseFeature reads menuName, then either picks a spec
 * directly or hands off to a helper for that menu, and finally attaches a finish task when idNo is
 * present. Payment links fan out through parsePayment to the coupon, membership, MST and pay-type
 * helpers. The pay-type paths end in buildPayFeature or parseMst, and parseByTab chooses between
 * those two from a stored default tab. Every landing url taken from the URI goes through
 * parseUrlParam, and several menus switch between a native spec and an in-app browser depending on
 * the age policy result.
 */
package com.pririnor.payapp.common.app.scheme

import android.net.Uri
import androidx.core.util.PatternsCompat
import apiroute2.ApiRouterFacade
import app.di.providers.PayAppCountryMediator
import app.event.VelsaTroEvent
import navspec.AddingCardNavSpec
import app.nav.spec.AppInfoNavSpec
import app.nav.spec.AppSettingsNavSpec
import app.nav.spec.AppSettingsNotificationsNavSpec
import app.nav.spec.BenefitNavSpec
import app.nav.spec.CardManagementNavSpec
import app.nav.spec.CouponNavSpec
import app.nav.spec.CurrencyCalculatorNavSpec
import app.nav.spec.DeepLinkParser
import navspec.EmptyFeature
import app.nav.spec.FeatureNavSpecDefaultMenuSetting
import app.nav.spec.FeatureNavSpecInAppBrowser
import app.nav.spec.FeatureNavSpecMembership
import app.nav.spec.FeatureNavSpecMpm
import app.nav.spec.FeatureNavSpecMst
import app.nav.spec.FeatureNavSpecMstActivateSpay
import app.nav.spec.FeatureNavSpecVaccine
import navspec.FinanceNavSpec
import navspec.ManagingCardNavSpec
import navspec.NotiListNavSpec
import app.nav.spec.PaypetNavSpec
import app.nav.spec.QrNavSpec
import app.nav.spec.RealEstateNavSpec
import app.nav.spec.RemitNavSpec
import navspec.SpayAddingCardNavSpec
import navspec.SpayManagingCardNavSpec
import navspec.SpayUpdateNavSpec
import app.nav.spec.StockNavSpec
import app.nav.spec.TransportNavSpec
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder
import com.pririnor.payapp.common.app.nav.feature.NavFinishTask
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.core.extension.isHttpUrl
import java.net.URLDecoder
import logging.Logger
import router.NgenApiRouter
import apiroute.ApiRouteMarker

// Parses showservicemenu scheme URIs into feature navigation, selected by the menuName query parameter.

@Suppress("LargeClass", "TooManyFunctions")
public class ShowServiceMenuSchemeParser(
    private val appCommonPreferenceRepository: AppCommonPreferenceRepository,
    private val schemeApiRouterAccessor: ApiRouterFacade,
    private val appBaseApiRouterAccessor: ApiRouterFacade,
    private val realEstateApiRouterAccessor: ApiRouterFacade,
    private val payAppCountryMediator: PayAppCountryMediator,
    private val agePolicyResolver: AgePolicyResolver,
    @NgenApiRouter private val payPetApiRouterAccessor: ApiRouterFacade,
    @ApiRouteMarker private val remitApiRouterAccessor: ApiRouterFacade,
    private val walletEventBus: WalletEventBus
) : ParsableScheme {

    /**
     * Reports the scheme host constant as this parser's feature name through ParsableScheme.
     */
    override fun getFeatureName(): String {
        return SCHEME_HOST
    }

    /**
     * Returns null when menuName is missing or is not one of the listed values. Otherwise every
     * branch yields a builder, EmptyFeature included, which then receives the idNo finish task.
     * isSameOrigin is not read here.
     */
    override fun parseFeature(uri: Uri, isSameOrigin: Boolean): FeatureNavBuilder? {
        // Read once up front, so every age-dependent branch below uses the same answer.
        val isAdult = agePolicyResolver.isAdult()
        // Posted before the menuName check, so the close event goes out on every call, including
        // calls whose URI ends up returning null.
        walletEventBus.post(VelsaTroEvent.CloseVelsaTro)
        val menuName = uri.getQueryParameter(MENU_NAME_KEY) ?: return null
        return when (menuName) {
            NOTI_LIST_MENU -> NotiListNavSpec()
            APP_SETTINGS_MENU -> parseAppSettings(uri)
            VACCINE_MENU -> FeatureNavSpecVaccine()
            TRANSPORT_MENU -> parseTransport(uri)
            CARD_MANAGEMENT_MENU -> CardManagementNavSpec()
            // Adults get the in-app browser only with a url that passes parseUrlParam, and
            // otherwise get an EmptyFeature. Everyone else gets a DeepLinkParser, which may
            // receive null.
            MY_WALLET_MENU -> {
                if (isAdult) {
                    parseUrlParam(uri)?.let {
                        FeatureNavSpecInAppBrowser(landingUrl = it)
                    } ?: EmptyFeature()
                } else {
                    DeepLinkParser(
                        parseUrlParam(uri)
                    )
                }
            }

            // Adults open the in-app browser at the given url, falling back to the paypet home
            // resource from the NgenApiRouter accessor. Others get PaypetNavSpec with the possibly
            // null url.
            PAYPET_MENU -> {
                if (isAdult) {
                    FeatureNavSpecInAppBrowser(landingUrl = parseUrlParam(uri)
                        ?: payPetApiRouterAccessor.buildResourceUrl(
                            "ngen_paypet",
                            "home"
                        )
                    )
                } else {
                    PaypetNavSpec(parseUrlParam(uri))
                }

            }

            // Finance and myasset share one route. Adults get the native spec with menu setting,
            // url and load type. Others get the in-app browser at the url, or at the base-url
            // finance page when there is none.
            FINANCE_HOST, MY_ASSET_HOST -> if (isAdult) {
                FinanceNavSpec(
                    defaultMenuSetting = getDefaultMenuSetting(uri),
                    landingUrl = parseUrlParam(uri),
                    urlLoadType = parseUrlLoadType(uri)
                )
            } else {
                FeatureNavSpecInAppBrowser(
                    landingUrl = parseUrlParam(uri) ?: appBaseApiRouterAccessor.buildResourceUrl(
                        "common-app-base-url",
                        "new-finance-page-url"
                    )
                )
            }

            // Same adult split as paypet, with the remit home resource as the browser fallback.
            REMIT_HOST -> if (isAdult) {
                FeatureNavSpecInAppBrowser(
                    landingUrl = parseUrlParam(uri) ?: remitApiRouterAccessor.buildResourceUrl("ngen_remit", "home")
                )
            } else {
                RemitNavSpec(parseUrlParam(uri))
            }

            PAYMENT_HOST -> parsePayment(uri)
            // Ignores the url parameter. The landing page is always the scheme router's order home
            // resource with the fixed cafe-dessert path, shown under the saved pay type.
            ORDER_HOST -> QrNavSpec(
                defaultPayType = PAY_TYPE_SAVED,
                landingUrl = schemeApiRouterAccessor.buildResourceUrl(
                    "scheme",
                    "scheme_order_home",
                    CAFE_DESSERT_ORDER_PATH
                )
            )

            STOCK_HOST -> parseStock(uri)
            // Point and benefit follow the finance pattern, with the new point page as the
            // non-adult fallback.
            POINT_HOST, BENEFIT_HOST -> if (isAdult) {
                BenefitNavSpec(
                    defaultMenuSetting = getDefaultMenuSetting(uri),
                    landingUrl = parseUrlParam(uri),
                    urlLoadType = parseUrlLoadType(uri)
                )
            } else {
                FeatureNavSpecInAppBrowser(
                    landingUrl = parseUrlParam(uri) ?: appBaseApiRouterAccessor.buildResourceUrl(
                        "common-app-base-url",
                        "new-point-page-url"
                    )
                )
            }

            // Same pattern again, falling back to the real estate router's home web resource.
            REAL_ESTATE_HOST -> if (isAdult) {
                RealEstateNavSpec(
                    defaultMenuSetting = getDefaultMenuSetting(uri),
                    landingUrl = parseUrlParam(uri),
                    urlLoadType = parseUrlLoadType(uri)
                )
            } else {
                FeatureNavSpecInAppBrowser(
                    landingUrl = parseUrlParam(uri) ?: realEstateApiRouterAccessor.buildResourceUrl(
                        "realEstate",
    "realEstateHomeWeb"
                    )
                )
            }

            APP_INFO_HOST -> AppInfoNavSpec()
            MPM_HOST -> FeatureNavSpecMpm()
            MENU_SETTING_DEFAULT -> FeatureNavSpecDefaultMenuSetting()
            else -> return null
        }.apply {
            // Only reached for matched menus, because the else branch returns from the function
            // directly. apply keeps the chosen builder as the result.
            parseIdNoList(uri).forEach { addFinishTask(it) }
        }
    }

    /**
     * Yields at most one task: a WarnDiffUserTask carrying the raw idNo value, or an empty list
     * when idNo is absent.
     */
    private fun parseIdNoList(uri: Uri): List<NavFinishTask> {
        return mutableListOf<NavFinishTask>().apply {
            uri.getQueryParameter(ID_NO_KEY)?.let {
                add(NavFinishTask.WarnDiffUserTask(userIdNo = it))
            }
        }
    }

    /**
     * Any exception from the lookup becomes null instead of escaping parseFeature.
     */
    private fun getDefaultMenuSetting(uri: Uri) = kotlin.runCatching {
        uri.getQueryParameter(MENU_SETTING_PARAM_KEY)
    }.getOrNull()

    /**
     * Only subMenuName=notifications picks the notifications screen; a missing or different
     * submenu opens general settings.
     */
    private fun parseAppSettings(uri: Uri): FeatureNavBuilder {
        return when (uri.getQueryParameter(SUB_MENU_NAME_KEY)) {
            NOTIFICATIONS_SUB_MENU -> AppSettingsNotificationsNavSpec()
            else -> AppSettingsNavSpec()
        }
    }

    /**
     * Returns the url only when the whole decoded string matches the WEB_URL pattern and also
     * passes isHttpUrl. A missing or rejected value gives null, which callers treat as no landing
     * page or replace with a router default.
     */
    private fun parseUrlParam(uri: Uri): String? {
        val urlParam = uri.getQueryParameter(URL_KEY) ?: return null
        // getQueryParameter has already decoded the value once, so this second pass removes one
        // more level of encoding; a url percent-encoded twice in the link comes out plain here.
        val decodedUrlParam = URLDecoder.decode(urlParam, "utf-8")
        return decodedUrlParam.takeIf { it.matches(urlPatternRegex) && decodedUrlParam.isHttpUrl }
    }

    /**
     * Dispatches on subMenuName. A missing or unknown submenu yields EmptyFeature rather than
     * null, so parseFeature still returns a builder.
     */
    private fun parsePayment(uri: Uri): FeatureNavBuilder {
        return when (uri.getQueryParameter(SUB_MENU_NAME_KEY)) {
            QR_MENU -> parseQrPayType(uri)
            MEMBERSHIP_MENU -> parseMembership(uri)
            MST_MENU -> parseMst(uri)
            COUPON_MENU -> parseCoupon(uri)
            // Both nearbyMerchant and pay go through the tab and country logic of
            // parseNearbyPayment.
            NEARBY_MERCHANT_SUB_MENU, PAY_MENU -> parseNearbyPayment(uri)
            CURRENCY_CALCULATOR_MENU -> CurrencyCalculatorNavSpec()
            else -> EmptyFeature()
        }
    }

    /**
     * Reads the menu setting directly, without the runCatching wrapper used by
     * getDefaultMenuSetting; url and load type come from the shared helpers.
     */
    private fun parseStock(uri: Uri): FeatureNavBuilder {
        return StockNavSpec(
            defaultMenuSetting = uri.getQueryParameter(MENU_SETTING_PARAM_KEY),
            landingUrl = parseUrlParam(uri),
            urlLoadType = parseUrlLoadType(uri)
        )
    }

    /**
     * Maps subMenuName to one landing flag. powerOptimizationSetting and manage each set their own
     * flag, and anything else gives a plain TransportNavSpec.
     */
    private fun parseTransport(uri: Uri): FeatureNavBuilder {
        return when (uri.getQueryParameter(SUB_MENU_NAME_KEY)) {
            POWER_OPTIMIZATION_SUB_MENU -> {
                TransportNavSpec(landToPowerOptimizationSetting = true)
            }

            MANAGE_SUB_MENU -> {
                TransportNavSpec(landToManage = true)
            }

            else -> {
                TransportNavSpec()
            }
        }
    }

    /**
     * A missing parameter reaches parse as null. If parse throws for any input, the load type
     * falls back to Redirect.
     */
    private fun parseUrlLoadType(uri: Uri): UrlLoadType {
        return kotlin.runCatching {
            UrlLoadType.parse(uri.getQueryParameter(URL_LOAD_TYPE_KEY))
        }.getOrDefault(UrlLoadType.Redirect)
    }

    /**
     * A missing couponType becomes none and a missing index becomes 0. modelId is passed on as
     * given, but immersive is true only when it is all digits: 123 gives true, while 12a or an
     * absent id gives false.
     */
    private fun parseCoupon(uri: Uri): FeatureNavBuilder {
        val couponType = uri.getQueryParameter(COUPON_TYPE_KEY) ?: "none"
        val modelId = uri.getQueryParameter(MODEL_ID_KEY)
        val index = uri.getQueryParameter(INDEX_KEY) ?: "0"
        val defaultMenuSetting = uri.getQueryParameter(MENU_SETTING_PARAM_KEY)
        val landingUrl = parseUrlParam(uri)
        return CouponNavSpec(
            defaultCouponType = couponType,
            defaultCouponId = modelId,
            defaultCouponBarcodeIndex = index,
            immersive = modelId != null && modelId.matches(
                digitRegex
            ),
            defaultMenuSetting = defaultMenuSetting,
            landingUrl = landingUrl
        )
    }

    /**
     * A digits-only modelId, checked against the whole string, becomes defaultMembershipSeq; for
     * example 42 gives 42L. Any other or missing id leaves the sequence unset but keeps the menu
     * setting and url.
     */
    private fun parseMembership(uri: Uri): FeatureNavBuilder {
        val modelId = uri.getQueryParameter(MODEL_ID_KEY)
        val defaultMenuSetting = uri.getQueryParameter(MENU_SETTING_PARAM_KEY)
        val landingUrl = parseUrlParam(uri)
        return if (modelId != null && modelId.matches(digitRegex)) {
            FeatureNavSpecMembership(
                defaultMembershipSeq = modelId.toLong(),
                defaultMenuSetting = defaultMenuSetting,
                landingUrl = landingUrl
            )
        } else {
            FeatureNavSpecMembership(
                defaultMenuSetting = defaultMenuSetting,
                landingUrl = landingUrl
            )
        }
    }

    /**
     * Reached from parsePayment with subMenuName=mst, or from parseByTab when the MST tab is
     * chosen; on the parseByTab path subMenuName may be nearbyMerchant.
     */
    private fun parseMst(uri: Uri): FeatureNavBuilder {
        val modelId = uri.getQueryParameter(MODEL_ID_KEY)
        // Can only be true on the parseByTab path, because the mst submenu route arrives with
        // subMenuName=mst.
        val isNearbyMerchantOpenRequested =
            uri.getQueryParameter(SUB_MENU_NAME_KEY) == NEARBY_MERCHANT_SUB_MENU
        val action = uri.getQueryParameter(ACTION_KEY)
        // A nearby merchant request suppresses the landing url, so the two never travel together.
        val landingUrl =
            if (isNearbyMerchantOpenRequested) {
                null
            } else {
                parseUrlParam(uri)
            }

        // These four actions return their own spec at once, ignoring modelId, url and menu
        // setting. Any other action continues below and is passed on to FeatureNavSpecMst.
        if (action != null) {
            when (action) {
                "activateSpay" -> return FeatureNavSpecMstActivateSpay()
                "showManagingCard" -> return SpayManagingCardNavSpec()
                "showAddingCard" -> return SpayAddingCardNavSpec()
                "updateSpay" -> return SpayUpdateNavSpec()
            }
        }
        val defaultMenuSetting = uri.getQueryParameter(MENU_SETTING_PARAM_KEY)

        // An alphanumeric modelId takes precedence over showPointDetails. For example,
        // modelId=ab12 with action=showPointDetails selects card ab12, not the point entry.
        if (modelId != null && modelId.matches(alphanumericRegex)) {
            return FeatureNavSpecMst(
                defaultCardCid = modelId,
                action = action,
                requestOpeningNearbyMerchant = isNearbyMerchantOpenRequested,
                defaultMenuSetting = defaultMenuSetting,
                landingUrl = landingUrl
            )
        } else if (action == "showPointDetails") {
            // Without a usable modelId, showPointDetails selects the point entry as the card cid.
            return FeatureNavSpecMst(
                defaultCardCid = PAY_TYPE_POINT,
                action = action,
                requestOpeningNearbyMerchant = isNearbyMerchantOpenRequested,
                defaultMenuSetting = defaultMenuSetting,
                landingUrl = landingUrl
            )
        }
        // Fallback drops the action and selects no card.
        return FeatureNavSpecMst(
            requestOpeningNearbyMerchant = isNearbyMerchantOpenRequested,
            defaultMenuSetting = defaultMenuSetting,
            landingUrl = landingUrl
        )
    }

    /**
     * Used for subMenuName=qr, where a missing payType means saved. Because subMenuName is qr
     * here, buildPayFeature never sets requestOpeningNearbyMerchant on this path.
     */
    public fun parseQrPayType(uri: Uri): FeatureNavBuilder {
        return uri.getQueryParameter(PAY_TYPE_KEY)?.let { payType ->
            buildPayFeature(payType = payType, uri = uri)
        } ?: buildPayFeature(payType = PAY_TYPE_SAVED, uri = uri)
    }

    /**
     * Handles the nearbyMerchant and pay submenus, and the order of steps matters. defaultPay is
     * settled first, then the tab for the refreshed country is chosen, and only then is payType
     * validated. As a result, a missing or unknown payType falls back to the tab, while a known
     * one is built directly.
     */
    private fun parseNearbyPayment(uri: Uri): FeatureNavBuilder {
        val payType = uri.getQueryParameter(PAY_TYPE_KEY)
        if(payType == PAY_TYPE_DEFAULT) {
            // For a domestic default country, defaultPay follows the stored domestic tab. The true
            // flag keeps defaultPay rather than saved when that tab is not MST.
            if(payAppCountryMediator.getDefaultCountry().isDomestic)
                return parseByTab(uri, appCommonPreferenceRepository.getDefaultPaymentTab(), true)
            return buildPayFeature(PAY_TYPE_DEFAULT, uri)
        }

        // Picks the stored domestic or overseas tab according to the refreshed country.
        val tabType =
            if (payAppCountryMediator.refreshCountry().isDomestic) {
                appCommonPreferenceRepository.getDefaultPaymentTab()
            } else {
                appCommonPreferenceRepository.getDefaultOverseasPaymentTab()
            }
        if (payType == null) {
            return parseByTab(uri, tabType)
        }

        // Matching is exact and case-sensitive: NPAY is not npay and falls back to the tab.
        // defaultPay is in the list but has already been handled above.
        if (!paymentTypes.any { payType == it }) {
            return parseByTab(uri, tabType)
        }

        // saved is a listed type but is refused on this path, with a warning and an EmptyFeature.
        if (payType == PAY_TYPE_SAVED) {
            Logger.warn("payType saved is invalid payType. uri: $uri")
            return EmptyFeature()
        }
        return buildPayFeature(payType, uri)
    }

    /**
     * Shared builder for every pay-type path. It reads the common query values once. A
     * nearbyMerchant submenu clears the landing url, and an unknown payType gives EmptyFeature.
     */
    private fun buildPayFeature(payType: String, uri: Uri): FeatureNavBuilder {
        // equals on the nullable value is null-safe, so a missing subMenuName simply gives false.
        val requestOpeningNearbyMerchant = uri.getQueryParameter(SUB_MENU_NAME_KEY)
            .equals(NEARBY_MERCHANT_SUB_MENU)
        val action = uri.getQueryParameter(ACTION_KEY)
        val modelId = uri.getQueryParameter(MODEL_ID_KEY)
        val country = uri.getQueryParameter(COUNTRY_KEY)
        val defaultMenuSetting = uri.getQueryParameter(MENU_SETTING_PARAM_KEY)

        val landingUrl =
            if (requestOpeningNearbyMerchant) {
                null
            } else {
                parseUrlParam(uri)
            }

        return when (payType) {
            PAY_TYPE_NPAY -> {
                // Listed actions return straight out of the function. Any other action, or none,
                // falls through to card selection by modelId below; for example,
                // action=showBarcode with npay is not listed and ends in the modelId branch.
                when (action) {
                    "showManagingCard" -> return ManagingCardNavSpec()
                    "showAddingCard" -> return AddingCardNavSpec()
                    "showQRCode" -> return if (modelId?.matches(alphanumericRegex) == true) {
                        // An alphanumeric modelId is passed as the card cid alongside the QR code
                        // request.
                        QrNavSpec(
                            defaultPayType = PAY_TYPE_NPAY,
                            defaultShowingCodeType = action,
                            defaultCardCid = modelId,
                            requestOpeningNearbyMerchant = requestOpeningNearbyMerchant,
                            landingUrl = landingUrl,
                            defaultMenuSetting = defaultMenuSetting
                        )
                    } else {
                        QrNavSpec(
                            defaultPayType = PAY_TYPE_NPAY,
                            defaultShowingCodeType = action,
                            requestOpeningNearbyMerchant = requestOpeningNearbyMerchant,
                            landingUrl = landingUrl
                        )
                    }

                    "showPointDetails" -> {
                        // As on the MST path, point details use the point entry as the card cid
                        // whatever modelId holds.
                        return QrNavSpec(
                            defaultPayType = PAY_TYPE_NPAY,
                            defaultShowingCodeType = action,
                            defaultCardCid = PAY_TYPE_POINT,
                            requestOpeningNearbyMerchant = requestOpeningNearbyMerchant,
                            landingUrl = landingUrl,
                            defaultMenuSetting = defaultMenuSetting
                        )
                    }
                }

                // cid로 카드를 선택해준다.
                if (modelId?.matches(alphanumericRegex) == true) {
                    QrNavSpec(
                        defaultPayType = PAY_TYPE_NPAY,
                        defaultCardCid = modelId,
                        requestOpeningNearbyMerchant = requestOpeningNearbyMerchant,
                        landingUrl = landingUrl,
                        defaultMenuSetting = defaultMenuSetting
                    )
                } else {
                    QrNavSpec(
                        defaultPayType = PAY_TYPE_NPAY,
                        requestOpeningNearbyMerchant = requestOpeningNearbyMerchant,
                        landingUrl = landingUrl,
                        defaultMenuSetting = defaultMenuSetting
                    )
                }
            }

            // Only these three pay types carry the country parameter into the spec.
            PAY_TYPE_GLN, PAY_TYPE_ALIPAY, PAY_TYPE_UNIONPAY -> {
                //해외 결제일 경우엔 action이 존재할 경우, cid로 카드를 선택하지 않고
                //action으로 카드를 선택해준다.
                if (action == "showQRCode" || action == "showBarcode") {
                    // convertSelbeLorTypeKey returns these three values unchanged, so
                    // defaultPayType equals payType here.
                    QrNavSpec(
                        defaultPayType = payType.convertSelbeLorTypeKey(),
                        defaultShowingCodeType = action,
                        requestOpeningNearbyMerchant = requestOpeningNearbyMerchant,
                        country = country,
                        landingUrl = landingUrl,
                        defaultMenuSetting = defaultMenuSetting
                    )
                } else {
                    QrNavSpec(
                        defaultPayType = payType.convertSelbeLorTypeKey(),
                        requestOpeningNearbyMerchant = requestOpeningNearbyMerchant,
                        country = country,
                        landingUrl = landingUrl,
                        defaultMenuSetting = defaultMenuSetting
                    )
                }
            }
            // modelId is not pattern-checked here. Any non-empty value switches the pay type to
            // npay and becomes the card cid, while null or empty keeps saved; for example,
            // modelId= with no value gives saved with an empty cid.
            PAY_TYPE_SAVED -> {
                val payTypeKey = if (modelId.isNullOrEmpty()) {
                    PAY_TYPE_SAVED
                } else {
                    PAY_TYPE_NPAY
                }
                QrNavSpec(
                    defaultPayType = payTypeKey,
                    defaultShowingCodeType = action,
                    defaultCardCid = modelId,
                    requestOpeningNearbyMerchant = requestOpeningNearbyMerchant,
                    landingUrl = landingUrl,
                    defaultMenuSetting = defaultMenuSetting
                )
            }

            PAY_TYPE_DEFAULT -> {
                // Clears the stored overseas country and tab before building, a preference side
                // effect that the other branches lack.
                appCommonPreferenceRepository.setLastOverseasCountryAndTab(null)
                QrNavSpec(
                    defaultPayType = PAY_TYPE_DEFAULT,
                    defaultShowingCodeType = action,
                    defaultCardCid = modelId,
                    requestOpeningNearbyMerchant = requestOpeningNearbyMerchant,
                    landingUrl = landingUrl,
                    defaultMenuSetting = defaultMenuSetting
                )
            }
            else -> EmptyFeature()
        }
    }

    /**
     * Public entry that turns a stored default tab into a spec. The MST tab goes to parseMst, and
     * every other tab goes to buildPayFeature with defaultPay when isDefaultPayType is true and
     * saved otherwise.
     */
    public fun parseByTab(
        uri: Uri,
        defaultTab: DefaultPaymentTab,
        isDefaultPayType : Boolean = false
    ): FeatureNavBuilder {
        return when (defaultTab) {
            DefaultPaymentTab.MST -> parseMst(uri)
            else -> buildPayFeature((if(isDefaultPayType) PAY_TYPE_DEFAULT else PAY_TYPE_SAVED), uri)
        }
    }

    /**
     * Any value outside the three overseas types maps to npay; buildPayFeature only calls this
     * with those three.
     */
    private fun String.convertSelbeLorTypeKey(): String = when (this) {
        PAY_TYPE_ALIPAY -> PAY_TYPE_ALIPAY
        PAY_TYPE_UNIONPAY -> PAY_TYPE_UNIONPAY
        PAY_TYPE_GLN -> PAY_TYPE_GLN
        else -> PAY_TYPE_NPAY
    }

    /**
     * matches tests the whole string, so these lazy regexes reject a value with any extra
     * character; for example, 12 3 fails digitRegex.
     */
    private val digitRegex: Regex by lazy { "[0-9]+".toRegex() }
    private val alphanumericRegex: Regex by lazy { "[A-Za-z0-9]+".toRegex() }
    /**
     * Android's WEB_URL pattern, converted to a Kotlin Regex for the full-string check in
     * parseUrlParam.
     */
    private val urlPatternRegex: Regex by lazy { PatternsCompat.WEB_URL.pattern().toRegex() }

    companion object {

        /**
         * Mostly menuName values, but pay, membership, coupon, mst, qr and currencyCalculator are
         * compared against subMenuName in parsePayment.
         */
        const val NOTI_LIST_MENU = "notiList"
        const val APP_SETTINGS_MENU = "appSettings"
        const val VACCINE_MENU = "vaccine"
        const val TRANSPORT_MENU = "transport"
        const val CARD_MANAGEMENT_MENU = "cardManagement"
        const val MY_WALLET_MENU = "myWallet"
        const val PAYPET_MENU = "paypet"
        const val PAY_MENU = "pay"
        const val MEMBERSHIP_MENU = "membership"
        const val COUPON_MENU = "coupon"
        const val MST_MENU = "mst"
        const val QR_MENU = "qr"
        const val MANAGE_SUB_MENU = "manage"
        const val POWER_OPTIMIZATION_SUB_MENU = "powerOptimizationSetting"
        const val NEARBY_MERCHANT_SUB_MENU = "nearbyMerchant"
        const val NOTIFICATIONS_SUB_MENU = "notifications"
        const val CURRENCY_CALCULATOR_MENU = "currencyCalculator"
        /**
         * Matched as a menuName value; MENU_SETTING_PARAM_KEY holds the same text but is used as a
         * query key.
         */
        const val MENU_SETTING_DEFAULT = "defaultMenuSetting"

        /**
         * Values accepted in payType, compared exactly.
         */
        const val PAY_TYPE_NPAY = "npay"
        const val PAY_TYPE_UNIONPAY = "unionpay"
        const val PAY_TYPE_ALIPAY = "alipay"
        const val PAY_TYPE_GLN = "gln"
        const val PAY_TYPE_SAVED = "saved"
        const val PAY_TYPE_DEFAULT = "defaultPay"
        /**
         * Never read from payType; it is only used as the card cid for point details.
         */
        private const val PAY_TYPE_POINT = "point"

        /**
         * Query parameter names read from the URI.
         */
        const val MENU_NAME_KEY = "menuName"
        const val SUB_MENU_NAME_KEY = "subMenuName"
        const val ACTION_KEY = "action"
        const val PAY_TYPE_KEY = "payType"
        const val COUPON_TYPE_KEY = "couponType"
        const val MODEL_ID_KEY = "modelId"
        const val INDEX_KEY = "index"
        const val COUNTRY_KEY = "country"
        const val NATION_TYPE_KEY = "nationType"
        const val GROUP_ID_KEY = "groupId"
        const val OPTIONS_KEY = "options"
        const val ID_NO_KEY = "idNo"
        const val URL_KEY = "url"
        const val MENU_SETTING_PARAM_KEY = "defaultMenuSetting"
        const val URL_LOAD_TYPE_KEY = "urlLoadType"

        /**
         * Passed as the third argument of the order home resource lookup; it carries its own query
         * string.
         */
        const val CAFE_DESSERT_ORDER_PATH = "list?where=m&smartOrderParentGroup=cafedessert&level=bottom"

        /**
         * SCHEME_HOST names the scheme itself, while the other HOST constants are matched as
         * menuName values.
         */
        const val SCHEME_HOST = "showservicemenu"
        const val FINANCE_HOST = "finance"
        const val MY_ASSET_HOST = "myasset"
        const val REMIT_HOST = "remit"
        const val PAYMENT_HOST = "payment"
        const val ORDER_HOST = "order"
        const val STOCK_HOST = "stock"
        const val POINT_HOST = "point"
        const val BENEFIT_HOST = "benefit"
        const val REAL_ESTATE_HOST = "realestate"

        const val APP_INFO_HOST = "appInfo"
        const val MPM_HOST = "mpm"
    }

    /**
     * Only read during parsing, after construction, and used solely to decide whether payType is
     * known in parseNearbyPayment.
     */
    private val paymentTypes = listOf(
        PAY_TYPE_NPAY,
        PAY_TYPE_UNIONPAY,
        PAY_TYPE_ALIPAY,
        PAY_TYPE_GLN,
        PAY_TYPE_SAVED,
        PAY_TYPE_DEFAULT
    )
}
