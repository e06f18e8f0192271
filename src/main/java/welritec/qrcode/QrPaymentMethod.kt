/*
 * Closed set of payment methods that a scanned QR code can resolve to. Each method reports its
 * type name and whether remote identification is skipped. Singleton objects cover the fixed cases.
 * Data classes carry execution type, scheme, country or mode details, and UnionPay and Gln also
 * expose countryCode through CountryCoded. Integrated groups several matched methods together with
 * one execution type and a bridge URL. NotMatched stands for a code that no method recognised.
 */
package welritec.qrcode

import com.pririnor.welritec.payments.ruleset.common.WelriTecPaymentsQRCodeExecutionType

sealed class QrPaymentMethod {
    /**
     * Five cases return the companion constants. NaverAccountUnauthenticated, NotMatched and
     * Integrated return literal names instead.
     */
    abstract fun typeName(): String

    /**
     * Only AliPay, UnionPay and Gln can return true, taken from a constructor flag that defaults
     * to false. Every other case always returns false.
     */
    abstract fun skipsRemoteIdentification(): Boolean

    object NaverPay : QrPaymentMethod() {
        override fun typeName(): String = NAVERPAY_NAME
        override fun skipsRemoteIdentification(): Boolean = false
    }

    /**
     * 계정 미연결 사용자
     */
    object NaverAccountUnauthenticated : QrPaymentMethod() {
        override fun typeName(): String = "NaverAccountUnauthenticated"
        override fun skipsRemoteIdentification(): Boolean = false
    }

    /**
     * 빌결제
     */
    object Bill : QrPaymentMethod() {
        override fun typeName(): String = BILL_NAME
        override fun skipsRemoteIdentification(): Boolean = false
    }

    /**
     * 알리페이 결제
     */
    data class AliPay(
        val executionType: WelriTecPaymentsQRCodeExecutionType,
        val schemeUri: String,
        val skipRemoteIdentification: Boolean = false
    ) : QrPaymentMethod() {
        override fun typeName(): String = ALIPAY_NAME
        override fun skipsRemoteIdentification(): Boolean = skipRemoteIdentification
    }

    /**
     * 유니온페이 결제
     */
    data class UnionPay(
        override val countryCode: String,
        val useIntegrationMode: Boolean = false,
        val qrAffiliationName: String? = null,
        val skipRemoteIdentification: Boolean = false,
        val useNativePayment: Boolean = false
    ) : QrPaymentMethod(),
        CountryCoded {
        override fun typeName(): String = UNIONPAY_NAME
        override fun skipsRemoteIdentification(): Boolean = skipRemoteIdentification
    }

    /**
     * GLN 결제
     */
    data class Gln(
        override val countryCode: String,
        val skipRemoteIdentification: Boolean = false
    ) : QrPaymentMethod(),
        CountryCoded {
        override fun typeName(): String = GLN_NAME
        override fun skipsRemoteIdentification(): Boolean = skipRemoteIdentification
    }

    /**
     * 매칭 되지 않는 QR 코드
     */
    object NotMatched : QrPaymentMethod() {
        override fun typeName(): String = "NotMatched"
        override fun skipsRemoteIdentification(): Boolean = false
    }

    /**
     * Holds several matched methods at once. Its own skip flag is fixed at false, whatever the
     * entries in matchedPartnerList report.
     */
    data class Integrated(
        val matchedPartnerList: List<QrPaymentMethod>,
        val executionType: WelriTecPaymentsQRCodeExecutionType,
        val bridgeUrl: String
    ) : QrPaymentMethod() {
        override fun typeName(): String = "Integrated"
        override fun skipsRemoteIdentification(): Boolean = false
    }

    companion object {

        const val ALIPAY_NAME = "ALIPAY"

        const val UNIONPAY_NAME = "UNIONPAY"

        const val GLN_NAME = "GLN"

        const val NAVERPAY_NAME = "NAVERPAY"

        const val BILL_NAME = "BILL"
    }
}
