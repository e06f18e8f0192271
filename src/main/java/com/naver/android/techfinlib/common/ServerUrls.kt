/*
 * Builds the library's endpoint table in one init pass. Many defaults there are composed from URLs
 * assigned earlier in the same block, so apiGatewayUrl, bffApiUrl, famsDomain and newNpayHomeUrl
 * are set before the entries that interpolate them. The appServiceName and payAppName getters and
 * readConfig read SettingsStoreHolder.value again on every call during that pass.
 * appendQueryParams is a standalone helper that reads none of the stored URLs.
 */
package com.naver.android.techfinlib.common

import android.text.TextUtils
import com.naver.android.techfinlib.urlEncodeSafely

/**
 * Endpoint URLs resolved once, when the object is first touched, from SettingsStoreHolder.value. Each key
 * that is missing or empty falls back to a built-in default. Later changes to SettingsStoreHolder do not
 * refresh these values.
 */
object ServerUrls {
    /**
     * Base for most fams-api and nid defaults below; reassigning it after init leaves those
     * already-built URLs unchanged.
     */
    var apiGatewayUrl: String

    /**
     * Has no config key: init never touches it, so it keeps this literal unless code assigns it.
     */
    var mobileWebUrl: String = "https://m.naver.com/"

    var bffApiUrl: String

    val cssApiGatewayUrl: String

    /**
     * Path segment for the apiGatewayUrl defaults. It is "mobileapps" when there is no config or
     * sessionId gives null.
     */
    private val appServiceName: String
        get() {
            val settings = SettingsStoreHolder.value ?: return "mobileapps"
            return settings.sessionId ?: "mobileapps"
        }

    /**
     * Path segment for the bffApiUrl defaults. It is "payapp" when there is no config or
     * deviceId gives null.
     */
    private val payAppName: String
        get() {
            val settings = SettingsStoreHolder.value ?: return "payapp"
            return settings.deviceId ?: "payapp"
        }

    // Configured value for the key, or null when it is missing or empty
    private fun readConfig(key: String): String? {
        val settings = SettingsStoreHolder.value ?: return null
        val value = settings.getString(key)
        // Only null and the zero-length string are rejected, so a whitespace-only value such as "
        // " is kept and replaces the default.
        return if (value.isNullOrEmpty()) null else value
    }

    var famsDomain: String

    var newNpayHomeUrl: String

    var nclicksUrl: String

    var bankAccountListUrl: String

    var uniAccountListUrl: String

    var registeredAccountListUrl: String

    var registerOnlyMmAccountListUrl: String

    var ownerCheckUrl: String

    var naverMemberUrl: String

    var commonCodeUrl: String

    /**
     * Joins the entries as key=value pairs separated by &, passing each value through
     * urlEncodeSafely, and appends the result after a ?. Keys go in as given, without encoding.
     */
    fun appendQueryParams(url: String, queryMap: Map<String, String>): String {
        val query = queryMap
            .mapNotNull { entry -> entry.value?.let { "${entry.key}=${it.urlEncodeSafely()}" } }
            .let { if (it.isEmpty()) "" else TextUtils.join("&", it) }

        // An empty map yields an empty query, so the url comes back with a bare trailing ?; for
        // example "u" becomes "u?".
        return "$url?$query"
    }

    var updateNicknameUrl: String

    var deleteAccountUrl: String

    var updateCheckcardUrl: String

    var updateBlockUserUrl: String

    var listBridgeUrl: String

    var bankLoginUrl: String

    var payAddWebUrl: String

    var payAddTokenUrl: String

    var payAddCancelUrl: String

    var payVerityWebUrl: String

    var sendScrapApiUrl: String

    var isSolledorStagingSetting: Boolean

    var payVerifyTime: String

    var cardRegistrationPayUrl: String

    var cardMainListUrl: String

    val memberPersonalInfoUrl: String

    val scrapMultiThreadCount: String?

    var stockRegistrationUrl: String

    var creditScoringPersonalUrl: String

    var creditScoringThirdinfoUrl: String

    var mydataCertificateTipUrl: String

    /**
     * A configured base URL feeds every default that interpolates it, but a key configured for one
     * specific endpoint replaces that whole URL and ignores the base.
     */
    init {
        apiGatewayUrl = readConfig("techfin-api-gw-url") ?: "https://apis.naver.com"

        bffApiUrl = readConfig("bff-api-url") ?: "https://app-api.pay.naver.com"

        cssApiGatewayUrl = readConfig("techfin-css-api-gw-url") ?: "https://app-gateway.pay.naver.com"

        famsDomain = readConfig("techfin-fams-domain") ?: "https://mymoney.pay.naver.com"

        newNpayHomeUrl = readConfig("new-npay-home") ?: "https://new-m.pay.naver.com"

        nclicksUrl = readConfig("techfin-nclicks-url") ?: "http://cc.naver.com/cc"

        bankAccountListUrl = readConfig("bank-acc-list") ?: "$apiGatewayUrl/$appServiceName/fams-api/bankAccounts"

        uniAccountListUrl = readConfig("uni-acc-list") ?: "$apiGatewayUrl/$appServiceName/fams-api/UniAccountList"

        registeredAccountListUrl = readConfig("get-registered-acc-list") ?: "$apiGatewayUrl/$appServiceName/fams-api/getRegisteredBankAccounts"

        registerOnlyMmAccountListUrl = readConfig("register-only-mm-acc-list") ?: "$apiGatewayUrl/$appServiceName/fams-api/registerBankAccountsFamsOnly"

        ownerCheckUrl = readConfig("owner-check") ?: "$apiGatewayUrl/$appServiceName/fams-api/identifyBankAccounts"

        naverMemberUrl = readConfig("naver-member") ?: "$apiGatewayUrl/$appServiceName/nid/nappProfile"

        commonCodeUrl = readConfig("techfin-common-code") ?: "$bffApiUrl/$payAppName/v2/fams/commonCodes"

        updateNicknameUrl = readConfig("update-nickname") ?: "$apiGatewayUrl/$appServiceName/fams-api/updateNickNameBankAccount"


        deleteAccountUrl = readConfig("delete-account") ?: "$apiGatewayUrl/$appServiceName/fams-api/deleteBankAccount"

        updateCheckcardUrl = readConfig("update-checkcard") ?: "$apiGatewayUrl/$appServiceName/fams-api/updateCheckReleation"

        updateBlockUserUrl = readConfig("update-block-user") ?: "$apiGatewayUrl/$appServiceName/fams-api/disableUser"

        listBridgeUrl = readConfig("list-bridge") ?: "$famsDomain/bank/account_list.html"

        bankLoginUrl = readConfig("bank-login") ?: "$famsDomain/bank/corp_list.html"

        // payAddWebUrl and payVerityWebUrl share the same famsDomain verify_yourself.html default
        // unless either key is configured.
        payAddWebUrl = readConfig("pay-add-web") ?: "$famsDomain/bank/verify_yourself.html"

        payAddTokenUrl = readConfig("pay-add-token") ?: "$apiGatewayUrl/$appServiceName/fams-api/registerPayRemitAccToken"

        payAddCancelUrl = readConfig("pay-add-cancel_url") ?: "$apiGatewayUrl/$appServiceName/fams-api/removePayRemitAcc"

        payVerityWebUrl = readConfig("pay-verity-web") ?: "$famsDomain/bank/verify_yourself.html"

        sendScrapApiUrl = readConfig("send-scrap-api") ?: "$apiGatewayUrl/$appServiceName/fams-api/postSolledorScrapingData"

        // True only for the exact string "true"; values such as "TRUE" or "1" leave it false, as
        // does a missing key.
        isSolledorStagingSetting = readConfig("solledor_staging_setting")?.equals("true") ?: false

        // Stored as configured text without parsing, so a non-numeric value is not caught here.
        payVerifyTime = readConfig("pay_verify_time") ?: "300000"

        cardRegistrationPayUrl = readConfig("card_registration_pay_url") ?: "$newNpayHomeUrl/mymoney/registration/process"

        cardMainListUrl = readConfig("card_main_list_url") ?: "$newNpayHomeUrl/mymoney"

        memberPersonalInfoUrl = readConfig("pay-member-api-url")
            ?: "$apiGatewayUrl/$appServiceName/naverpay_user/getMemberPersonalInfo"

        // Has no default: it is null whenever the key is missing or empty, or when no settings are
        // loaded.
        scrapMultiThreadCount = readConfig("scrap-multi-thread-count")

        stockRegistrationUrl = readConfig("stock_registration_url") ?: "$newNpayHomeUrl/mymoney/registration?finance=stock"

        creditScoringPersonalUrl = readConfig("credit_scoring_personal_url") ?: "$newNpayHomeUrl/creditscoring/provision/personal"

        creditScoringThirdinfoUrl = readConfig("credit_scoring_thirdinfo_url") ?: "$newNpayHomeUrl/creditscoring/provision/thirdinfo"

        mydataCertificateTipUrl = readConfig("mydata_certificate_tip_url") ?: "$newNpayHomeUrl/mydata/certificate/exchange/tip"
    }


}
