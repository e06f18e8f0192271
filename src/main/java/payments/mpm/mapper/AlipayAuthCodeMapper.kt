/*
 * Wraps the auth code from an Alipay MPM auth-code result's data in an AlipayMpmAuthCode and keeps
 * no other field.
 */
package payments.mpm.mapper

import app.mpm.alipay.AlipayMpmAuthCode
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmAuthCodeResult

internal object AlipayAuthCodeMapper : OneWayMapper<AlipayMpmAuthCodeResult, AlipayMpmAuthCode> {
    override fun map(from: AlipayMpmAuthCodeResult): AlipayMpmAuthCode {
        return AlipayMpmAuthCode(from.data.authCode)
    }
}
