package payments.mpm.mapper

import app.mpm.alipay.MpmPointDraw
import com.pririnor.welritec.core.extension.formatLong
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.MpmPointDrawResult
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType

object PointDrawMapper :
    OneWayMapper<MpmPointDrawResult, MpmPointDraw> {

    data class Context(
        val paymentId: String,
        val eventPageUrl: String,
        val mpmPartnerType: MpmPartnerType,
    )

    /**
     * Uses an empty paymentId and eventPageUrl and the NAVERPAY partner. Call toResult directly
     * when those values are known.
     */
    override fun map(from: MpmPointDrawResult): MpmPointDraw {
        return toResult(from, Context("", "", MpmPartnerType.NAVERPAY))
    }

    internal fun toResult(result: MpmPointDrawResult, context: Context) =
        MpmPointDraw(
            paymentId = context.paymentId,
            amount = result.dataValue.amount,
            amountFormatted = result.dataValue.amount.formatLong(),
            multiple = result.dataValue.multiple,
            canDrawPayAppBonus = result.dataValue.nextDraw.type == "NATIVE",
            buttonText = result.dataValue.buttonText,
            buttonHighlightText = result.dataValue.buttonHighlightText,
            eventPageUrl = context.eventPageUrl,
            nextDrawType = when {
                // canDrawPayAppBonus above is true exactly when this branch is taken.
                result.dataValue.nextDraw.type == "NATIVE" -> MpmPointDraw.NextDrawType.Native
                result.dataValue.nextDraw.type == "WEB_VIEW" -> {
                    // An empty url from the result falls back to the context URL, which is itself
                    // empty when reached through map.
                    val eventPageUrl = result.dataValue.nextDraw.url.ifEmpty { context.eventPageUrl }
                    // Any type other than NATIVE or WEB_VIEW, including an empty one, falls
                    // through to Unavailable.
                    MpmPointDraw.NextDrawType.WebView2(eventPageUrl)
                }
                else -> MpmPointDraw.NextDrawType.Unavailable
            },
            mpmPartnerType = context.mpmPartnerType,
        )
}
