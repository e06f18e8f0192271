/*
 * Turns a point-draw result into the domain point draw, joining the result's amount, multiple and
 * button texts with a context that supplies payment ID, event page URL and partner type. map
 * passes a placeholder context of empty strings and NAVERPAY, so callers holding real values
 * should use toResult.
 */
package payments.mpm.mapper

import app.mpm.alipay.MpmPointDraw
import com.pririnor.welritec.core.extension.formatLong
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.MpmPointDrawResult
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType

object PointDrawMapper :
    OneWayMapper<MpmPointDrawResult, MpmPointDraw> {

    data class PointDrawContext(
        val paymentId: String,
        val eventPageUrl: String,
        val mpmPartnerType: MpmPartnerType,
    )

    override fun map(from: MpmPointDrawResult): MpmPointDraw {
        return toResult(from, PointDrawContext("", "", MpmPartnerType.NAVERPAY))
    }

    internal fun toResult(result: MpmPointDrawResult, context: PointDrawContext) =
        MpmPointDraw(
            paymentId = context.paymentId,
            amount = result.data.amount,
            amountFormatted = result.data.amount.formatLong(),
            multiple = result.data.multiple,
            canDrawPayAppBonus = result.data.nextDrawablePointInfo.type == "NATIVE",
            buttonText = result.data.buttonText,
            buttonHighlightText = result.data.buttonHighlightText,
            eventPageUrl = context.eventPageUrl,
            nextDrawType = when {
                // The same NATIVE check sets canDrawPayAppBonus, so that flag is true only in this
                // branch; any type besides NATIVE or WEB_VIEW gives Unavailable.
                result.data.nextDrawablePointInfo.type == "NATIVE" -> MpmPointDraw.NextDrawType.Native
                result.data.nextDrawablePointInfo.type == "WEB_VIEW" -> {
                    // An empty endUrl falls back to the context URL; when called through map that
                    // is also empty, so the WebView gets an empty URL.
                    val eventPageUrl = result.data.nextDrawablePointInfo.endUrl.ifEmpty { context.eventPageUrl }
                    MpmPointDraw.NextDrawType.WebView(eventPageUrl)
                }
                else -> MpmPointDraw.NextDrawType.Unavailable
            },
            mpmPartnerType = context.mpmPartnerType,
        )
}
