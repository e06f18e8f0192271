package com.pririnor.payapp.feature.webview.banner

import com.pririnor.payapp.common.app.policy.AgePolicyResolver

/**
 * The two GFD ad banners of the home screen; the second is loaded when the first has none.
 */
enum class BannerType(private val adultAdUnitId: String, private val youthAdUnitId: String) {
    AD1("pay_home_banner_1", "pay_home_banner_1_youth"),
    AD2("pay_home_banner_2", "pay_home_banner_2_youth"),
    ;

    companion object {
        /** Preference key of the date until which the banner stays snoozed. */
        fun preferenceKey(type: BannerType): String = "banner_snooze_${type.name.lowercase()}"

        /** Adults and younger users get separate ad units. */
        fun adUnitId(type: BannerType, agePolicyResolver: AgePolicyResolver): String =
            if (agePolicyResolver.isAdult()) type.adultAdUnitId else type.youthAdUnitId
    }
}
