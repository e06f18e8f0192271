/*
 * Maps recent payments into list rows, formatting the transaction time as a short month and day
 * and producing both raw and formatted amount text.
 */
package app.wallet.mapper

import com.pririnor.payapp.common.extension.formatLong
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRecentlyPaymentResult
import velsatro.VelsaTroRecentlyPayment
import java.text.SimpleDateFormat

internal object VelsaTroRecentlyPaymentMapper :
    OneWayMapper<VelsaTroRecentlyPaymentResult, List<VelsaTroRecentlyPayment>> {
    /**
     * The pattern has no leading zeros, so a payment on March 7 shows as "3.7.".
     */
    val SHORT_DATE_FORMAT = SimpleDateFormat("M.d.")

    override fun map(from: VelsaTroRecentlyPaymentResult): List<VelsaTroRecentlyPayment> =
        from.data.map {
            // A formatting failure gives empty date text instead of failing the whole mapping;
            // amountText is the plain toString value while amountDisplayText goes through
            // formatLong.
            VelsaTroRecentlyPayment(
                id = it.id,
                date = runCatching { SHORT_DATE_FORMAT.format(it.transInMillis) }.getOrDefault(""),
                categoryIconUrl = it.displayIconUrl,
                title = it.title,
                amountText = it.amt.toString(),
                amountDisplayText = it.amt.formatLong()
            )
        }
}
