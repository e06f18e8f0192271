package app.ui.mapper

import ai.ezl.card.TransactionItem
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlHceUseListPurseInfo
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceTransactionDetailTypeCode
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceTransactionSiteCode
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceTransactionTypeCode
import date.DateFormatter
import transport.R

object TransactionMapper :
    OneWayMapper<GetEzlHceUseListPurseInfo, TransactionItem> {
    override fun map(from: GetEzlHceUseListPurseInfo): TransactionItem {
        val transitionTypeCode =
            EzlHceTransactionTypeCode.fromCode(from.transactionTypeCode)
        val detailTypeCode =
            EzlHceTransactionDetailTypeCode.fromCode(from.mobileTransactionSiteDetailCode)
        val siteCode = EzlHceTransactionSiteCode.fromCode(from.transactionSiteCode)
        // The subtype is chosen by the detail code, not the transaction type. The result is held
        // in description and returned as is.
        val description = when (detailTypeCode) {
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
                TransactionItem.Payment(
                    title = from.cardTransactionNo,
                    description = when {
                        // The traffic mean name takes precedence over the place name. The ride or
                        // alight title is appended after a space either way.
                        from.trafficMeanName2.isNotEmpty() -> "${from.trafficMeanName2} ${from.rideOrAlightTitle}"
                        from.transactionPlaceName.isNotEmpty() -> "${from.transactionPlaceName} ${from.rideOrAlightTitle}"
                        else -> ""
                    },
                    descriptionHeaderImageRes = 0,
                    transactionType = transitionTypeCode,
                    siteCode = siteCode,
                    detailCode = detailTypeCode,
                    operatorImageSrcRes = detailTypeCode.imageRes,
                    operatorName = detailTypeCode.displayName,
                    dateDisplay = DateFormatter.format(from.transactionDateTime),
                    date = from.transactionDateTime,
                    amount = from.transactionAmount2,
                    merchantNoZoneCode = when (from.rideOrAlightTypeCode2 == "01") {
                        true -> from.alightTransactionStationName
                        else -> from.rideTransactionStationName2
                    },
                    merchantStationName = from.transactionPlaceName
                )
            }

            EzlHceTransactionDetailTypeCode.RECOVERY_CHARGE,
            EzlHceTransactionDetailTypeCode.EVENT_CHARGE,
            EzlHceTransactionDetailTypeCode.NORMAL_GIFT_CHARGE,
            EzlHceTransactionDetailTypeCode.OFFLINE_CHARGE,
            EzlHceTransactionDetailTypeCode.POSTPAY_CHARGE,
            EzlHceTransactionDetailTypeCode.NORMAL_ONLINE_CHARGE -> {
                TransactionItem.Charge(
                    title = from.cardTransactionNo,
                    description = "",
                    descriptionHeaderImageRes = 0,
                    transactionType = transitionTypeCode,
                    siteCode = siteCode,
                    detailCode = detailTypeCode,
                    operatorImageSrcRes = transitionTypeCode.imageRes,
                    operatorName = transitionTypeCode.displayName,
                    dateDisplay = DateFormatter.format(from.transactionDateTime),
                    date = from.transactionDateTime,
                    amount = from.transactionAmount2
                )
            }

            EzlHceTransactionDetailTypeCode.K_PASS_REFUND_CHARGE -> {
                TransactionItem.Charge(
                    title = from.cardTransactionNo,
                    description = "",
                    descriptionHeaderImageRes = 0,
                    transactionType = transitionTypeCode,
                    siteCode = siteCode,
                    detailCode = detailTypeCode,
                    operatorImageSrcRes = transitionTypeCode.imageRes,
                    // K-Pass refunds show their own operator name instead of the type's
                    operatorName = R.string.k_pass_refund_charge,
                    dateDisplay = DateFormatter.format(from.transactionDateTime),
                    date = from.transactionDateTime,
                    amount = from.transactionAmount2
                )

            }

            EzlHceTransactionDetailTypeCode.NPAY_EXTRA_REFUND_CHARGE -> {
                TransactionItem.Charge(
                    title = from.cardTransactionNo,
                    description = "",
                    descriptionHeaderImageRes = R.drawable.npay_extra_refund_header,
                    transactionType = transitionTypeCode,
                    siteCode = siteCode,
                    detailCode = detailTypeCode,
                    operatorImageSrcRes = transitionTypeCode.imageRes,
                    operatorName = R.string.npay_extra_refund_charge,
                    dateDisplay = DateFormatter.format(from.transactionDateTime),
                    date = from.transactionDateTime,
                    amount = from.transactionAmount2
                )
            }

            EzlHceTransactionDetailTypeCode.REFUND -> {
                TransactionItem.Refund(
                    title = from.cardTransactionNo,
                    description = "",
                    descriptionHeaderImageRes = 0,
                    transactionType = transitionTypeCode,
                    siteCode = siteCode,
                    detailCode = detailTypeCode,
                    operatorImageSrcRes = transitionTypeCode.imageRes,
                    operatorName = transitionTypeCode.displayName,
                    dateDisplay = DateFormatter.format(from.transactionDateTime),
                    date = from.transactionDateTime,
                    amount = from.transactionAmount2
                )

            }

            else -> {
                // Unlisted detail codes, including unrecognised ones, fall through to a transit
                // row.
                TransactionItem.Transit(
                    title = from.cardTransactionNo,
                    description = when {
                        // The ride station comes first, then the alight station, then the traffic
                        // mean. The first non-empty one is used.
                        from.rideTransactionStationName2.isNotEmpty() -> from.rideTransactionStationName2
                        from.alightTransactionStationName.isNotEmpty() -> from.alightTransactionStationName
                        from.trafficMeanName2.isNotEmpty() -> from.trafficMeanName2
                        else -> ""
                    },
                    descriptionHeaderImageRes = 0,
                    transactionType = transitionTypeCode,
                    siteCode = siteCode,
                    detailCode = detailTypeCode,
                    operatorImageSrcRes = transitionTypeCode.imageRes,
                    operatorName = transitionTypeCode.displayName,
                    dateDisplay = DateFormatter.format(from.transactionDateTime),
                    date = from.transactionDateTime,
                    amount = from.transactionAmount2,
                    rideTransactionStationName = from.rideTransactionStationName2,
                    alightTransactionStationName = from.alightTransactionStationName,
                    trafficMeanName = from.trafficMeanName2
                )
            }
        }
        return description
    }
}
