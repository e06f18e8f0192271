/*
 * Maps screens and events of the app to the path strings used in Lcs page URLs, and provides
 * helpers that build such strings. Each entry's code is a slash-separated path relative to
 * urlBase, and pageUrlOf joins the two. stockRankCode builds stock ranking paths that no fixed
 * entry covers.
 */
package com.pririnor.payapp.common.analytics.lcs.data

/**
 * Only the code string goes into URLs, and it does not always match the entry name. For example,
 * bizWalletCamera sends "wallet/camera" and onSiteCouponCodeDefault sends
 * "offcoupon/code/default".
 */
enum class LcsCode(val code: String) {
    version("version"),
    cpmLock("cpm/lock"),
    mpmCamera("mpm/camera"),
    bizWalletCamera("wallet/camera"),
    cpmNaverpayCodeDefault("cpm/naverpay/code/default"),
    cpmNaverpayCodeEnlarged("cpm/naverpay/code/enlarged"),
    cpmNaverpayList("cpm/naverpay/list"),
    cpmNaverpayOpenbank("cpm/naverpay/openbank"),
    cpmNaverpayLegalRepre("cpm/naverpay/legalRepre"),
    cpmNaverpayComplete("cpm/naverpay/complete"),
    cpmNaverpayFail("cpm/naverpay/fail"),
    cpmNaverpayUsimFail("cpm/naverpay/usim/fail"),
    cpmNaverpayUsimAbsence("cpm/naverpay/usim/absence"),
    cpmNaverpayUsimNotMatched("cpm/naverpay/usim/notmatched"),
    /**
     * The overseas entries use the path segment overseascpm, while their names only say Overseas.
     */
    cpmOverseasDefault("cpm/overseascpm/code/default"),
    cpmOverseasEnlarged("cpm/overseascpm/code/enlarged"),
    cpmOverseasComplete("cpm/overseascpm/complete"),
    cpmOverseasFail("cpm/overseascpm/fail"),
    cpmSamsungpayList("cpm/samsungpay/list"),
    cpmSamsungpayCode("cpm/samsungpay/code/default"),
    cpmSamsungpayComplete("cpm/samsungpay/complete"),
    /**
     * Draw results nest under complete, so each payment flow has complete, complete/completedraw
     * and complete/completedraw/bonus as separate paths.
     */
    cpmSamsungpayCompleteDraw("cpm/samsungpay/complete/completedraw"),
    cpmSamsungpayCompleteDrawBonus("cpm/samsungpay/complete/completedraw/bonus"),
    cpmSamsungpayFail("cpm/samsungpay/fail"),
    cpmSamsungpayUsimFail("cpm/samsungpay/usim/fail"),
    cpmSamsungpayUsimAbsence("cpm/samsungpay/usim/absence"),
    cpmSamsungpayUsimNotMatched("cpm/samsungpay/usim/notmatched"),
    /**
     * Nudge entries put an ad segment under their flow's complete path rather than using a nudge
     * segment.
     */
    cpmNudgeNaverpay("cpm/naverpay/complete/ad"),
    cpmNudgeOverseas("cpm/overseascpm/complete/ad"),
    cpmPaymentHistoryFilter("cpm/paymenthistory/filter"),
    cpmPaymentHistoryStoreUp("cpm/paymenthistory/store/up"),
    cpmPaymentHistoryStore("cpm/paymenthistory/store"),
    cpmPaymentHistoryCashFlowModule("cpm/paymenthistory/cashflowmodule"),
    cpmPaymentHistoryPersonalizedAdsModule("cpm/paymenthistory/personalizedadsmodule"),
    cpmPaymentHistorySearchResult("cpm/paymenthistory/search/result"),
    cpmNudgeSamsungPay("cpm/samsungpay/complete/ad"),
    cpmRightAwayPay("cpm/rightawaypay"),
    cpmNaverpayCompleteDraw("cpm/naverpay/complete/completedraw"),
    cpmNaverpayCompleteDrawBonus("cpm/naverpay/complete/completedraw/bonus"),
    cpmOverseasCompleteDraw("cpm/overseascpm/complete/completedraw"),
    cpmOverseasCompleteDrawBonus("cpm/overseascpm/complete/completedraw/bonus"),
    membershipCodeDefault("membership/code/default"),
    membershipCodeEnlarged("membership/code/enlarged"),
    membershipCodeList("membership/list"),
    ecouponCodeDefault("ecoupon/code/default"),
    ecouponCodeEnlarged("ecoupon/code/enlarged"),
    ecouponCodeList("ecoupon/list"),
    onSiteCouponCodeDefault("offcoupon/code/default"),
    onSiteCouponCodeEnlarged("offcoupon/code/enlarged"),
    couponOffpayCouponList("offcoupon/list"),
    /**
     * This code is the same as ecouponCodeList's, so a code string alone cannot tell these two
     * entries apart.
     */
    couponOtherCouponList("ecoupon/list"),
    authCheck("auth/check"),
    authBiometric("auth/biometric"),
    inbox("inbox"),
    stockHomeOnbiarding("stock/home/onboarding"),
    stockHomeRecent("stock/home/recent"),
    stockHomeMy("stock/home/my"),
    stockHomeIndex("stock/home/index"),
    /**
     * Fixed entries exist only for kor and usa. Deeper paths under stock/rank come from
     * stockRankCode.
     */
    stockRankKor("stock/rank/kor"),
    stockRankUsa("stock/rank/usa"),
    landMy("land/my"),
    /**
     * The app launch codes share the app/launch prefix, and appLaunchMyWallet further down uses it
     * too.
     */
    appLaunchLoading("app/launch/loading"),
    appLaunchLoadingYouth("app/launch/loading/youth"),
    appLaunchStock("app/launch/stock"),
    appLaunchRealEstate("app/launch/land"),
    manageCards("card/manage"),
    settingStartBanner("setting/start/banner"),
    onboardingLogin("onboarding/login"),
    onboardingLoginInfo("onboarding/loginInfo"),
    onboardingDeviceCert("onboarding/deviceCert"),
    onboardingComplete("onboarding/complete"),
    onboardingPhonePermission("onboarding/phonepermission"),

    /**
     * The flex window entries repeat the per-provider code, cardlist, accountlist and complete
     * flows under a flexwindow prefix instead of cpm.
     */
    flexNaverPayCode("flexwindow/naverpay/code"),
    flexNaverPayCardlist("flexwindow/naverpay/cardlist"),
    flexNaverPayAccountList("flexwindow/naverpay/accountlist"),
    flexNaverPayComplete("flexwindow/naverpay/complete"),
    flexNaverPayCompleteDraw("flexwindow/naverpay/complete/completedraw"),
    flexNaverPayCompleteDrawBonus("flexwindow/naverpay/complete/completedraw/bonus"),
    flexSamsungpayCode("flexwindow/samsungpay/code"),
    flexSamsungpayCardlist("flexwindow/samsungpay/cardlist"),
    flexSamsungpayAccountList("flexwindow/samsungpay/accountlist"),
    flexSamsungpayComplete("flexwindow/samsungpay/complete"),
    flexSamsungpayCompleteDraw("flexwindow/samsungpay/complete/completedraw"),
    flexSamsungpayCompleteDrawBonus("flexwindow/samsungpay/complete/completedraw/bonus"),
    flexPasscode("flexwindow/passcode"),

    /*vaccine 관련 lcs code*/
    vaccineLoading("vaccine/loading"),
    /**
     * The vaccine result codes all sit under vaccine/result. warning/solved nests under warning,
     * and danger is declared last in the enum.
     */
    vaccineResultSafe("vaccine/result/safe"),
    vaccineResultWarning("vaccine/result/warning"),
    vaccineResultWarningSolved("vaccine/result/warning/solved"),
    /**
     * The youth wallet ("my wallet") home and its modules.
     */
    myWallet("mywallet"),
    /**
     * This entry sits in the wallet block but uses the app/launch prefix, not mywallet.
     */
    appLaunchMyWallet("app/launch/mywallet"),
    walletFavoriteFriend("mywallet/favoritefriend"),
    walletAllowanceInput("mywallet/allowance/input"),
    walletAllowanceMessage("mywallet/allowance/message"),
    walletAllowanceComplete("mywallet/allowance/complete"),
    walletDutchInput("mywallet/dutch/input"),
    walletDutchSplit("mywallet/dutch/split"),
    walletDutchMessage("mywallet/dutch/message"),
    walletDutchComplete("mywallet/dutch/complete"),
    walletDutchCompleteHistory("mywallet/dutch/complete/history"),
    vaccineResultDanger("vaccine/result/danger");

    companion object {
        /**
         * Every code here has no leading slash, and pageUrlOf adds the one separating slash after
         * this base.
         */
        const val urlBase = "client://npay.app"

        /**
         * Only the nation code is lower-cased, not the event key. stockRankCode("USA", "Top")
         * gives "stock/rank/usa/Top". The result is a path, so pass it to pageUrlOf to get a full
         * URL.
         */
        fun stockRankCode(nationCode: String, eventKey: String): String = "stock/rank/${nationCode.lowercase()}/$eventKey"

        /** The page URL an LCS code is sent under, e.g. "onboarding/login" gives "$urlBase/onboarding/login". */
        fun pageUrlOf(code: String): String = "$urlBase/$code"
    }

}
