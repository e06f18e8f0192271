package app.payment.partner

import android.content.Context
import app.resources7.R

/**
 * 외부 파트너 코드 상수
 */
object PartnerCodes {
    /** BC페이 페이북 코드 */
    const val BC_PAY_CODE = "BCPAYBOOC"

    /** 인증 파트너 코드 */
    const val PAY_AUTH_CODE = "NAVERPAY_AUTH"

    /** 외부 파트너 코드 - 알리페이플러스 */
    const val ALIPAY_PLUS_CODE = "ALIPAYPLUS"

    /** 외부 파트너 코드 - 유니온페이 */
    const val UNIONPAY_CODE = "UNIONPAY"

    /** 외부 파트너 코드 - GLN */
    const val GLN_CODE = "GLN"

    /** 외부 파트너 코드 목록 */
    val externalPartners = listOf(
        ALIPAY_PLUS_CODE, // 알리페이플러스
        UNIONPAY_CODE, // 유니온페이
        GLN_CODE,
    ) // GLN

    /**
     * 외부 파트너 코드에 해당하는 이름을 반환한다.
     */
    fun getPartnerLabel(context: Context, partner: String): String {
        // Only the three codes in externalPartners have a label. Any other code, including
        // BC_PAY_CODE and PAY_AUTH_CODE, returns an empty string, so callers must treat empty as
        // "no label".
        return when (partner) {
            ALIPAY_PLUS_CODE -> context.getString(R.string.paymentCommonMethodAlipayPlus)
            UNIONPAY_CODE -> context.getString(R.string.paymentCommonMethodUnionPay)
            GLN_CODE -> context.getString(R.string.paymentCommonMethodGln)
            else -> ""
        }
    }
}
