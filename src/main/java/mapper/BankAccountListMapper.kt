package mapper

import android.content.Context
import app.currency.ResourceUriUtil
import app.welritec.res.ResourceIds
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import welritec.payments.model.WelriTecPaymentsBankAccountList
import com.pririnor.payapp.R

internal object BankAccountListMapper {

    internal fun toAccountListResult(
        context: Context,
        data: WelriTecPaymentsBankAccountListResult
    ): WelriTecPaymentsBankAccountList {
        // When present, the PayMoney entry is always first, followed by the bank accounts in
        // response order. isSuccess is always true here.
        return mutableListOf<WelriTecPaymentsBankAccount>().apply {
            // The PayMoney entry is added only when the member's account status equals
            // ACCOUNT_IS_AVAILABLE. Otherwise the list holds only bank accounts.
            val payMoneyBankAccount = data.paymoneyInfo
                .takeIf { it.response.account == PayMoneyMemberStatus.ACCOUNT_IS_AVAILABLE.statusCode }
                ?.let {
                    val accountNo = it.response.accountNo
                    val bankNm = it.payMoneyAffiliateBankName
                    // lastFourDigitOfMaskedAcctNo keeps the last four characters, so "1234567890"
                    // becomes "7890". balance is -1 for every entry this mapper builds.
                    WelriTecPaymentsBankAccount(
                        // fixed key of the Pay Money account entry
                        accId = WelriTecPaymentsBankAccount.PAYMONEY_ACC_ID,
                        maskedAcctNo = accountNo,
                        acctNo = accountNo,
                        lastFourDigitOfMaskedAcctNo = accountNo.takeLast(4),
                        bankCode = it.response.bankCode.lowercase(),
                        bankLogoImageUrl = ResourceUriUtil.getResourceUri(context, R.drawable.pay_money_bank_image),
                        accountName = it.paymoneyAffiliateBankNickname.ifBlank { bankNm },
                        accountBankName = bankNm,
                        accountDescription = "$bankNm $accountNo",
                        isMaintenance = false,
                        balance = -1
                    )
                }
            payMoneyBankAccount?.let {
                add(it)
            }

            addAll(
                data.acctList.map { welriTecPaymentsBankAccountModel ->
                    // A blank nickname falls back to the bank name. An account that cannot be paid
                    // from is under maintenance.
                    WelriTecPaymentsBankAccount(
                        accId = welriTecPaymentsBankAccountModel.acctKey,
                        maskedAcctNo = welriTecPaymentsBankAccountModel.maskAcctNo,
                        acctNo = welriTecPaymentsBankAccountModel.acctNo,
                        lastFourDigitOfMaskedAcctNo = welriTecPaymentsBankAccountModel.maskAcctNo.takeLast(4),
                        bankCode = welriTecPaymentsBankAccountModel.bnkCd.lowercase(),
                        bankLogoImageUrl = welriTecPaymentsBankAccountModel.bankImageUrl,
                        accountName = welriTecPaymentsBankAccountModel.nickNm.ifBlank { welriTecPaymentsBankAccountModel.bnkNm },
                        accountBankName = welriTecPaymentsBankAccountModel.bnkNm,
                        accountDescription = welriTecPaymentsBankAccountModel.bnkNm + " " + welriTecPaymentsBankAccountModel.maskAcctNo,
                        isMaintenance = !welriTecPaymentsBankAccountModel.isPayable,
                        balance = -1,
                    )
                }
            )
        }.let { bankAccountList ->
            WelriTecPaymentsBankAccountList(
                isSuccess = true,
                isAgreed = data.isAgreedOpenBank ?: true,
                timestamp = System.currentTimeMillis(),
                accountList = bankAccountList,
                accountRegisterUrl = data.accountRegisterUrl,
                payMoneyMemberInfo = PayMoneyMemberInfoMapper.map(data.paymoneyInfo)
            )
        }
    }
}
