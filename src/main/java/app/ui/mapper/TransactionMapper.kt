/*
 * Converts one purse-use record into a TransactionItem for display. Three codes are resolved
 * first, then the matching branch fills the shared fields from the record, taking image and title
 * from the detail code for payments and from the transaction type for all other kinds. Both list
 * mappers call map once per record. The two private fromCode helpers at the end send any unmatched
 * code to UNKNOWN, which ends in the Unknown branch.
 */
package app.ui.mapper

import ai.ezl.card.TransactionItem
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlHceUseListPurseInfo
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceTransactionDetailTypeCode
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceTransactionSiteCode
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceTransactionTypeCode
import date.DateFormatter
import transport.R

internal object TransactionMapper :
    OneWayMapper<GetEzlHceUseListPurseInfo, TransactionItem> {
    override fun map(from: GetEzlHceUseListPurseInfo): TransactionItem {
        // The transaction type supplies imageRes and titleRes for every non-payment branch.
        val transitionTypeCode =
            EzlHceTransactionTypeCode.fromCode(from.transactionTypeCode)
        // An unmatched or empty detail code resolves to UNKNOWN and so lands in the else branch
        // below.
        val detailTypeCode =
            EzlHceTransactionDetailTypeCode.fromCode(from.mobileTransactionSiteDetailCode)
        // The site code is only stored on the item; an unmatched value becomes UNKNOWN.
        val siteCode = EzlHceTransactionSiteCode.fromCode(from.transactionSiteCode)
        // The subtype is chosen by the detail code, not the transaction type. The result is held
        // in item and returned as is.
        val item = when (detailTypeCode) {
            EzlHceTransactionDetailTypeCode.BUS,
            EzlHceTransactionDetailTypeCode.SUBWAY,
            EzlHceTransactionDetailTypeCode.INTERCITY_BUS,
            EzlHceTransactionDetailTypeCode.EXPRESS_BUS,
            EzlHceTransactionDetailTypeCode.TRAIN,
            EzlHceTransactionDetailTypeCode.TOLL,
            EzlHceTransactionDetailTypeCode.TAXI,
            EzlHceTransactionDetailTypeCode.PARKING,
            EzlHceTransactionDetailTypeCode.OFFLINE_SHOPPING,
            EzlHceTransactionDetailTypeCode.ONLINE_SHOPPING,
            EzlHceTransactionDetailTypeCode.GIFT_SHOPPING -> {
                // Payments take image and title from the detail code rather than the type.
                // formattedDateTime is the display string, while dateTime keeps the raw value that
                // the list mappers sort on.
                TransactionItem.Payment(
                    transactionNo = from.cardTransactionNo,
                    title = when {
                        // Traffic mean name wins over place name: "Bus 101" with ride-or-alight
                        // title "ride" gives "Bus 101 ride", an empty ride-or-alight title leaves
                        // a trailing space, and both names empty give an empty title.
                        from.trafficMeanName.isNotEmpty() -> "${from.trafficMeanName} ${from.rideOrAlightTitle}"
                        from.transactionPlaceName.isNotEmpty() -> "${from.transactionPlaceName} ${from.rideOrAlightTitle}"
                        else -> ""
                    },
                    titleHeaderImageRes = 0,
                    transactionTypeCode = transitionTypeCode,
                    transactionSiteCode = siteCode,
                    transactionDetailTypeCode = detailTypeCode,
                    imageRes = detailTypeCode.imageRes,
                    titleRes = detailTypeCode.displayName,
                    formattedDateTime = DateFormatter.format(from.transactionDateTime),
                    dateTime = from.transactionDateTime,
                    amount = from.transactionAmount,
                    stationName = when (from.rideOrAlightTypeCode == "01") {
                        // Code "01" selects the alight station; any other value, including an
                        // empty one, selects the ride station.
                        true -> from.alightTransactionStationName
                        else -> from.rideTransactionStationName
                    },
                    transactionPlaceName = from.transactionPlaceName
                )
            }

            // These charge kinds share one shape: empty title, no header image, and image and
            // title taken from the transaction type.
            EzlHceTransactionDetailTypeCode.RECOVERY_CHARGE,
            EzlHceTransactionDetailTypeCode.EVENT_CHARGE,
            EzlHceTransactionDetailTypeCode.NORMAL_GIFT_CHARGE,
            EzlHceTransactionDetailTypeCode.OFFLINE_CHARGE,
            EzlHceTransactionDetailTypeCode.POSTPAY_CHARGE,
            EzlHceTransactionDetailTypeCode.NORMAL_ONLINE_CHARGE -> {
                TransactionItem.Charge(
                    transactionNo = from.cardTransactionNo,
                    title = "",
                    titleHeaderImageRes = 0,
                    transactionTypeCode = transitionTypeCode,
                    transactionSiteCode = siteCode,
                    transactionDetailTypeCode = detailTypeCode,
                    imageRes = transitionTypeCode.imageRes,
                    titleRes = transitionTypeCode.displayName,
                    formattedDateTime = DateFormatter.format(from.transactionDateTime),
                    dateTime = from.transactionDateTime,
                    amount = from.transactionAmount
                )
            }

            // Builds the same Charge as the group above; only titleRes differs.
            EzlHceTransactionDetailTypeCode.K_PASS_REFUND_CHARGE -> {
                TransactionItem.Charge(
                    transactionNo = from.cardTransactionNo,
                    title = "",
                    titleHeaderImageRes = 0,
                    transactionTypeCode = transitionTypeCode,
                    transactionSiteCode = siteCode,
                    transactionDetailTypeCode = detailTypeCode,
                    imageRes = transitionTypeCode.imageRes,
                    // K-Pass refunds show their own operator name instead of the type's
                    titleRes = R.string.k_pass_refund_charge,
                    formattedDateTime = DateFormatter.format(from.transactionDateTime),
                    dateTime = from.transactionDateTime,
                    amount = from.transactionAmount
                )

            }

            // The only branch that sets a header image; its title is also a fixed string rather
            // than the type's.
            EzlHceTransactionDetailTypeCode.NPAY_EXTRA_REFUND_CHARGE -> {
                TransactionItem.Charge(
                    transactionNo = from.cardTransactionNo,
                    title = "",
                    titleHeaderImageRes = R.drawable.npay_extra_refund_header,
                    transactionTypeCode = transitionTypeCode,
                    transactionSiteCode = siteCode,
                    transactionDetailTypeCode = detailTypeCode,
                    imageRes = transitionTypeCode.imageRes,
                    titleRes = R.string.npay_extra_refund_charge,
                    formattedDateTime = DateFormatter.format(from.transactionDateTime),
                    dateTime = from.transactionDateTime,
                    amount = from.transactionAmount
                )
            }

            // Refund is chosen only by the REFUND detail code; a REFUND-type record with another
            // detail code goes to a different branch.
            EzlHceTransactionDetailTypeCode.REFUND -> {
                TransactionItem.Refund(
                    transactionNo = from.cardTransactionNo,
                    title = "",
                    titleHeaderImageRes = 0,
                    transactionTypeCode = transitionTypeCode,
                    transactionSiteCode = siteCode,
                    transactionDetailTypeCode = detailTypeCode,
                    imageRes = transitionTypeCode.imageRes,
                    titleRes = transitionTypeCode.displayName,
                    formattedDateTime = DateFormatter.format(from.transactionDateTime),
                    dateTime = from.transactionDateTime,
                    amount = from.transactionAmount
                )

            }

            else -> {
                // Also receives every UNKNOWN detail code. The title tries the ride station, then
                // the alight station, then the traffic mean name: ride "" and alight "City Hall"
                // give "City Hall". The raw names are kept on the item as well.
                TransactionItem.Unknown(
                    transactionNo = from.cardTransactionNo,
                    title = when {
                        from.rideTransactionStationName.isNotEmpty() -> from.rideTransactionStationName
                        from.alightTransactionStationName.isNotEmpty() -> from.alightTransactionStationName
                        from.trafficMeanName.isNotEmpty() -> from.trafficMeanName
                        else -> ""
                    },
                    titleHeaderImageRes = 0,
                    transactionTypeCode = transitionTypeCode,
                    transactionSiteCode = siteCode,
                    transactionDetailTypeCode = detailTypeCode,
                    imageRes = transitionTypeCode.imageRes,
                    titleRes = transitionTypeCode.displayName,
                    formattedDateTime = DateFormatter.format(from.transactionDateTime),
                    dateTime = from.transactionDateTime,
                    amount = from.transactionAmount,
                    rideTransactionStationName = from.rideTransactionStationName,
                    alightTransactionStationName = from.alightTransactionStationName,
                    trafficMeanName = from.trafficMeanName
                )
            }
        }
        return item
    }
}

/**
 * Linear scan of the enum entries comparing code exactly, where the first match wins; no match
 * gives UNKNOWN rather than an exception. Being private, it is reachable only from this file.
 */
private fun EzlHceTransactionDetailTypeCode.Companion.fromCode(code: String) =
    EzlHceTransactionDetailTypeCode.entries.firstOrNull { it.code == code } ?: EzlHceTransactionDetailTypeCode.UNKNOWN

/**
 * Same lookup for site codes, with UNKNOWN as the fallback.
 */
private fun EzlHceTransactionSiteCode.Companion.fromCode(code: String) =
    EzlHceTransactionSiteCode.entries.firstOrNull { it.code == code } ?: EzlHceTransactionSiteCode.UNKNOWN
