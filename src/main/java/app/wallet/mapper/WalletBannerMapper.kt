/*
 * Converts a banner result into a list of WalletBanner entities, parsing exposure times and
 * prefixing event keys, then orders the list by sequence number.
 */
package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.WalletBannerResult
import com.pririnor.payapp.feature.wallet.core.domain.entity.WalletBannerSnoozeType
import velsatro.WalletBanner
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

object WalletBannerMapper : OneWayMapper<WalletBannerResult, List<WalletBanner>> {
    override fun map(from: WalletBannerResult): List<WalletBanner> {
        // Both isDisplayable and isEnabled take data.isEnabled. Exposure times must be ISO offset
        // date-time strings; any other form makes parse throw and fails the whole list, not just
        // one banner. They are stored as epoch milliseconds. Both event keys get the same fixed
        // prefix.
        return from.data.map { data ->
            WalletBanner(
                id = data.id,
                sequence = data.seq,
                isDisplayable = data.isEnabled,
                isEnabled = data.isEnabled,
                content = data.content,
                imageUrl = data.imageUrl,
                actionLabel = data.actionLabel,
                actionUrl = data.actionUrl,
                exposureStartTime = OffsetDateTime.parse(data.exposureStartDateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant().toEpochMilli(),
                exposureEndTime = OffsetDateTime.parse(data.exposureEndDateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant().toEpochMilli(),
                snoozeType = WalletBannerSnoozeType.fromValue(data.snoozeType),
                actionEventKey = "Mpayapp.youthmain/${data.actionEventKey}",
                closeEventKey = "Mpayapp.youthmain/${data.closeEventKey}",
            )
        }.sortedWith(BannerStartTimeComparator())
    }

    /**
     * Orders by sequence ascending only; sortedWith is stable, so banners with equal sequence keep
     * their input order.
     */
    private class BannerStartTimeComparator : Comparator<WalletBanner> {
        override fun compare(o1: WalletBanner, o2: WalletBanner): Int {
            return compareValues(o1.sequence, o2.sequence)
        }
    }
}
