/*
 * Maps a received request into its info model. It works out a D-day label and an expiry flag from
 * the yyyyMMdd expiry date, and sets a flag when there are more participants than the preview
 * shows.
 */
package app.wallet.mapper

import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestedModel
import velsatro.VelsaTroRequestedInfo
import velsatro.VelsaTroRequestedParticipant
import java.util.Locale

internal object VelsaTroRequestedInfoMapper :
    OneWayMapper<VelsaTroRequestedModel, VelsaTroRequestedInfo> {
    val DATE_FORMAT = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
    const val MILLIS_PER_DAY = 86_400_000L
    const val PREVIEW_COUNT = 3
    const val MAX_DAYS = 2

    // Whole days from the start of today until the given yyyyMMdd date.
    fun daysUntil(expiredDateFormat: String): Long {
        // parse throws on text not in yyyyMMdd form, so map fails for a malformed
        // expiredDate.
        val target = DATE_FORMAT.parse(expiredDateFormat).time
        // Today is cut back to local midnight so that the difference counts whole calendar days,
        // whatever the current time is.
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time.time
        // Division truncates toward zero: an expiry of tomorrow gives 86,400,000 / 86,400,000 = 1,
        // today gives 0, and yesterday gives -1.
        return (target - today) / MILLIS_PER_DAY
    }

    /**
     * Zero and negative counts both read "D-Day", so an expired request shows the same label as
     * one expiring today; only isExpired tells them apart.
     */
    fun formatDDay(dDay: Long): String = if (dDay > 0) "D-$dDay" else "D-Day"

    override fun map(from: VelsaTroRequestedModel): VelsaTroRequestedInfo {
        val dDayCount = daysUntil(from.expiredDate)
        // With four participants isManyParticipants is true because 4 > 3, while exactly three
        // gives false.
        return VelsaTroRequestedInfo(
            remitKey = from.remitRequestKey,
            totalAmount = from.totalAmount,
            dDayString = formatDDay(dDayCount),
            expiredDate = from.expiredDate,
            participants = from.participants.map { participant ->
                VelsaTroRequestedParticipant(
                    displayName = participant.displayName,
                    amount = participant.amount,
                    profileImageUrl = participant.profileImageUrl,
                    phoneNo = participant.phoneNo,
                    isHost = participant.isHost
                )
            },
            isManyParticipants = from.participants.size > PREVIEW_COUNT,
            isExpired = dDayCount < 0
        )
    }
}
