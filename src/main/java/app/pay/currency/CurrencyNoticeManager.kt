/*
 * Stores an estimated-currency notice per currency in payment preferences, and returns it only on
 * the Seoul calendar day given by its notice date. On any other day it returns the empty result
 * instead. Saving stores the result unchanged, and the date check happens only when reading.
 */
package app.pay.currency

import com.pririnor.payapp.feature.pay.core.data.model.NPayEstimatedCurrencyResult
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import java.time.ZoneId
import java.time.ZonedDateTime

@Singleton
class CurrencyNoticeManager @Inject constructor(
    private val paymentPreferencesRepository: PaymentPreferencesRepository
) {
    // Get cache by now date
    fun getNoticeForCurrency(currency: String): NPayEstimatedCurrencyResult {
        var result = paymentPreferencesRepository.getCurrencyResult(currency)
        if (result != NPayEstimatedCurrencyResult.EMPTY) {
            // noticeDate must be an ISO local date, because midnight, the +09:00 offset and the
            // zone are appended to it to build a zoned timestamp; any other shape makes parse
            // throw.
            val noticeDateKst = ZonedDateTime.parse("${result.noticeDate}T00:00:00$SEOUL_OFFSET[${SEOUL_ZONE_ID}]")
            val currentTimezoneNow = ZonedDateTime.now().withZoneSameInstant(ZoneId.of(SEOUL_ZONE_ID))
            Logger.log(
                "noticeDateKst: ${noticeDateKst.year}-${noticeDateKst.monthValue}-${noticeDateKst.dayOfMonth}, " +
                "currentTimezoneNow: ${currentTimezoneNow.year}-${currentTimezoneNow.monthValue}-${currentTimezoneNow.dayOfMonth}"
            )
            // Comparing the calendar fields rather than the instants keeps a notice valid until
            // midnight in Seoul, whatever the device's own time zone is.
            if (currentTimezoneNow.year != noticeDateKst.year ||
                currentTimezoneNow.monthValue != noticeDateKst.monthValue ||
                currentTimezoneNow.dayOfMonth != noticeDateKst.dayOfMonth
            ) {
                result = NPayEstimatedCurrencyResult.EMPTY
            }
        }

        return result
    }

    fun saveNotice(currency: String, result: NPayEstimatedCurrencyResult) {
        paymentPreferencesRepository.putCurrencyResult(currency, result)
    }

    companion object {
        const val SEOUL_ZONE_ID = "Asia/Seoul"
        const val SEOUL_OFFSET = "+09:00"
    }
}
