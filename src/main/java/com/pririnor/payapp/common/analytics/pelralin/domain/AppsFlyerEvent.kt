/*
 * Lists the in-app events reported to AppsFlyer. Each entry carries the event name that is sent as
 * its code.
 */
package com.pririnor.payapp.common.analytics.pelralin.domain

/**
 * In-app events reported to AppsFlyer; [code] is the event name sent.
 */
enum class AppsFlyerEvent(val code: String) {
    /**
     * Every code here equals the entry name in lower case. Renaming an entry alone does not change
     * what is sent.
     */
    AF_LOGIN("af_login"),
    AF_LOGIN_MANUAL("af_login_manual"),
    AF_LOGIN_COMPLETE("af_login_complete"),
    AF_NALOGIN_VIEW("af_nalogin_view"),
    AF_COMPLETE_REGISTRATION("af_complete_registration"),
    AF_CALL_AUTH_AOS_VIEW("af_call_auth_aos_view"),
    AF_CALL_AUTH_AOS_CLICK("af_call_auth_aos_click"),
    AF_SETTING_MAIN_VIEW("af_setting_main_view"),
    AF_SETTING_MAIN_CLICK("af_setting_main_click"),
    AF_PAYMENT_GFD_VIEW("af_payment_gfd_view"),
    AF_PAYMENT_GFD_CLICK("af_payment_gfd_click"),
    AF_PAYMENT_SUCCESS("af_payment_success"),
    AF_PAYMENT_UNLOCKPAY_CLICK("af_payment_unlockpay_click"),
    AF_VACCINE_VIEW("af_vaccine_view"),
}
