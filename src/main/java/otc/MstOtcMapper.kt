/*
 * Maps the server's MST one-time-code result into the domain MstOtc. The code, signatures and
 * timestamp are copied as they are, and the web socket URL, channel and event name are grouped
 * into one NPayFamilySocket.
 */
package otc

import app.payment.model.MstOtc
import app.payment.model.NPayFamilySocket
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcResult

/**
 * MstOtcResult -> MstOtc. The server's expireTime is in milliseconds; expireTimeSec is the same
 * time in whole seconds.
 */
internal object MstOtcMapper : OneWayMapper<MstOtcResult, MstOtc> {
    override fun map(from: MstOtcResult): MstOtc {
        // Integer division drops the remainder before toInt narrows the Long, so an expireTime of
        // 90_999 ms gives an expireTimeSec of 90.
        return MstOtc(
            mstTxId = from.mstTxId,
            otc = from.otc,
            signedOtc = from.signedOtc,
            timestamp = from.timestamp,
            signedTimestamp = from.signedTimestamp,
            parentAgreementUrl = from.parentAgreementUrl,
            expireTimeMs = from.expireTime,
            expireTimeSec = (from.expireTime / 1000).toInt(),
            socket = NPayFamilySocket(
                webSocketUrl = from.webSocketUrl,
                channel = from.channel,
                eventName = from.eventName,
            ),
        )
    }
}
