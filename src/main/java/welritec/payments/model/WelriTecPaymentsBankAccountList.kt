package welritec.payments.model

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount

data class WelriTecPaymentsBankAccountList(
    val isSuccess: Boolean,
    val isAgreed: Boolean,
    val timestamp: Long,
    val accountList: List<WelriTecPaymentsBankAccount>,
    val accountRegisterUrl: String,
    val payMoneyMemberInfo: WelriTecPaymentsPayMoneyMemberInfo,
    /**
     * Accounts whose open-banking agreement has lapsed; null when the server sent none.
     */
    val disagreedAccountList: List<WelriTecPaymentsBankAccount>? = null
) {
    /**
     * Preset results that differ only in isSuccess and isAgreed; each has timestamp 0, an empty
     * list and URL, and notCreated member info.
     */
    companion object WelriTecPaymentsBankAccountListCompanion {

        val FAILURE_AGREED = WelriTecPaymentsBankAccountList(
            isSuccess = false,
            isAgreed = true,
            timestamp = 0,
            accountList = emptyList(),
            accountRegisterUrl = "",
            payMoneyMemberInfo = WelriTecPaymentsPayMoneyMemberInfo.notCreated
        )
        /**
         * Success here still holds no accounts, so isSuccess does not imply a non-empty list.
         */
        val SUCCESS_AGREED = WelriTecPaymentsBankAccountList(
            isSuccess = true,
            isAgreed = true,
            timestamp = 0,
            accountList = emptyList(),
            accountRegisterUrl = "",
            payMoneyMemberInfo = WelriTecPaymentsPayMoneyMemberInfo.notCreated
        )
        val FAILURE_NOT_AGREED = WelriTecPaymentsBankAccountList(
            isSuccess = false,
            isAgreed = false,
            timestamp = 0,
            accountList = emptyList(),
            accountRegisterUrl = "",
            payMoneyMemberInfo = WelriTecPaymentsPayMoneyMemberInfo.notCreated
        )
    }
}
