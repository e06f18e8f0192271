package payments.mpm.mapper

import app.mpm.alipay.MpmSessionConnectionInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.MpmSessionConnectionInfoResult

object SessionConnectionInfoMapper : OneWayMapper<MpmSessionConnectionInfoResult, MpmSessionConnectionInfo> {
    /**
     * Copies appId, fdsMerchantId and neflLCode from bodyValue unchanged; nothing else in the
     * result is read.
     */
    override fun map(from: MpmSessionConnectionInfoResult) =
        MpmSessionConnectionInfo(
            appId = from.bodyValue.appId,
            fdsMerchantId = from.bodyValue.fdsMerchantId,
            neflLCode = from.bodyValue.neflLCode,
        )
}
