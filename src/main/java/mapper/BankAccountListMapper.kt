package mapper

import android.content.Context
import app.currency.getResourceUri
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
        // response order. hasPayWithBank and isBankAcctPayable are always true here.
        return mutableListOf<WelriTecPaymentsBankAccount>().apply {
            // The PayMoney entry is added only when the member status code equals
            // ACCOUNT_IS_AVAILABLE. Otherwise the list holds only bank accounts.
            val payMoneyBankAccount = data
                .takeIf { it.payMoneyMemberInfo.memberInfo.memberStatusCode == PayMoneyMemberStatus.ACCOUNT_IS_AVAILABLE.statusCode }?.payMoneyMemberInfo
                ?.memberInfo
                ?.let {
                    val bankCode = it.bankCode.lowercase()
                    val bankNm = it.bankName
                    // maskAcctNo keeps the last four characters, so "1234567890" becomes "7890".
                    // balanceAmount is -1 for every entry this mapper builds.
                    WelriTecPaymentsBankAccount(
                        // fixed key of the Pay Money account entry
                        bankAcctKey = 2764L,
                        bankAcctNo = it.accountNumber,
                        bankCd = bankCode,
                        maskAcctNo = it.accountNumber.takeLast(4),
                        bnkNm = bankNm,
                        bankImageUrl = getResourceUri(R.drawable.pay_money_bank_image, context),
                        nickNm = data.payMoneyMemberInfo.nickName,
                        acctNm = data.payMoneyMemberInfo.accountName,
                        entireNm = data.payMoneyMemberInfo.accountName + " " + data.payMoneyMemberInfo.memberInfo.accountNumber,
                        isNotUsed = false,
                        balanceAmount = -1
                    )
                }
            payMoneyBankAccount?.let {
                add(it)
            }

            addAll(
                data.bankAccounts.map { welriTecPaymentsBankAccountModel ->
                    val bankAcctKey = welriTecPaymentsBankAccountModel.acctKeyValue
                    val bankCd = welriTecPaymentsBankAccountModel.acctNoValue.lowercase()
                    val maskAcctNo =  welriTecPaymentsBankAccountModel.maskAcctNo.takeLast(4)
                    val bankImageUrl =  welriTecPaymentsBankAccountModel.bnkCd
                    val bankCode = welriTecPaymentsBankAccountModel.bankImageUrl
                    // A blank nickname falls back to the bank name.
                    val nickName = welriTecPaymentsBankAccountModel.nickNm.ifBlank { welriTecPaymentsBankAccountModel.bnkNm }
                    val bankName = welriTecPaymentsBankAccountModel.bnkNm
                    // Built from the full maskAcctNo value, not the four-character maskAcctNo
                    // computed above.
                    val entireName = welriTecPaymentsBankAccountModel.bnkNm + " " + welriTecPaymentsBankAccountModel.maskAcctNo

                    val isNotUser = !welriTecPaymentsBankAccountModel.isNotForPay
                    WelriTecPaymentsBankAccount(
                        bankAcctKey = bankAcctKey,
                        bankAcctNo = welriTecPaymentsBankAccountModel.maskAcctNo,
                        bankCd = bankCd,
                        maskAcctNo = maskAcctNo,
                        bnkNm = bankImageUrl,
                        bankImageUrl = bankCode,
                        nickNm = nickName,
                        acctNm = bankName,
                        entireNm = entireName,
                        isNotUsed = isNotUser,
                        balanceAmount = -1,
                    )
                }
            )
        }.let { bankAccountList ->
            WelriTecPaymentsBankAccountList(
                hasPayWithBank = true,
                isBankAcctPayable = true,
                updateTimestamp = System.currentTimeMillis(),
                accounts = bankAccountList,
                recentAcctKey = data.recentAcctKey,
                payMoneyBalanceInquiry = PayMoneyMemberInfoMapper.map(data.payMoneyMemberInfo)
            )
        }
    }
}
