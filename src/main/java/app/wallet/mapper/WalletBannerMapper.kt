package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.WalletBannerResult
import com.pririnor.payapp.feature.wallet.core.domain.entity.WalletBannerSnoozeType
import velsatro.WalletBanner
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

object WalletBannerMapper : OneWayMapper<WalletBannerResult, List<WalletBanner>> {
    override fun map(from: WalletBannerResult): List<WalletBanner> {
        // An exposure time that doesn't parse as ISO_OFFSET_DATE_TIME throws a
        // DateTimeParseException, failing the whole list rather than skipping that banner.
        return from.dataList.map { data ->
            WalletBanner(
                id = data.idValue,
                sequence = data.seqValue,
                isExposureAutoEnabled = data.isEnabledValue,
                isExposureEnabled = data.isEnabledValue,
                content = data.contentValue,
                displayLargeImageUrl = data.imageUrlValue,
                displayLargeImageDesc = data.actionLabelValue,
                actionUrl = data.actionUrlValue,
                exposureStartTime = OffsetDateTime.parse(data.exposureStartDateTimeValue, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant().toEpochMilli(),
                exposureEndTime = OffsetDateTime.parse(data.exposureEndDateTimeValue, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant().toEpochMilli(),
                snoozeType = WalletBannerSnoozeType.fromValue(data.snoozeTypeValue),
                actionEventKey = "Mpayapp.youthmain/${data.actionEventKeyValue}",
                closeEventKey = "Mpayapp.youthmain/${data.closeEventKeyValue}",
            )
        }.sortedWith(BannerStartTimeComparator())
    }

    /**
     * Orders by sequence only. sortedWith is stable, so banners with equal sequence keep their
     * input order.
     */
    private class BannerStartTimeComparator : Comparator<WalletBanner> {
        override fun compare(o1: WalletBanner, o2: WalletBanner): Int {
            return compareValues(o1.sequence, o2.sequence)
        }
    }
}
