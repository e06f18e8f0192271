package app.payment.model

import welritec.payments.model.WelriTecPaymentsBankAccountList
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo

data class NPayQrResult(
    val nPayInfo: NPayFamilyPaymentInfo,
    val bankAccountList: WelriTecPaymentsBankAccountList
){
    /**
     * Returns a new result with only the four pay-money member fields of nPayPointInfo replaced.
     * Other point info and bankAccountList are carried over unchanged.
     */
    fun updateMemberInfo(nPayMoneyMemberInfo: WelriTecPaymentsPayMoneyMemberInfo): NPayQrResult{
        val nPayPointInfo = nPayInfo.nPayPointInfo.copy(
            nPayMoneyMemberStatus = nPayMoneyMemberInfo.memberStatus,
            nPayMoneyAccountNumber = nPayMoneyMemberInfo.accountNumber,
            nPayMoneyAccountVendor = nPayMoneyMemberInfo.payMoneyAccountVendor,
            nPayMoneyAccountVendorName = nPayMoneyMemberInfo.payMoneyAccountVendorName
        )
        return copy(nPayInfo = nPayInfo.copy(nPayPointInfo = nPayPointInfo))
    }
}
