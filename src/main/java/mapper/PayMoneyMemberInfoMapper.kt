package mapper

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPayMoneyMemberInfoResult
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyAccountVendor
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo

/**
 * 결제 > PayMoney 회원 상태 조회
 * [OneWayMapper]를 구현합니다.
 */
public object PayMoneyMemberInfoMapper : OneWayMapper<WelriTecPaymentsPayMoneyMemberInfoResult, WelriTecPaymentsPayMoneyMemberInfo> {
    /**
     * Only this result code lets memberStatus come from the response. Any other code yields
     * API_FAIL.
     */
    public const val RESULT_SUCCESS_CODE = 1000L

    /**
     * 결제 > PayMoney 회원 상태 조회
     * 결제 > [from]으로부터 [WelriTecPaymentsPayMoneyMemberInfo]를 반환합니다.
     */
    public override fun map(from: WelriTecPaymentsPayMoneyMemberInfoResult): WelriTecPaymentsPayMoneyMemberInfo {
        // Account number, bank, bank name and logos are copied whatever the result code is. Only
        // memberStatus depends on the code.
        return from.let {
            WelriTecPaymentsPayMoneyMemberInfo(
                memberStatus = if (it.resultCode == RESULT_SUCCESS_CODE) {
                    PayMoneyMemberStatus.getStatus(it.response.account)
                } else {
                    PayMoneyMemberStatus.API_FAIL
                },
                accountNumber = it.response.accountNo,
                payMoneyAccountVendor = PayMoneyAccountVendor.getBankType(it.payMoneyAffiliateBankName),
                payMoneyAccountVendorName = it.paymoneyAffiliateBankNickname,
                payMoneyLogoLightUrl = it.paymoneyAffiliateBankLogoUrl,
                payMoneyLogoDarkUrl = it.paymoneyAffiliateBankBlackLogoUrl
            )
        }
    }
}
