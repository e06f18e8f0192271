package payments.mpm.mapper

import app.mpm.alipay.MpmSessionConnectionInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.MpmSessionConnectionInfoResult

object SessionConnectionInfoMapper : OneWayMapper<MpmSessionConnectionInfoResult, MpmSessionConnectionInfo> {
    /**
     * Copies the socket URL, channel and event name from body unchanged; nothing else in the
     * result is read.
     */
    override fun map(from: MpmSessionConnectionInfoResult) =
        MpmSessionConnectionInfo(
            sessionIoSocketUrl = from.body.webSocketUrl,
            sessionIoChannel = from.body.channel,
            sessionIoEventName = from.body.eventName,
        )
}
