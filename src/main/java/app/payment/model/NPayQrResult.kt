package app.payment.model

import welritec.payments.model.WelriTecPaymentsBankAccountList
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo

data class NPayQrResult(
    val nPayInfo: NPayFamilyPaymentInfo,
    val bankAccountList: WelriTecPaymentsBankAccountList
){
    /**
     * Returns a new result with only the four pay-money member fields of nPayPointDetail replaced.
     * Other point info and bankAccountList are carried over unchanged.
     */
    fun updateMemberInfo(nPayMoneyMemberInfo: WelriTecPaymentsPayMoneyMemberInfo): NPayQrResult{
        val nPayPointInfo = nPayInfo.nPayPointDetail.copy(
            payMoneyMemberStatus = nPayMoneyMemberInfo.memberStatus,
            payMoneyAccountNumber = nPayMoneyMemberInfo.accountNumber,
            payMoneyAccountVendor = nPayMoneyMemberInfo.payMoneyAccountVendor,
            payMoneyAccountVendorName = nPayMoneyMemberInfo.payMoneyAccountVendorName
        )
        return copy(nPayInfo = nPayInfo.copy(nPayPointDetail = nPayPointInfo))
    }
}
