package mapper

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import welritec.payments.model.WelriTecPaymentsBankAccountList

internal object BankAccountMapper :
    OneWayMapper<WelriTecPaymentsBankAccountListResult, WelriTecPaymentsBankAccountList> {
    override fun map(from: WelriTecPaymentsBankAccountListResult): WelriTecPaymentsBankAccountList {
        // One timestamp is taken for the whole list, while each account gets ts = -1L.
        val currentTimestamp = System.currentTimeMillis()
        // For maskAcctNo "123-***-4567", maskedAccountNumberDisplay is "4567". A blank nickname
        // falls back to the bank name.
        val bankAccounts = from.bankAccountList.map { account ->
            WelriTecPaymentsBankAccount(
                id = account.acctKeyValue,
                maskedAccountNumber = account.maskAcctNo,
                accountNumber = account.acctNoValue.lowercase(),
                maskedAccountNumberDisplay = account.maskAcctNo.takeLast(4),
                bankCode = account.bnkCd,
                logoUrl = account.bankImageUrl,
                maskedBankNumberDisplay = account.nickNm.ifBlank { account.bnkNm },
                bankNameDisplay = account.bnkNm,
                displayName = "${account.bnkNm} ${account.maskAcctNo}",
                isRefundAvailable = !account.isNotPayableFlag,
                ts = -1L
            )
        }

        val registerUrl = from.registerUrl
        val payMoneyMemberInfo = PayMoneyMemberInfoMapper.map(from.payMoneyMemberInfo)

        // isSuccess and hasMore are always true here, whatever the source reports.
        return WelriTecPaymentsBankAccountList(
            isSuccess = true,
            hasMore = true,
            ts = currentTimestamp,
            bankAccounts = bankAccounts,
            registerUrl = registerUrl,
            payMoneyMemberInfo = payMoneyMemberInfo
        )
    }
}
