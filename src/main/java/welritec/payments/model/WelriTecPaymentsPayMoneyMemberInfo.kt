package welritec.payments.model

import com.pririnor.welritec.payments.core.domain.entity.PayMoneyAccountVendor
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus

/**
 * 머니 계좌 소지 여부 (계좌번호)
 *
 * @param memberStatus 페이충전 계좌 상태정보 - [PayMoneyMemberStatus]
 * @param accountNumber 페이충전 계좌번호
 * @param payMoneyAccountVendor 페이충전 계좌 은행사 enum
 * @param payMoneyAccountVendorName 페이충전 계좌 은행사 명
 * @param payMoneyLogoLightUrl 페이머니 홍보 이미지 Light Mode URL
 * @param payMoneyLogoDarkUrl 페이머니 홍보 이미지 Dark Mode URL
 */
public data class WelriTecPaymentsPayMoneyMemberInfo constructor(
    val memberStatus: PayMoneyMemberStatus,
    val accountNumber: String,
    val payMoneyAccountVendor: PayMoneyAccountVendor,
    val payMoneyAccountVendorName: String,
    val payMoneyLogoLightUrl: String,
    val payMoneyLogoDarkUrl: String,
) {

    public companion object {
        /**
         * Marks a member with no account. All text fields are empty and the vendor is UNKNOWN, so
         * callers should check memberStatus rather than the empty fields.
         */
        public val notCreated: WelriTecPaymentsPayMoneyMemberInfo = WelriTecPaymentsPayMoneyMemberInfo(
            memberStatus = PayMoneyMemberStatus.ACCOUNT_IS_NOT_CREATED,
            accountNumber = "",
            payMoneyAccountVendor = PayMoneyAccountVendor.UNKNOWN,
            payMoneyAccountVendorName = "",
            payMoneyLogoLightUrl = "",
            payMoneyLogoDarkUrl = "",
        )

        /**
         * Has the same empty fields as notCreated and differs only in memberStatus API_FAIL. Data
         * class equality lets callers compare either one with ==.
         */
        public val apiFail: WelriTecPaymentsPayMoneyMemberInfo = WelriTecPaymentsPayMoneyMemberInfo(
            memberStatus = PayMoneyMemberStatus.API_FAIL,
            accountNumber = "",
            payMoneyAccountVendor = PayMoneyAccountVendor.UNKNOWN,
            payMoneyAccountVendorName = "",
            payMoneyLogoLightUrl = "",
            payMoneyLogoDarkUrl = "",
        )
    }
}
