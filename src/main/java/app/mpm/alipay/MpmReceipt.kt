/*
 * Read-only data for one receipt: dates, ids, URLs, display texts, point draw settings, membership
 * lists, partner type, discount and formatted amounts. It computes nothing itself; callers fill it
 * and read it back, and the data class supplies equality and copy.
 */
package app.mpm.alipay

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType

/**
 * Only merchantName, offlineCampaign and formattedKrwAmountText must be passed. Every other
 * property falls back to an empty string, zero, false, an empty list, NAVERPAY,
 * MpmDiscountInfo.ZERO or WelriTecPaymentsFormattedCurrency.EMPTY.
 */
data class MpmReceipt(
    val formattedDate: String = "",
    val paymentId: String = "",
    val merchantName: String,
    val offlineCampaign: Boolean,
    val detailUrl: String = "",
    val eventPageUrl: String = "",
    val i18nPaymentSuccessText: String = "",
    val pointDrawMultiple: Int = 0,
    val isDefaultPointMultiple: Boolean = false,
    val isPointDrawingPossible: Boolean = false,
    val membership: List<MpmMembership> = emptyList(),
    val i18nMembership: List<MpmMembership> = emptyList(),
    val mpmPartnerType: MpmPartnerType = MpmPartnerType.NAVERPAY,
    val mpmDiscountInfo: MpmDiscountInfo = MpmDiscountInfo.ZERO,
    val formattedKrwAmountText: String,
    val formattedOriginalAmountInfo: WelriTecPaymentsFormattedCurrency = WelriTecPaymentsFormattedCurrency.EMPTY,
    val formattedAfterDiscountAmountInfo: WelriTecPaymentsFormattedCurrency = WelriTecPaymentsFormattedCurrency.EMPTY,
    val formattedDiscountInfo: WelriTecPaymentsFormattedCurrency = WelriTecPaymentsFormattedCurrency.EMPTY,
)
