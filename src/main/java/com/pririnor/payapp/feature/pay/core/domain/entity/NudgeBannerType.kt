package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * The pay screens that show a nudge ad after a payment.
 */
enum class NudgeBannerType(private val adultAdUnitId: String, private val youthAdUnitId: String) {
    QR("pay_nudge_qr", "pay_nudge_qr_youth"),
    OVERSEAS("pay_nudge_overseas", "pay_nudge_overseas_youth"),
    MST("pay_nudge_mst", "pay_nudge_mst_youth"),
    ;

    companion object {
        /**
         * Adults and younger users get separate ad units.
         */
        fun resolveAdUnitId(type: NudgeBannerType, isAdult: Boolean): String =
            if (isAdult) type.adultAdUnitId else type.youthAdUnitId
    }
}
