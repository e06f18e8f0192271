package payments.mpm.mapper

import app.mpm.alipay.AuthCodeResult
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmAuthCodeResult

/**
 * The payment id and the user auth code that the UnionPay acquirer page is called back with.
 */
internal object UnionPayAuthCodeMapper : OneWayMapper<UnionPayMpmAuthCodeResult, AuthCodeResult> {
    override fun map(from: UnionPayMpmAuthCodeResult): AuthCodeResult = AuthCodeResult(
        paymentId = from.result.paymentId,
        authCode = from.result.userAuthCode,
    )
}
