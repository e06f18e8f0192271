package mapper

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import welritec.payments.model.WelriTecPaymentsBankAccountList

internal object BankAccountMapper :
    OneWayMapper<WelriTecPaymentsBankAccountListResult, WelriTecPaymentsBankAccountList> {
    override fun map(from: WelriTecPaymentsBankAccountListResult): WelriTecPaymentsBankAccountList {
        // One timestamp is taken for the whole list.
        val currentTimestamp = System.currentTimeMillis()
        // For maskAcctNo "123-***-4567", lastFourDigitOfMaskedAcctNo is "4567". A blank nickname
        // falls back to the bank name. An account that cannot be paid from is under maintenance.
        val bankAccounts = from.acctList.map { account ->
            WelriTecPaymentsBankAccount(
                accId = account.acctKey,
                maskedAcctNo = account.maskAcctNo,
                acctNo = account.acctNo,
                lastFourDigitOfMaskedAcctNo = account.maskAcctNo.takeLast(4),
                bankCode = account.bnkCd,
                bankLogoImageUrl = account.bankImageUrl,
                accountName = account.nickNm.ifBlank { account.bnkNm },
                accountBankName = account.bnkNm,
                accountDescription = "${account.bnkNm} ${account.maskAcctNo}",
                isMaintenance = !account.isPayable,
                balance = -1L
            )
        }

        val payMoneyMemberInfo = PayMoneyMemberInfoMapper.map(from.paymoneyInfo)

        // isSuccess is always true here; a missing agreement flag counts as agreed, since the
        // list was returned.
        return WelriTecPaymentsBankAccountList(
            isSuccess = true,
            isAgreed = from.isAgreedOpenBank ?: true,
            timestamp = currentTimestamp,
            accountList = bankAccounts,
            accountRegisterUrl = from.accountRegisterUrl,
            payMoneyMemberInfo = payMoneyMemberInfo
        )
    }
}
