package analytics

import com.pririnor.payapp.common.analytics.dradarel.DradaRelEventSender
import com.pririnor.payapp.common.analytics.lcs.LcsEventSender
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.analytics.nclicks.NClickEventSender
import dradarel.DradaRelParam
import java.net.URLEncoder

/**
 * The app-wide analytics senders for code that is not injected. Each stays null until analytics
 * start hands it over; calls through a null one are dropped.
 */
object AnalyticsHolder {
    /** Sends pay-trace codes. */
    @JvmStatic
    var payTracer: DradaRelEventSender? = null

    /** Sends click codes to the click log. */
    @JvmStatic
    var nClickLogger: NClickEventSender? = null

    /** Sends LCS page views to the LCS host. */
    @JvmStatic
    var lcsSender: LcsEventSender? = null

    /** Sends the LCS code's page URL as a page view. */
    @JvmStatic
    fun sendLcs(lcsCode: LcsCode) {
        lcsSender?.send(URLEncoder.encode(LcsCode.pageUrlOf(lcsCode.code), "UTF-8"))
    }

    /** Sends a pay-trace code. */
    @JvmStatic
    fun sendDradaRel(code: DradaRelParam.Code) {
        payTracer?.sendCode(code)
    }
}
