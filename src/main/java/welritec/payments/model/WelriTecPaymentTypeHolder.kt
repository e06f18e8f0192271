package welritec.payments.model

import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayPaymentType

/**
 * 결제 타입 정보를 제공하는 인터페이스
 */
interface WelriTecPaymentTypeHolder {
    /**
     * WelriTecNPayPaymentType 을 반환한다.
     * @return `WelriTecNPayPaymentType`
     */
    val paymentType: WelriTecNPayPaymentType
}
